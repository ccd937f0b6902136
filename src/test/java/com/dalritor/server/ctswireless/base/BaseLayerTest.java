/*
 * Covers shared building blocks: a ConfirmDialog built from DialogOptions, SettingsStore
 * persistence, blacklist filtering of Analytics events, and an animator lifecycle observer
 * releasing its animators when its owner is destroyed. Each test builds its own activity or state
 * through Robolectric. The analytics test restores the shared blacklist in a finally block so
 * later tests start clean.
 */
package com.dalritor.server.ctswireless.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.BaseDialogFragment;
import app.common.Analytics;
import app.storage.SettingsStore;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {


    @Test
    public void confirmDialogOptionsRunTheirActionsAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // Each option carries a label, an optional background and text colour (the "yes" option
        // passes null for both), and an action written as a lambda that returns Unit.INSTANCE.
        ConfirmDialog dialog = new ConfirmDialog("message",
                new DialogOption("no", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text, () -> {
                    ran.add("no");
                    return Unit.INSTANCE;
                }),
                new DialogOption("yes", null, null, () -> {
                    ran.add("yes");
                    return Unit.INSTANCE;
                }));
        // The tag "confirm" is what findFragmentByTag looks up below; the fragment is committed
        // through the main looper, so the looper is idled before the dialog is checked.
        BaseDialogFragment.showInActivity$default(dialog, activity, "confirm", 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isDialogShowing());
        assertEquals(dialog, activity.getSupportFragmentManager().findFragmentByTag("confirm"));
        assertEquals("message", dialog.getBinding().message.getText().toString());

        // The positive button runs the second option, so only "yes" is recorded, and the dialog
        // then removes itself from the activity.
        dialog.getBinding().btnPositive.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("yes"), ran);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void settingsStoreKeepsValuesInItsFile() {
        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", 42L);
        SettingsStore.getInstance().putInt("TRAFFIC_WARN_SETTING_UNIT", 2);

        assertEquals(42L, SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L));
        // Reading the raw "settings_store" preferences file shows that SettingsStore writes its
        // values there.
        assertEquals(2, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings_store", Context.MODE_PRIVATE).getInt("TRAFFIC_WARN_SETTING_UNIT", 0));
        // A missing key returns the caller's default of 7.
        assertEquals(7L, SettingsStore.getInstance().getLong("missing", 7L));
    }

    @Test
    public void blackListedEventIsDroppedAndOthersKept() {
        // The blacklist is static shared state; it is cleared in finally so that no later test
        // loses events.
        lib.sdk.analytics.Analytics.getFilter().blackList.add("event_hidden");
        try {
            Analytics.logEvent("event_hidden");
            Analytics.logEventWithParam("event_shown", "type", "wifi");

            List<lib.sdk.analytics.Analytics.Event> events = lib.sdk.analytics.Analytics.getInstance().getEvents();
            // The last event must be the allowed one with its parameter, and the loop confirms the
            // blacklisted name was never recorded.
            lib.sdk.analytics.Analytics.Event last = events.get(events.size() - 1);
            assertEquals("event_shown", last.name);
            assertEquals("wifi", last.params.get("type"));
            for (lib.sdk.analytics.Analytics.Event event : events) {
                assertFalse(event.name.equals("event_hidden"));
            }
        } finally {
            lib.sdk.analytics.Analytics.getFilter().blackList.clear();
        }
    }

    @Test
    public void lifecycleObserverIsDestroyedWithItsOwner() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // An empty anonymous subclass is enough, because the test relies only on the inherited
        // behaviour.
        FreBaseAnimatorLifecycleObserver observer = new FreBaseAnimatorLifecycleObserver() {
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A listener is attached so that the null check below proves the listeners were removed,
        // not merely never set.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        observer.animators.add(animator);
        controller.get().getLifecycle().addObserver(observer);
        // A ten-second duration keeps the animator running until the owner is destroyed.
        animator.setDuration(10_000).start();

        // The lifecycle must pass through pause and stop before destroy; the destroy event makes
        // the observer stop the animator, drop its listeners and empty its list.
        controller.pause().stop().destroy();

        assertFalse(animator.isStarted());
        assertNull(animator.getListeners());
        assertTrue(observer.animators.isEmpty());
    }
}
