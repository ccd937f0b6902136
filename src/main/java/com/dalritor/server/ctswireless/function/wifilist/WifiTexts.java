package com.dalritor.server.ctswireless.function.wifilist;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.network.FreWifiInfo;

/**
 * How the Wi-Fi pages name a network's security, signal and state.
 */
final class WifiTexts {
    private WifiTexts() {
    }

    static String security(FreIWifiInfo wifi) {
        switch (wifi.getNetworkType()) {
            case FreWifiInfo.TYPE_WEP:
                return "WEP";
            case FreWifiInfo.TYPE_PSK:
                return "WPA/WPA2";
            case FreWifiInfo.TYPE_EAP:
                return "802.1x EAP";
            default:
                return "开放";
        }
    }

    static String signal(FreIWifiInfo wifi) {
        int level = wifi.getSignalLevel();
        return level >= 4 ? "强" : level == 3 ? "较强" : level == 2 ? "一般" : "弱";
    }

    static String state(FreIWifiInfo wifi) {
        if (wifi.isConnected()) {
            return "已连接";
        }
        return wifi instanceof FreWifiInfo && ((FreWifiInfo) wifi).isEnabled() ? "已保存" : "未连接";
    }
}
