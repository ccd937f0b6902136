package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiDetailActivity;

import g.o.t;

public final class WifiDetailFinishObserver implements t {
    public final FreWifiDetailActivity activity;

    public WifiDetailFinishObserver(FreWifiDetailActivity freWifiDetailActivity) {
        this.activity = freWifiDetailActivity;
    }

    /**
     * The emitted value is ignored, so any emission, null included, finishes the activity.
     */
    @Override
    public final void c(Object o) {
        FreWifiDetailActivity freWifiDetailActivity = this.activity;
        int i2 = FreWifiDetailActivity.INITIAL_FLAG;
        freWifiDetailActivity.finish();
    }
}
