/*
 * Kotlin no-argument function, shared through INSTANCE, that turns Wi‑Fi on through the
 * WifiManager held by NetworkStateWatcher.
 */
package app.traffic.settings;

import android.net.wifi.WifiManager;

import app.wifi.list.NetworkStateWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiEnableAction extends Lambda<Unit> implements Function0<Unit> {
    public static final WifiEnableAction INSTANCE = new WifiEnableAction();

    public WifiEnableAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        WifiManager wifiManager = NetworkStateWatcher.wifiManager;
        // The manager is read from a static field at call time; while that field is null the call
        // does nothing.
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
