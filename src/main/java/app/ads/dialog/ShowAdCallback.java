/*
 * One-argument Kotlin function used as a session's show callback: it reads the weakly held
 * activity and, only if ScreenUtils.isAlive accepts it, runs onShow and then shows the ad from the
 * holder.
 */
package app.ads.dialog;

import android.app.Activity;

import lib.app.core.base.util.ScreenUtils;
import lib.sdk.ads.AdResult;
import lib.sdk.ads.AdHolder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowAdCallback extends Lambda<Unit> implements Function1<AdHolder<AdResult>, Unit> {
    public final WeakReference<Activity> activityRef;
    public final Function0<Unit> onShow;

    @Override
    public final Unit invoke(AdHolder<AdResult> holder) {
        Activity activity = activityRef.get();
        if (ScreenUtils.isAlive(activity)) {
            if (onShow != null) {
                onShow.invoke();
            }
            AdResult ad;
            // A null holder, or a holder with no ad, shows nothing, though onShow has already run.
            if (holder != null && (ad = holder.get()) != null) {
                ad.show(activity);
            }
        }
        return Unit.INSTANCE;
    }

    public ShowAdCallback(WeakReference<Activity> weakReference, Function0<Unit> onShow) {
        super(1);
        activityRef = weakReference;
        this.onShow = onShow;
    }
}
