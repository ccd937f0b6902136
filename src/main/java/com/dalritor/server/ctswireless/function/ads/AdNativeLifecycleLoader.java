/*
 * Loads one native ad for an activity when a named policy allows it, and hands the result to a
 * NativeAdResultDelegate. showAd reads the policy, creates an ad session, sets its vertical
 * offset, registers a listener and callbacks, then calls show. The show callback stores the loaded
 * holder in resultHolder, and the dismiss callback closes it. resultHolder and destroyed are
 * shared by those callbacks and onLifecycleDestroy, which marks the loader destroyed, releases the
 * delegate and closes the current result. The activity is held only through a WeakReference, so
 * showAd first checks that it is still reachable.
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
 * 原生广告 LifecycleObserver
 */
public final class AdNativeLifecycleLoader implements BaseLifecycleObserver {
    /**
     * showAd looks this name up in PolicyManager on each call; its key_enable and key_interval
     * entries decide whether an ad is loaded.
     */
    public final String policyName;
    /**
     * Weak, so the loader does not keep the activity reachable; once the reference is cleared,
     * showAd returns at once.
     */
    public final WeakReference<FragmentActivity> activityRef;
    public final NativeAdResultDelegate resultDelegate;
    /**
     * Optional supplier of the ad's vertical offset in pixels. When it is null, or when it returns
     * null, showAd uses the screen height minus 32 dp.
     */
    public final Function0<Integer> offsetProvider;
    /**
     * Holds the result currently shown. Each show callback closes the previous result before
     * replacing it.
     */
    public AdHolder<AdResult> resultHolder;
    /**
     * Set by onLifecycleDestroy and read by the show callback, which then closes late results
     * instead of storing them.
     */
    public boolean destroyed;

    /**
     * Rejects a null activity or resultDelegate before any field is set. Example: defaultMask 8
     * gives 8 & 8 = 8, which is nonzero, so offsetProvider becomes null; defaultMask 0 gives 0 and
     * keeps the provider as given.
     */
    public AdNativeLifecycleLoader(
            String policyName,
            FragmentActivity activity,
            NativeAdResultDelegate resultDelegate,
            Function0 offsetProvider,
            boolean viewVisibility,
            int defaultMask) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(resultDelegate, "resultDelegate");
        this.policyName = policyName;
        this.resultDelegate = resultDelegate;
        // 默认参数掩码中含第 4 位时不使用传入的 offsetProvider
        this.offsetProvider = (defaultMask & 8) != 0 ? null : offsetProvider;
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The result page's form: no offset provider, so the offset is the screen height less 32 dp.
     */
    public AdNativeLifecycleLoader(String policyName, FragmentActivity activity, NativeAdResultDelegate resultDelegate) {
        this(policyName, activity, resultDelegate, null, false, 0);
    }

    /**
     * Reads the policy, then builds and shows a session. It returns without doing anything when
     * the activity is gone, the policy is off or not yet due, or createSession returns null. Each
     * call makes a new session, so each show callback first closes the previous result.
     */
    public final void showAd() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        PolicyPreferences preference = PolicyManager.get().getPreference(policyName);
        boolean adsPageSwitch;
        // Any exception while reading the policy counts as off. The interval matters only when
        // key_enable is true, and a null interval means there is nothing to wait for.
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
                // Example: a 2400 px screen at density 3 gives 2400 - 96 = 2304 px. A provider
                // that returns 500 gives 500 directly.
                int offset = providedOffset == null ? ScreenUtils.getScreenHeight(activity) - ScreenUtils.dpToPx(activity, 32) : providedOffset;
                adSessionImpl.config.setOffset(offset, -1);
                AdNativeDislikeListener listener = new AdNativeDislikeListener(activityRef, this);
                adSessionImpl.config.setListener("dislike_dialog", listener);
                // Closes the earlier result before taking the new holder, so a second load does
                // not leave the first result open through this field.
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
                // This loader ignores finish and error events, so a failed load is neither
                // reported to resultDelegate nor retried.
                AdSessionKt.setFinishCallback(adSession, AdNativeDoNothingAction.INSTANCE);
                AdSessionKt.setErrorCallback(adSession, AdNativeNoOpConsumer.INSTANCE);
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
        // destroyed is set before the delegate is released, so a show callback that arrives
        // afterwards closes its result instead of passing it to onLoaded.
        BaseLifecycleObserver.super.onLifecycleDestroy();
        destroyed = true;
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
     * This override and the ones after it only forward to the BaseLifecycleObserver defaults for
     * their annotated lifecycle events.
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
