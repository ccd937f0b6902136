/*
 * Loads a native ad for an activity when its named policy allows it, passes the result to a
 * NativeAdResultDelegate, and can retry a failed load on a later resume. showAd checks the policy,
 * then creates, configures and shows a session. The show callback keeps the newest result in
 * resultHolder, and the dismiss callback closes it. The error callback reports to the delegate and
 * may set reloadPending. onLifecycleResume consumes reloadPending by calling showAd once, and
 * onLifecycleDestroy sets destroyed, which stops both storing results and retrying.
 */
package com.dalritor.server.ctswireless.function.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import ads.ext.AdSessionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.app.core.base.ads.loader.AdSessionImpl;
import lib.app.core.base.ads.loader.NativeAdResultDelegate;
import lib.app.core.base.lifecycle.BaseLifecycleObserver;
import lib.app.core.base.util.ScreenUtils;
import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdResult;
import lib.sdk.ads.AdSdk;
import lib.sdk.ads.AdSession;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 原生广告 LifecycleObserver，加载失败时可重新加载
 */
public final class FreAdNativeLifecycleLoader implements BaseLifecycleObserver {
    /**
     * showAd reads this policy on every call, retries included, so a policy change takes effect on
     * the next attempt.
     */
    public final String policyName;
    /**
     * Weak, so the loader does not keep the activity alive. A cleared reference stops showAd and
     * blocks new retries.
     */
    public final WeakReference<FragmentActivity> activityRef;
    public final NativeAdResultDelegate resultDelegate;
    /**
     * May be null. When it is null, or when it returns null, showAd uses the screen height minus
     * 32 dp.
     */
    public final Function0<Integer> offsetProvider;
    /**
     * When false, errors are only reported and reloadPending is never set.
     */
    public final boolean retryOnResume;
    /**
     * Holds the newest shown result. Each show callback closes the previous result before
     * replacing it, and destroy closes the last one.
     */
    public AdHolder<AdResult> resultHolder;
    /**
     * Set by onLifecycleDestroy and never cleared afterwards.
     */
    public boolean destroyed;
    /**
     * Set by the error callback and cleared by onLifecycleResume before it reloads. Several errors
     * before one resume still cause only one reload.
     */
    public boolean reloadPending;

