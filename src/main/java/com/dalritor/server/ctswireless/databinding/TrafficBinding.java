/*
 * Holds the traffic page's used-amount, warning and status texts and its settings button, each
 * found once under the root. The binding only exposes these views and formats nothing.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout traffic.
 */
public class TrafficBinding extends LayoutBinding {
    public final TextView tvUsed;
    public final TextView tvWarn;
    public final TextView tvStatus;
    public final Button btnSettings;

    public TrafficBinding(Object component, View root) {
        super(component, root);
        tvUsed = root.findViewById(R.id.tv_used);
        tvWarn = root.findViewById(R.id.tv_warn);
        tvStatus = root.findViewById(R.id.tv_status);
        btnSettings = root.findViewById(R.id.btn_settings);
    }
}
