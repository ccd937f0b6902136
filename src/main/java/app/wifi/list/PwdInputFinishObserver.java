/*
 * LiveData observer that finishes the password input activity on any change; the emitted value,
 * even null, is ignored.
 */
package app.wifi.list;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiPwdInputActivity;

import androidx.lifecycle.Observer;

public final class PwdInputFinishObserver implements Observer {
    public final FreWifiPwdInputActivity activity;

    public PwdInputFinishObserver(FreWifiPwdInputActivity freWifiPwdInputActivity) {
        this.activity = freWifiPwdInputActivity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.finish();
    }
}
