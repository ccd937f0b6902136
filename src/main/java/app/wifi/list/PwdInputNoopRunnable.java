package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiPwdInputActivity;

public final class PwdInputNoopRunnable implements Runnable {
    public static final PwdInputNoopRunnable INSTANCE = new PwdInputNoopRunnable();

    @Override
    public final void run() {
        // Only reads a static field and has no other effect.
        int unused = FreWifiPwdInputActivity.PAGE_FLAG;
    }
}
