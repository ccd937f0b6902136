/*
 * Decides whether a placement's ad may be shown and, if it may, builds an ad session, wires its
 * callbacks and shows it. The gate runs in order: a non-null placement, a navigation bar on the
 * activity, then the placement's policy, which needs the enabled flag and an absent or expired
 * interval. Any step that fails runs onFailed. The session's finish and dismiss callbacks also run
 * onFailed, so callers treat it as the way to continue after the ad as well as the refusal path.
 */
package app.ads.dialog;

import android.app.Activity;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import ads.ext.AdSessionKt;

import lib.app.core.base.ads.loader.AdSessionImpl;
import lib.app.core.base.util.ScreenUtils;
import lib.sdk.ads.AdResult;
import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdSdk;
import lib.sdk.ads.AdSession;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class AdController extends BaseViewModel {
    /**
     * Static form of showAd that wires the top-level FinishCallback, ShowAdCallback and
     * DismissCallback; onFailed is invoked without a null check, so callers must pass a non-null
     * one.
     */
    public static void showAdDefault(AdController adController, String placement, Activity activity, Function0 onFailed, Function0 onShown, int mask, Object handler) {
        if (placement == null) {
            onFailed.invoke();
        } else {
            if (!ScreenUtils.hasNavigationBar(activity)) {
                onFailed.invoke();
            } else {
                PolicyPreferences preference = PolicyManager.get().getPreference(placement);
                boolean shouldShow;
                try {
                    boolean enable = preference.getBoolean("key_enable", false);
                    PolicyPreferences.TimeInterval timeInterval = preference.getTimeInterval("key_interval");
                    shouldShow = enable && (timeInterval == null || timeInterval.isIntervalExpired());
                } catch (Exception ignored) {
                    shouldShow = false;
                }
                if (shouldShow) {
                    WeakReference<Activity> activityRef = new WeakReference<>(activity);
                    Objects.requireNonNull(AdSdk.instance);
                    AdSession session = AdSessionKt.createSession();
                    if (session == null) {
                        onFailed.invoke();
                    }
                    if (session != null) {
                        AdSessionImpl adSessionImpl = (AdSessionImpl) session;
                        if (!adSessionImpl.isReady()) {
                            adSessionImpl.config.attach(activityRef.get());
                        }
                        adSessionImpl.config.setOffset(ScreenUtils.getScreenHeight(activity) - ScreenUtils.dpToPx(activity, 32), -1);
                        AdSessionKt.setFinishCallback(session, new FinishCallback(onFailed));
                        AdSessionKt.setShowCallback(session, new ShowAdCallback(activityRef, null));
                        AdSessionKt.setDismissCallback(session, new DismissCallback(onFailed));
                        adSessionImpl.config.show();
                    }
                } else {
                    onFailed.invoke();
                }
            }
        }
    }

    /**
     * The result page's form: shows the placement's ad if its policy allows, else runs onFailed.
     */
    public final void showAdIfNeeded(String placement, Activity activity, Function0<Unit> onFailed) {
        showAd(placement, activity, onFailed, null);
    }

    /**
     * 广告展示逻辑
     */
    public final void showAd(final String placement, final Activity activity, final Function0<Unit> onFailed, final Function0<Unit> onShown) {
        boolean shouldShow;
        // 为空就不显示
        if (placement == null) {
            if (onFailed != null) {
                onFailed.invoke();
            }
            return;
        }
        // 没有导航栏就不显示
        if (!ScreenUtils.hasNavigationBar(activity)) {
            if (onFailed != null) {
                onFailed.invoke();
            }
            return;
        }
        // 先走一遍 PolicyManager
        final PolicyPreferences preference = PolicyManager.get().getPreference(placement);
        try {
            final boolean enable = preference.getBoolean("key_enable", false);
            final PolicyPreferences.TimeInterval timeInterval = preference.getTimeInterval("key_interval");
            // Example: key_enable true with no key_interval shows the ad; key_enable true with an
            // unexpired interval, or key_enable missing (default false), does not.
            shouldShow = enable && (timeInterval == null || timeInterval.isIntervalExpired());
        } catch (Exception ignored) {
            // Any exception here, including the NullPointerException from a null preference,
            // counts as not allowed and ends in onFailed.
            shouldShow = false;
        }
        if (shouldShow) {
            // Callbacks keep the activity only weakly, so a pending session does not keep it from
            // being collected.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);

            // 播放广告
            Objects.requireNonNull(AdSdk.instance);
            final AdSession session = AdSessionKt.createSession();
            if (session != null) {
                // The cast requires createSession to return an AdSessionImpl, because config is
                // reached only through that type.
                AdSessionImpl adSessionImpl = (AdSessionImpl) session;
                // The parameter still holds the activity strongly, so the weak reference cannot be
                // empty when an unready session is attached here.
                if (!adSessionImpl.isReady()) {
                    adSessionImpl.config.attach(activityRef.get());
                }
                // The first offset value is screen height less dpToPx of 32: a height of 2400 with
                // dpToPx returning 96 gives 2304; the second value is always -1.
                adSessionImpl.config.setOffset(ScreenUtils.getScreenHeight(activity) - ScreenUtils.dpToPx(activity, 32), -1);
                // Finish and dismiss both hand control back through onFailed, so the caller
                // resumes after the ad the same way it does after a refusal.
                AdSessionKt.setFinishCallback(session, new FinishAction(onFailed));
                AdSessionKt.setShowCallback(session, new ShowAction(activityRef, onShown));
                AdSessionKt.setDismissCallback(session, new DismissAction(onFailed));
                adSessionImpl.config.show();
            } else if (onFailed != null) {
                onFailed.invoke();
            }
        } else if (onFailed != null) {
            onFailed.invoke();
        }
    }

    /**
     * Wraps an optional callback as a zero-argument Kotlin function; invoking it runs the callback
     * if present and returns Unit.
     */
    public static final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
        public final Function0<Unit> finishCall;

        @Override
        public final Unit invoke() {
            if (finishCall != null) {
                finishCall.invoke();
            }
            return Unit.INSTANCE;
        }

        public FinishAction(Function0<Unit> callback) {
            super(0);
            finishCall = callback;
        }
    }

    /**
     * Does nothing, not even onShow, unless ScreenUtils.isAlive accepts the weakly held activity;
     * otherwise runs onShow first and then shows the ad.
     */
    public static final class ShowAction extends Lambda<Unit> implements Function1<AdHolder<AdResult>, Unit> {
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
                if (holder != null && (ad = holder.get()) != null) {
                    ad.show(activity);
                }
            }
            return Unit.INSTANCE;
        }

        public ShowAction(WeakReference<Activity> weakReference, Function0<Unit> onShow) {
            super(1);
            activityRef = weakReference;
            this.onShow = onShow;
        }
    }

    /**
     * Dispatches the dismiss event, when there is one, before running the callback, so the event
     * is handled before the caller continues.
     */
    public static final class DismissAction extends Lambda<Unit> implements Function1<AdEvent, Unit> {
        public final Function0<Unit> finishCall;

        @Override
        public final Unit invoke(AdEvent adEvent) {
            if (adEvent != null) {
                adEvent.dispatch();
            }
            if (finishCall != null) {
                finishCall.invoke();
            }
            return Unit.INSTANCE;
        }

        public DismissAction(Function0<Unit> callback) {
            super(1);
            finishCall = callback;
        }
    }
}
