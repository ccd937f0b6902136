/*
 * Runnable that scrolls the list activity's RecyclerView to position 0, bringing the first row
 * back into view after the list changes.
 */
package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

/**
 * WifiListObserver posts this 500 ms after updating the adapter.
 */
public final class WifiListScrollRunnable implements Runnable {
    public final FreWifiListActivity activity;

    public WifiListScrollRunnable(FreWifiListActivity freWifiListActivity) {
        this.activity = freWifiListActivity;
    }

    @Override
    public final void run() {
        activity.getBinding().recyclerView.scrollToPosition(0);
    }
}
