package app.wifi.list;

import lib.app.core.base.util.ScreenUtils;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import i.o.b.a;
import i.o.c.k_2;

public final class WifiListCountSupplier extends k_2 implements a<Integer> {
    public final FreWifiListActivity activity;

    public WifiListCountSupplier(FreWifiListActivity freWifiListActivity) {
        super(0);
        this.activity = freWifiListActivity;
    }

    @Override // i.o.b.a
    public final Integer invoke() {
        ScreenUtils screenUtils = ScreenUtils.instance;
        // Returns the activity's status bar height, read again on every invoke rather than cached.
        return ScreenUtils.getStatusBarHeight(this.activity);
    }
}
