/*
 * LiveData observer that hands each emitted list to the detail activity's wifiAdapter through
 * submitList. The value is cast to List, so a non-list emission throws ClassCastException.
 */
package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiDetailActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WifiDetailListObserver implements Observer {
    public final FreWifiDetailActivity activity;

    public WifiDetailListObserver(FreWifiDetailActivity freWifiDetailActivity) {
        this.activity = freWifiDetailActivity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        activity.wifiAdapter.submitList(list);
    }
}
