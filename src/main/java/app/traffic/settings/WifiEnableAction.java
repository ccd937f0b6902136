package app.traffic.settings;

import android.net.wifi.WifiManager;

import app.wifi.list.NetworkStateWatcher;

import i.i_2;
import i.o.b.a;
import i.o.c.k_2;

public final class WifiEnableAction extends k_2 implements a<i_2> {
    public static final WifiEnableAction INSTANCE = new WifiEnableAction();

    public WifiEnableAction() {
        super(0);
    }

    @Override // i.o.b.a
    public i_2 invoke() {
        NetworkStateWatcher networkStateWatcher = NetworkStateWatcher.INSTANCE;
        WifiManager wifiManager = NetworkStateWatcher.wifiManager;
        // The watcher's WifiManager may be null, and then nothing happens. The result of
        // setWifiEnabled is ignored either way.
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
        return i_2.a;
    }
}
