/*
 * Subscribes to BatteryMonitor's live battery info for the page's lifecycle. On every update it
 * rewrites the outcome text with the level, the temperature, and either the charging estimate or
 * the time-to-empty estimate.
 */
package com.dalritor.server.ctswireless.function.battery;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;

import java.util.Locale;

import app.battery.info.BatteryMonitor;

/**
 * The battery page: the battery's state from BatteryMonitor.
 */
public final class FreBatteryOptActivity extends FreFeatureTaskActivity {

    @Override
    public String getPageTitle() {
        return "电池优化";
    }

    @Override
    public String getPageKey() {
        return "battery_page";
    }

    @Override
    public void runTask() {
        BatteryMonitor.start().getBatteryInfoLive().observe(this, this::show);
    }

    void show(BatteryMonitor.BatteryInfo info) {
        // Locale.CHINA fixes the decimal point and %% prints a literal percent sign, so 85 and
        // 31.46 print as 85% and 31.5℃.
        StringBuilder text = new StringBuilder(String.format(Locale.CHINA, "电量 %d%%\n温度 %.1f℃", info.getPercent(), info.getTemperature()));
        if (info.getCharging()) {
            text.append("\n充电中");
            // Estimates of zero or less are left out, here and for the time to empty.
            if (info.getChargingRemainTime() > 0) {
                text.append("，预计 ").append(info.getChargingRemainTime()).append(" 分钟充满");
            }
        } else if (info.getTimeToEmpty() > 0) {
            text.append("\n预计可用 ").append(info.getTimeToEmpty()).append(" 分钟");
        }
        showOutcome(text);
    }
}
