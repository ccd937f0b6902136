package app.wifi.list;

import android.os.Handler;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import g.o.t;
import g.r.a.y;

import java.util.List;

public final class WifiListObserver implements t {
    public final FreWifiListActivity activity;

    public WifiListObserver(FreWifiListActivity freWifiListActivity) {
        this.activity = freWifiListActivity;
    }

    @Override
    public final void c(Object o) {
        FreWifiListActivity freWifiListActivity = this.activity;
        List list = (List) o;
        int i2 = FreWifiListActivity.PAGE_FLAG;
        y yVar = freWifiListActivity.mWifiListAdapter;
        yVar.j(list);
        // new Handler() binds to the calling thread's Looper, so this observer must run on a
        // thread that has one. The posted task holds the activity for 500 ms.
        new Handler().postDelayed(new WifiListScrollRunnable(freWifiListActivity), 500L);
    }
}
