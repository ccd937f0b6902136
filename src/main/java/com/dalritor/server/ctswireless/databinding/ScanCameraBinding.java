/*
 * Resolves the camera scan page's views: the status text, the scanning progress bar, the device
 * list container and the done button. Each one is found once under the root at construction.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout scan_camera (camera detection).
 */
public class ScanCameraBinding extends LayoutBinding {
    public final TextView tvStatus;
    public final ProgressBar pbScanning;
    public final LinearLayout llDevices;
    public final Button btnDone;

    public ScanCameraBinding(Object component, View root) {
        super(component, root);
        tvStatus = root.findViewById(R.id.tv_status);
        pbScanning = root.findViewById(R.id.pb_scanning);
        llDevices = root.findViewById(R.id.ll_devices);
        btnDone = root.findViewById(R.id.btn_done);
    }
}
