/*
 * Classifies a network by its type and stores 1 or 0 in SettingsStore under a key built from its
 * SSID and BSSID, which isSecure reads back.
 */
package lib.keeper.app.core.function.network;

import android.content.Context;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.network.FreWifiInfo;

import app.storage.SettingsStore;

/**
 * The security check of a Wi-Fi network (the network evaluation page runs it) and its outcome, kept
 * per network. A network counts as secure when it is encrypted with more than WEP.
 */
public final class NetworkEvaluator {
    private NetworkEvaluator() {
    }

    /**
     * True when the network was evaluated and found secure: its result page can be shown without a
     * new evaluation.
     */
    public static boolean isSecure(Context context, FreIWifiInfo wifi) {
        // A network never evaluated reads the default 0, so it looks the same as one found
        // insecure.
        return SettingsStore.getInstance().getInt(key(wifi), 0) == 1;
    }

    /**
     * Checks the network and keeps the outcome; returns whether it is secure.
     */
    public static boolean evaluate(Context context, FreIWifiInfo wifi) {
        int type = wifi.getNetworkType();
        boolean secure = type != FreWifiInfo.TYPE_OPEN && type != FreWifiInfo.TYPE_WEP;
        // Each evaluation overwrites the stored outcome for that network.
        SettingsStore.getInstance().putInt(key(wifi), secure ? 1 : 0);
        return secure;
    }

    private static String key(FreIWifiInfo wifi) {
        // E.g. SSID Home and BSSID 00:11:22:33:44:01 give WIFI_SECURE_Home_00:11:22:33:44:01; the
        // same SSID on another access point gets its own entry.
        return "WIFI_SECURE_" + wifi.getSsid() + "_" + wifi.getBssid();
    }
}
