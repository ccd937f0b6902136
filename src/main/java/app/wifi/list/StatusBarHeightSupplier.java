/*
 * Gives Kotlin code a no-argument function that returns the status bar height for the given wifi
 * list activity, as ScreenUtils measures it for that activity.
 */
package app.wifi.list;

import lib.app.core.base.util.ScreenUtils;

import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusBarHeightSupplier extends Lambda<Integer> implements Function0<Integer> {
    public final FreWifiListActivity activity;

    public StatusBarHeightSupplier(FreWifiListActivity activity) {
        // 0 is the arity passed to the Lambda base: this function takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Integer invoke() {
        // Returns the activity's status bar height, read again on every invoke rather than cached.
        return ScreenUtils.getStatusBarHeight(this.activity);
    }
}
