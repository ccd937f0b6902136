/*
 * Runs a repeating timer on the main looper while the main activity is started and App.isVerified
 * is false. Each run checks a policy before touching the ad SDK, then posts itself again 30 to 90
 * seconds later. Starting the lifecycle or switching to the home tab starts the timer. Leaving
 * home or stopping the lifecycle cancels it.
 */
package com.dalritor.server.ctswireless.function.main;

import android.os.Handler;
import android.os.Looper;

import com.dalritor.server.ctswireless.App;
import app.cleaner.tools.MainTab;
import lib.app.core.base.lifecycle.BaseLifecycleObserver;
import lib.app.core.base.util.ScreenUtils;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import lib.sdk.ads.AdSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 回到首页行为广告；
 */
public final class FreMainStayAdLifecycle implements BaseLifecycleObserver {

    public final FreMainActivity activity;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Function2<Integer, MainTab, Unit> tabChangeCallback = new TabChangeCallback();

    public final Runnable stayAdRunnable = new Runnable() {

	@Override
	public void run() {
	    // Once the activity is no longer alive, the run returns without posting itself again,
	    // which ends the chain.
	    if (!ScreenUtils.isAlive(activity)) {
		return;
	    }
	    if (canShowStayAd()) {
		Objects.requireNonNull(AdSdk.instance);
	    }
	    // 下次行为广告间隔: [30s, 90s)
	    int interval = (int) ((Math.random() * 60) + 30);
	    // Removing any queued copy before posting again keeps at most one pending run.
	    handler.removeCallbacks(this);
	    handler.postDelayed(this, TimeUnit.SECONDS.toMillis(interval));
	}
    };

    /**
     * @param activity FreMainActivity;
     */
    public FreMainStayAdLifecycle(FreMainActivity activity) {
	this.activity = activity;
    }

    /**
     * 回到首页的展示规则；
     */
    private boolean canShowStayAd() {
	// Showing needs "key_enable" to be true and the "key_interval" timer, if one exists, to have
	// run out. A missing interval means no wait. Any exception while reading the policy counts as
	// false.
	PolicyPreferences preferences =
	    PolicyManager.get().getPreference("stay_home_standalone");
	boolean canShow;
	try {
	    boolean enable = preferences.getBoolean("key_enable", false);
	    PolicyPreferences.TimeInterval timeInterval =
		preferences.getTimeInterval("key_interval");
	    // 开启单独广告位；
	    canShow = enable
		// 到达展示时间；
		&& (timeInterval == null || timeInterval.isIntervalExpired())
	    ;
	} catch (Exception e) {
	    canShow = false;
	}
	return canShow;
    }

    /**
     * 定时展示行为广告；
     *
     * @param start 定时开始/结束；
     */
    public final void scheduleStayAd(boolean start) {
	// Clearing any pending run first means repeated start calls restart the timer instead of
	// stacking runs. A false argument only cancels.
	handler.removeCallbacks(stayAdRunnable);
	if (start) {
	    // 起始行为广告间隔: [30s, 90s)
	    int interval = (int) ((Math.random() * 60) + 30);
	    handler.removeCallbacks(stayAdRunnable);
	    handler.postDelayed(stayAdRunnable, TimeUnit.SECONDS.toMillis(interval));
	}
    }

    @Override
    public void onLifecycleStart() {
	BaseLifecycleObserver.super.onLifecycleStart();
	// The timer starts only while the app is not verified. Stopping always cancels it, whatever
	// the flag.
	if (!App.isVerified) {
	    scheduleStayAd(true);
	}
    }

    @Override
    public void onLifecycleStop() {
	BaseLifecycleObserver.super.onLifecycleStop();
	scheduleStayAd(false);
    }

    /**
     * Implements a Kotlin two-argument function by hand, and super(2) declares that arity. It is
     * exposed as tabChangeCallback so callers can report tab switches.
     */
    private final class TabChangeCallback extends Lambda<Unit> implements Function2<Integer, MainTab, Unit> {

	TabChangeCallback() {
	    super(2);
	}

	@Override
	public Unit invoke(Integer position, MainTab tab) {
	    // The boxed position is unboxed here, so a null position throws NullPointerException.
	    invoke(position.intValue(), tab);
	    return Unit.INSTANCE;
	}

	public final void invoke(
	    int position,
	    MainTab tab
	) {
	    // 单独广告位于首页可见时生效；
	    if (!App.isVerified) {
		// The timer runs only while the home tab is selected, and switching to any other tab
		// cancels it.
		if (tab.isHome(position)) {
		    scheduleStayAd(true);
		} else {
		    scheduleStayAd(false);
		}
	    }
	}
    }
}