    /**
     * Rejects a null activity or resultDelegate before any field is set, then holds the activity
     * only weakly.
     */
    public FreAdNativeLifecycleLoader(
            String policyName,
            FragmentActivity activity,
            NativeAdResultDelegate resultDelegate,
            Function0<Integer> offsetProvider,
            boolean retryOnResume) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resultDelegate, "resultDelegate");
        this.policyName = policyName;
        this.resultDelegate = resultDelegate;
        this.offsetProvider = offsetProvider;
        this.retryOnResume = retryOnResume;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns without loading if the activity is gone, the page policy is off, the interval has
     * not expired, or no session is returned. After a failed load, the next resume calls it again.
     */
    public final void showAd() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        PolicyPreferences preference = PolicyManager.get().getPreference(policyName);
        boolean adsPageSwitch;
        // Any exception while reading the policy counts as disabled. Example: key_enable true with
        // an interval that has not expired gives true && false = false, so nothing loads.
        try {
            adsPageSwitch = preference.getBoolean("key_enable", false);
            PolicyPreferences.TimeInterval interval = preference.getTimeInterval("key_interval");
            adsPageSwitch = adsPageSwitch && (interval == null || interval.isIntervalExpired());
        } catch (Exception e) {
            adsPageSwitch = false;
        }
        if (adsPageSwitch) {
            // Throws NullPointerException right away if the SDK singleton is null.
            Objects.requireNonNull(AdSdk.instance);
            AdSession adSession = AdSessionKt.createSession();
            if (adSession != null) {
                // The cast requires createSession to return an AdSessionImpl; any other session
                // type throws ClassCastException here.
                AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
                if (!adSessionImpl.isReady()) {
                    adSessionImpl.config.attach(activityRef.get());
                }
                Integer providedOffset = offsetProvider != null ? offsetProvider.invoke() : null;
                // Example: with no provider, a 1920 px screen at density 2 gives 1920 - 64 = 1856
                // px.
                int offset = providedOffset == null ? ScreenUtils.getScreenHeight(activity) - ScreenUtils.dpToPx(activity, 32) : providedOffset;
                adSessionImpl.config.setOffset(offset, -1);
                FreAdNativeDislikeListener listener = new FreAdNativeDislikeListener(activityRef, this);
                adSessionImpl.config.setListener("dislike_dialog", listener);
                // Closes the previous result first, so replacing the holder does not leave two
                // results open through this field.
                AdSessionKt.setShowCallback(adSession, new Function1<AdHolder<AdResult>, Unit>() {
                    @Override
                    public Unit invoke(AdHolder<AdResult> holder) {
                        AdResult adResult;
                        AdHolder<AdResult> adHolder = resultHolder;
                        if (adHolder != null && (adResult = adHolder.get()) != null) {
                            adResult.close();
                        }
                        // After destroy, the new holder is neither stored nor passed to the
                        // delegate; its result is closed.
                        if (!destroyed) {
                            resultHolder = holder;
                            resultDelegate.onLoaded(holder);
                        } else if ((adResult = holder.get()) != null) {
                            adResult.close();
                        }
                        return Unit.INSTANCE;
                    }
                });
                AdSessionKt.setFinishCallback(adSession, FreAdNativeDoNothingAction.INSTANCE);
                // The delegate is told before any retry decision, so it hears about every failure
                // even when no retry follows.
                AdSessionKt.setErrorCallback(adSession, new Function1<AdEvent, Unit>() {
                    @Override
                    public Unit invoke(AdEvent event) {
                        resultDelegate.onError(event);
                        // A retry needs the activity still reachable, no destroy yet, and
                        // retryOnResume set. It waits for the next resume and re-runs the policy
                        // check, so turning the page off ends the chain.
                        if (activityRef.get() != null && !destroyed && retryOnResume) {
                            reloadPending = true;
                        }
                        return Unit.INSTANCE;
                    }
                });
                // On dismiss, the current result is closed and the delegate is told. resultHolder
                // keeps the closed holder until the next show callback.
                AdSessionKt.setDismissCallback(adSession, new Function1<AdEvent, Unit>() {
                    @Override
                    public Unit invoke(AdEvent event) {
                        AdResult adResult;
                        AdHolder<AdResult> adHolder = resultHolder;
                        if (adHolder != null && (adResult = adHolder.get()) != null) {
                            adResult.close();
                        }
                        resultDelegate.onCanceled(event);
                        return Unit.INSTANCE;
                    }
                });
                // Called last, so every callback and listener above is already set on the session
                // when show starts.
                adSessionImpl.config.show();
            }
        }
    }

    // ================= LifecycleObserver override

    @Override
    public void onLifecycleDestroy() {
        BaseLifecycleObserver.super.onLifecycleDestroy();
        // The flag is set first, so late load callbacks skip storing, and failed loads are not
        // tried again.
        destroyed = true;
        // Once destroyed is set, the show callback stops calling onLoaded, so the released
        // delegate gets no new holder.
        resultDelegate.release();
        AdHolder<AdResult> resultHolder = this.resultHolder;
        if (resultHolder != null) {
            AdResult result = resultHolder.get();
            if (result != null) {
                result.close();
            }
        }
    }

    /**
     * Apart from resume and destroy, these overrides only forward to the BaseLifecycleObserver
     * defaults.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onLifecycleAny() {
        BaseLifecycleObserver.super.onLifecycleAny();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onLifecycleCreate() {
        BaseLifecycleObserver.super.onLifecycleCreate();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePause() {
        BaseLifecycleObserver.super.onLifecyclePause();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifecycleResume() {
        BaseLifecycleObserver.super.onLifecycleResume();
        // The flag is cleared before showAd runs, so each error causes at most one reload, and a
        // new failure must set it again. Example: a load fails and reloadPending becomes true; on
        // the next resume it goes back to false, and showAd checks the activity and policy again.
        if (reloadPending && !destroyed) {
            reloadPending = false;
            showAd();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleStart() {
        BaseLifecycleObserver.super.onLifecycleStart();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onLifecycleStop() {
        BaseLifecycleObserver.super.onLifecycleStop();
    }
}
