package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiDetailActivity;

public final class WifiDetailNoopRunnable implements Runnable {
    public static final WifiDetailNoopRunnable INSTANCE = new WifiDetailNoopRunnable();

    @Override
    public final void run() {
        // Only reads a static field and has no other effect.
        int unused = FreWifiDetailActivity.INITIAL_FLAG;
    }
}
