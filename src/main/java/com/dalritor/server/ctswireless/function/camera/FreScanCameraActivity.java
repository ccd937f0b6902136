/*
 * Starts the view model's ARP scan and renders each result as a row in llDevices. A progress bar
 * and a status line show while devices is null. The Done button calls runDelayed, and the
 * RunnableInfo from createRunnableInfo carries reportCameras, with no delay and the launch source.
 * Observation starts in onViewReady and the scan starts in onAfterCreate.
 */
package com.dalritor.server.ctswireless.function.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseTaskRunActivity;
import com.dalritor.server.ctswireless.databinding.ScanCameraBinding;

import java.util.List;

import app.common.Analytics;
import lib.keeper.app.core.function.ads.AdsPage;

/**
 * Camera detection: the devices on the local network, the likely cameras marked. "Done" ends the
 * page through the task runner.
 */
public class FreScanCameraActivity extends FreBaseTaskRunActivity<CameraScanViewModel, ScanCameraBinding> {
    public static final String KEY_SOURCE = "source";

    /**
     * @param source where the scan was asked from, for the statistics
     * @param extras more extras for the page, or null
     */
    public static void start(Context context, String source, Bundle extras) {
        Intent intent = new Intent(context, FreScanCameraActivity.class).putExtra(KEY_SOURCE, source);
        if (extras != null) {
            // Extras are added after source, so a "source" key in extras replaces it.
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_camera;
    }

    @Override
    public Class<CameraScanViewModel> getViewModelClass() {
        return CameraScanViewModel.class;
    }

    @NonNull
    @Override
    public AdsPage getBackDialogConfig() {
        return AdsPage.SECURITY_CHECK;
    }

    @NonNull
    @Override
    public RunnableInfo createRunnableInfo(@NonNull Context context) {
        String source = getIntent().getStringExtra(KEY_SOURCE);
        // A missing source becomes the empty string.
        return new RunnableInfo(this::reportCameras, 0L, source == null ? "" : source);
    }

    @Override
    public void initViews() {
        getBinding().btnDone.setOnClickListener(v -> runDelayed());
    }

    @Override
    public void onViewReady() {
        getViewModel().devices.observe(this, this::showDevices);
    }

    @Override
    public void onAfterCreate() {
        getViewModel().scan(CameraScanViewModel.ARP_TABLE);
    }

    private void showDevices(List<CameraScanViewModel.LanDevice> devices) {
        ScanCameraBinding binding = getBinding();
        // Null means the scan is still running: the spinner shows and no rows are built.
        binding.pbScanning.setVisibility(devices == null ? View.VISIBLE : View.GONE);
        // The rows are cleared every time, so a new list never stacks on top of the old rows.
        binding.llDevices.removeAllViews();
        if (devices == null) {
            binding.tvStatus.setText(R.string.camera_scanning);
            return;
        }
        // The status takes the device count and then the camera count, for example 7 and 2.
        binding.tvStatus.setText(getString(R.string.camera_result, devices.size(), cameras(devices)));
        LayoutInflater inflater = getLayoutInflater();
        for (CameraScanViewModel.LanDevice device : devices) {
            // Each row shows the IP, then the host name or the MAC when there is no name. It shows
            // a camera badge only when the device is flagged. Rows are inflated unattached and
            // added by hand.
            View row = inflater.inflate(R.layout.item_lan_device, binding.llDevices, false);
            ((TextView) row.findViewById(R.id.tv_ip)).setText(device.ip);
            ((TextView) row.findViewById(R.id.tv_name)).setText(device.name != null ? device.name : device.mac);
            row.findViewById(R.id.tv_camera).setVisibility(device.camera ? View.VISIBLE : View.GONE);
            binding.llDevices.addView(row);
        }
    }

    private static int cameras(List<CameraScanViewModel.LanDevice> devices) {
        int count = 0;
        for (CameraScanViewModel.LanDevice device : devices) {
            if (device.camera) {
                count++;
            }
        }
        return count;
    }

    private void reportCameras() {
        // The list is read at the moment Done is handled, so a scan still in progress is logged as
        // "scanning" rather than as a count.
        List<CameraScanViewModel.LanDevice> devices = getViewModel().devices.getValue();
        Analytics.logEventWithParam("event_camera_scan_done", "cameras",
                devices == null ? "scanning" : String.valueOf(cameras(devices)));
    }
}
