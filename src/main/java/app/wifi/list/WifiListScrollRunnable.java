package app.wifi.list;

import app.databinding.WifiListBinding;

import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

/**
 * WifiListObserver posts this 500 ms after updating the adapter. The activity's binding must be a
 * WifiListBinding, or the cast throws.
 */
public final class WifiListScrollRunnable implements Runnable {
    public final FreWifiListActivity activity;

    public WifiListScrollRunnable(FreWifiListActivity freWifiListActivity) {
        this.activity = freWifiListActivity;
    }

    @Override
    public final void run() {
        FreBaseActivity baseActivity = this.activity;
        int i2 = FreWifiListActivity.PAGE_FLAG;
        ((WifiListBinding) baseActivity.getBinding()).recyclerView.scrollToPosition(0);
    }
}
