/*
 * A page for this month's mobile data use. onViewReady observes TrafficWarnManager's shared
 * traffic info, and onResume asks the manager to refresh it, so each return to the page, including
 * from the settings, requests fresh figures. show writes the amount used, then either marks the
 * threshold as unset or shows it with its unit. In the second case it also says in red or green
 * whether the month is past the threshold.
 */
package com.dalritor.server.ctswireless.function.traffic;

import android.content.Intent;
import android.graphics.Color;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.TrafficBinding;

import java.util.Locale;

import app.ads.dialog.AdControllerBase;
import app.traffic.TrafficWarnManager;
import app.traffic.model.TrafficInfo;
import app.traffic.settings.TrafficSettingsActivity;

/**
 * The month's mobile data use against the warning threshold; leads to the warning settings.
 */
public class FreTrafficActivity extends FreBaseActivity<AdControllerBase, TrafficBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.traffic;
    }

    @Override
    public Class<AdControllerBase> getViewModelClass() {
        return AdControllerBase.class;
    }

    @Override
    public void initViews() {
        getBinding().btnSettings.setOnClickListener(v -> startActivity(new Intent(this, TrafficSettingsActivity.class)));
    }

    @Override
    public void onViewReady() {
        TrafficWarnManager.trafficInfo.observe(this, this::show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrafficWarnManager.refresh();
    }

    void show(TrafficInfo info) {
        TrafficBinding binding = getBinding();
        binding.tvUsed.setText("本月已用：" + formatBytes(info.used));
        // Zero or below counts as no threshold, and the status text is cleared so an earlier
        // verdict does not linger.
        if (info.warn <= 0) {
            binding.tvWarn.setText("预警值：未设置");
            binding.tvStatus.setText("");
            return;
        }
        // warn is shown as stored, with "GB" only for UNIT_GB and "MB" for any other unit.
        binding.tvWarn.setText("预警值：" + info.warn + (info.unit == TrafficInfo.UNIT_GB ? "GB" : "MB"));
        boolean over = info.isOverWarn();
        binding.tvStatus.setText(over ? "本月流量已超出预警值" : "本月流量未超出预警值");
        binding.tvStatus.setTextColor(Color.parseColor(over ? "#F44336" : "#00CA87"));
    }

    static String formatBytes(long bytes) {
        // Uses binary units: 1,572,864 bytes gives 1.5 and prints "1.5MB". From 1024 MB up, for
        // example 1,610,612,736 bytes, it prints "1.50GB". Locale.US keeps the decimal separator a
        // dot.
        double mb = bytes / (1024.0 * 1024.0);
        return mb >= 1024 ? String.format(Locale.US, "%.2fGB", mb / 1024) : String.format(Locale.US, "%.1fMB", mb);
    }
}
