/*
 * LiveData observer that finishes the Wi‑Fi list activity on any emitted value, ignoring the value
 * itself.
 */
package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import androidx.lifecycle.Observer;

public final class WifiListFinishObserver implements Observer {
    public final FreWifiListActivity activity;

    public WifiListFinishObserver(FreWifiListActivity freWifiListActivity) {
        this.activity = freWifiListActivity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.finish();
    }
}
