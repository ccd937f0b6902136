/*
 * Robolectric tests for ad display on one FragmentActivity: each test loads an in-memory policy
 * where "page_off" has key_enable false and "page_on" has it true, then checks how each ad
 * component reacts to that policy and to the host's lifecycle. The ad controller and the native
 * loaders are driven by advancing the main looper's clock, and no ad ever fills, so only failure
 * paths are reached. The lifecycle-bound loaders and the adapter are registered as observers and
 * then stepped through pause, resume and destroy with the ActivityController. The `failed` counter
 * and CountingDelegate record each failure report so the tests can count them.
 */
package com.dalritor.server.ctswireless.function.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseAdAdapter;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ads.dialog.AdController;
import app.policy.annotation.ValueType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.app.core.base.ads.loader.NativeAdResultDelegate;
import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdResult;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Looper time to advance so that a started ad load has finished, failed included.
     */
    private static final Duration LOAD = Duration.ofMillis(500);

    /**
     * The tests keep the controller, not just the activity, so they can step the lifecycle later
     * (pause/resume, stop/destroy).
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * Incremented by fail(); a new instance per test means it starts at 0.
     */
    private int failed;

    @Before
    public void setUp() throws Exception {
        // The policy is loaded before the activity is built, so any component created afterwards
        // already sees both page keys.
        PolicyManager.get().load(new PolicyWriter()
                .put("page_off", "key_enable", ValueType.boolValue, false)
                .put("page_on", "key_enable", ValueType.boolValue, true)
                .toBytes());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // a navigation bar: the real screen is taller than the area the app gets
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Only the real height is raised, by 120 px over the app height, so code that compares the
        // two sees a 120 px gap.
        shadowOf(display).setRealHeight(metrics.heightPixels + 120);
    }

    /**
     * Matches Kotlin's Function0<Unit>, so this::fail can be passed as an onFailed callback. It
     * returns Unit.INSTANCE because Kotlin expects a value.
     */
    private Unit fail() {
        failed++;
        return Unit.INSTANCE;
    }

    @Test
    public void showAdGatesOnPolicyAndNoFillReachesOnFailed() {
        AdController adController = new AdController();

        // With the page turned off, onFailed must run at once, before any looper time passes: 0
        // goes to 1.
        adController.showAd("page_off", activity, this::fail, null);
        assertEquals(1, failed);

        // An enabled page does not fail synchronously; the count stays 1 until the load is given
        // time.
        adController.showAd("page_on", activity, this::fail, null);
        assertEquals(1, failed);
        shadowOf(Looper.getMainLooper()).idleFor(LOAD);
        // After LOAD the unfilled load reports failure, so the count rises above 1. The check uses
        // "greater than" because more than one report may arrive.
        assertTrue(failed > 1);
    }

    /** Counts what a loader reports, released or not. */
    private static final class CountingDelegate implements NativeAdResultDelegate {
        int errors;
        int failures;
        boolean released;

        @Override public void onLoaded(AdHolder<AdResult> holder) {}
        /**
         * Cancellation and error are counted separately, so each test can check which callback a
         * loader used.
         */
        @Override public void onCanceled(AdEvent event) { failures++; }
        @Override public void onError(AdEvent event) { errors++; }
        @Override public void release() { released = true; }
    }

    @Test
    public void nativeLoaderDelegateGetsTheFailure() {
        CountingDelegate delegate = new CountingDelegate();
        AdNativeLifecycleLoader loader = new AdNativeLifecycleLoader("page_on", activity, delegate);

        loader.showAd();
        shadowOf(Looper.getMainLooper()).idleFor(LOAD);

        // The plain loader reports an unfilled load exactly once, and it does so through
        // onCanceled, not onError.
        assertEquals(1, delegate.failures);
    }

    @Test
    public void retryingLoaderTriesAgainOnResumeAndStopsAfterDestroy() {
        CountingDelegate delegate = new CountingDelegate();
        FreAdNativeLifecycleLoader loader = new FreAdNativeLifecycleLoader("page_on", activity, delegate, null, true);
        // Registering the loader as an observer is what lets it see the resume and destroy events
        // used below.
        activity.getLifecycle().addObserver(loader);

        loader.showAd();
        // Ten seconds is far more than LOAD, yet only one error arrives, so no timer retries the
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // a failed load waits for the next resume
        assertEquals(1, delegate.errors);

        // A pause followed by a resume triggers the second attempt, and half a second later it
        // fails too.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(LOAD);
        assertEquals(2, delegate.errors);

        controller.pause().stop().destroy();
        // Destroying the activity must release the delegate.
        assertTrue(delegate.released);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Another ten seconds after destroy still leaves 2 errors, so the loader schedules no
        // attempt after release.
        assertEquals(2, delegate.errors);
    }

    @Test
    public void informationFlowLoaderRunsItsRefreshCallbackWhenThePageIsOff() {
        // The counter is held in a one-element array so the lambda below can change it.
        int[] refreshed = {0};
        Function0<Unit> refresh = () -> {
            refreshed[0]++;
            return Unit.INSTANCE;
        };
        FreFragmentInformationFlowAdLoader loader = new FreFragmentInformationFlowAdLoader(activity,
                new FrameLayout(activity), "page_off", null, null, refresh, null, 0);
        // joining the resumed page delivers its resume
        activity.getLifecycle().addObserver(loader);
        // With "page_off" the loader does not load anything, but it still calls the refresh
        // callback once per resume.
        assertEquals(1, refreshed[0]);

        controller.pause().resume();
        // A second pause and resume brings the count from 1 to 2.
        assertEquals(2, refreshed[0]);
    }

    /**
     * One object plays both the loaded ad and its holder: get() returns the object itself, so
     * whatever the adapter closes can be checked through `closed`.
     */
    private static final class ClosableAd implements AdResult, AdHolder<AdResult> {
        boolean closed;

        @Override public void show(Activity activity) {}
        @Override public View getAdView() { return null; }
        @Override public void close() { closed = true; }
        @Override public AdResult get() { return this; }
    }

    @Test
    public void adAdapterClosesTrackedAdsOnDestroyAndDropsLaterOnes() {
        FreBaseAdAdapter<MultiItemEntity> adapter = new FreBaseAdAdapter<MultiItemEntity>() {
            // Only a valid layout id is needed here; the rows are never bound.
            @Override public int getItemLayout() { return R.layout.dialog_loading; }
            @Override public void convertItem(BaseViewHolder helper, MultiItemEntity item) {}
        };
        activity.getLifecycle().addObserver(adapter);
        ClosableAd first = new ClosableAd();
        // Adding the ad at position 0 of an empty adapter gives one item.
        adapter.addAd(new FreBaseAdAdapter.AdBean(first), 0);
        assertEquals(1, adapter.getItemCount());

        controller.pause().stop().destroy();
        // This ad arrives after destroy, when the adapter has already been cleared.
        adapter.addAd(new FreBaseAdAdapter.AdBean(new ClosableAd()), 1);

        assertTrue(first.closed);
        assertTrue(adapter.adBeans.isEmpty());
        // The item count stays 1: an ad added after destroy is dropped, and the row added earlier
        // is kept even though its tracking entry is gone.
        assertEquals(1, adapter.getItemCount());
    }
}
