/*
 * LiveData observer that finishes the Wi‑Fi detail activity on any emitted value; the value
 * itself, even null, is ignored.
 */
package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiDetailActivity;

import androidx.lifecycle.Observer;

public final class WifiDetailFinishObserver implements Observer<Object> {
    public final FreWifiDetailActivity activity;

    public WifiDetailFinishObserver(FreWifiDetailActivity freWifiDetailActivity) {
        this.activity = freWifiDetailActivity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.finish();
    }
}
