/*
 * Submits each emitted list to the activity's mWifiListAdapter, then schedules a scroll of its
 * list back to the top.
 */
package app.wifi.list;

import android.os.Handler;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WifiListObserver implements Observer {
    public final FreWifiListActivity activity;

    public WifiListObserver(FreWifiListActivity freWifiListActivity) {
        this.activity = freWifiListActivity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        activity.mWifiListAdapter.submitList(list);
        // Handler() uses the calling thread's Looper, so the delayed scroll runs on that same
        // thread.
        new Handler().postDelayed(new WifiListScrollRunnable(activity), 500L);
    }
}
