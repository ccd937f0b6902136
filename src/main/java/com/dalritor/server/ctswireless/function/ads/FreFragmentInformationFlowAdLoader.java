/*
 * Keeps a page's feed-ad flag in step with its ad policy each time the host resumes.
 * onLifecycleResume calls refreshState, which does nothing while either low bit of
 * stateFlags.state is set. Otherwise, for a live activity, it reads the page's policy: when the
 * policy is enabled it sets bit value 2, and when it is disabled it clears that bit and invokes
 * the refresh callback. The activity and both callbacks are held weakly, so a callback that has
 * been collected is skipped.
 */
package com.dalritor.server.ctswireless.function.ads;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.app.core.base.lifecycle.BaseLifecycleObserver;
import lib.app.core.base.util.LifecycleFlags;
import lib.app.core.base.util.ScreenUtils;
import lib.sdk.ads.AdRegistry;
import lib.sdk.ads.AdSdk;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 信息流广告加载器：页面恢复时按广告策略更新状态
 */

public final class FreFragmentInformationFlowAdLoader implements BaseLifecycleObserver {
    /**
     * Looked up in PolicyManager on each refresh.
     */
    public final String adsPageName;
    public final WeakReference<FragmentActivity> activityRef;
    public final WeakReference<AdRegistry.Callback> listenerRef;
    /**
     * Weak, so once the caller drops the callback, a disabled policy no longer triggers a refresh.
     */
    public final WeakReference<Function0<Unit>> refreshCallbackRef;
    /**
     * Bit mask. refreshState reads only the bits in mask 3 and changes only bit value 2.
     */
    public LifecycleFlags stateFlags;

    /**
     * Rejects a null containerLayout or adsPageName. activity is dereferenced directly, so a null
     * activity throws NullPointerException.
     */
    public FreFragmentInformationFlowAdLoader(
            FragmentActivity activity,
            ViewGroup containerLayout,
            String adsPageName,
            FragmentManager bannerFragmentManager,
            AdRegistry.Callback dislikeCallback,
            Function0 refreshCallback,
            Function0 visibilityCallback,
            int defaultMask) {
        Intrinsics.checkNotNullParameter(containerLayout, "containerLayout");
        Intrinsics.checkNotNullParameter(adsPageName, "adsPageName");
        this.adsPageName = adsPageName;
        activityRef = new WeakReference<>(activity);
        new WeakReference<>(containerLayout);
        new WeakReference<>(activity.getSupportFragmentManager());
        listenerRef = new WeakReference<>(dislikeCallback);
        refreshCallbackRef = new WeakReference<>(refreshCallback);
        new WeakReference<>(null);
        stateFlags = new LifecycleFlags();
    }

    /**
     * Example: with state 0 and the policy enabled, state becomes 2; the next call sees 2 & 3 = 2
     * > 0 and returns at once. With state 0 and the policy off, state stays 0 and the refresh
     * callback runs on every resume.
     */
    public final void refreshState() {
        if ((stateFlags.state & 3) > 0) {
            return;
        }
        // Nothing changes while ScreenUtils.isAlive reports the activity as gone.
        if (ScreenUtils.isAlive(activityRef.get())) {
            boolean adsPageSwitch;
            PolicyPreferences preference = PolicyManager.get().getPreference(adsPageName);
            // A preference read that throws counts as disabled and takes the clear-and-refresh
            // branch.
            try {
                adsPageSwitch = preference.getBoolean("key_enable", false);
                PolicyPreferences.TimeInterval interval = preference.getTimeInterval("key_interval");
                adsPageSwitch = adsPageSwitch && (interval == null || interval.isIntervalExpired());
            } catch (Exception e) {
                adsPageSwitch = false;
            }
            if (adsPageSwitch) {
                stateFlags.state |= 2;
                // Throws NullPointerException if the SDK singleton is null; no ad request is made
                // in this method.
                Objects.requireNonNull(AdSdk.instance);
            } else {
                // ~2 clears only bit value 2 and leaves the other bits of state as they were.
                stateFlags.state &= ~2;
                Function0<Unit> refreshCallback = refreshCallbackRef.get();
                if (refreshCallback != null) {
                    refreshCallback.invoke();
                }
            }
        }
    }

    // ================= LifecycleObserver override
    @Override
    public void onLifecycleResume() {
        // In this class, resume is the only event that runs refreshState.
        BaseLifecycleObserver.super.onLifecycleResume();
        refreshState();
    }

    /**
     * The remaining overrides only forward to the BaseLifecycleObserver defaults; destroy clears
     * no reference or flag here.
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
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        BaseLifecycleObserver.super.onLifecycleDestroy();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePause() {
        BaseLifecycleObserver.super.onLifecyclePause();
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
