package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

public final class WifiListNoopRunnable implements Runnable {
    public static final WifiListNoopRunnable INSTANCE = new WifiListNoopRunnable();

    @Override
    public final void run() {
        // Only reads a static field and has no other effect.
        int unused = FreWifiListActivity.PAGE_FLAG;
    }
}
