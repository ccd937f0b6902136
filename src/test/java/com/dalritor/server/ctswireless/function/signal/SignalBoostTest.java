/*
 * Drives the signal boost page through its timed steps, idling the main looper for fixed spans of
 * virtual time. Without READ_PHONE_STATE, the page shows a confirm dialog tagged "sig-opt" and
 * waits for an answer. Declining starts the steps; once the soft, hardware and DNS statuses are
 * all done, the page stores SIGNAL_OPTING_TIME, starts the result page with a
 * SignalOptResultProvider header and finishes. The Companion start helper skips the boost when
 * that stored time is less than an hour old.
 */
package com.dalritor.server.ctswireless.function.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalritor.server.ctswireless.function.result.FreResultActivity;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.core.ui.databinding.SignalOptBinding;
import app.signal.viewmodel.SignalOptViewModel;
import app.storage.SettingsStore;
import lib.keeper.app.core.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class SignalBoostTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // An empty policy lets the boost run with default settings.
        PolicyManager.get().load(new PolicyWriter().toBytes());
    }

    @Test
    public void withoutPermissionTheBoostWaitsOnItsDialogThenRunsItsStepsAndOpensTheResult() {
        FreSignalOptingActivity activity = Robolectric.buildActivity(FreSignalOptingActivity.class).setup().get();
        SignalOptViewModel viewModel = activity.getViewModel();
        SignalOptBinding binding = activity.getBinding();
        // Twenty seconds of idle show that the page stays in STATUS_WAITING while the dialog is
        // unanswered and does not move on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(SignalOptViewModel.STATUS_WAITING, (int) viewModel.softStatus.getValue());

        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("sig-opt");
        assertNotNull(dialog);
        assertEquals("暂不开启", dialog.getBinding().btnNegative.getText().toString());
        // Declining still runs the boost, only without the permission. The soft step then runs
        // with its animation attached, and the page stays open.
        dialog.getBinding().btnNegative.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignalOptViewModel.STATUS_RUNNING, (int) viewModel.softStatus.getValue());
        assertNotNull(binding.optSoft.getAnimation());
        assertFalse(activity.isFinishing());

        // Sixteen seconds of virtual time are enough for all three steps to reach STATUS_DONE, and
        // the animations of finished steps are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(SignalOptViewModel.STATUS_DONE, (int) viewModel.softStatus.getValue());
        assertEquals(SignalOptViewModel.STATUS_DONE, (int) viewModel.hardwareStatus.getValue());
        assertEquals(SignalOptViewModel.STATUS_DONE, (int) viewModel.dnsStatus.getValue());
        assertNull(binding.optSoft.getAnimation());
        assertNull(binding.optDns.getAnimation());
        long time = SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L);
        // The stored time must have been written during this run: it must be positive and within
        // the last minute.
        assertTrue(time > 0 && System.currentTimeMillis() - time < 60000L);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(FreResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getParcelableExtra("key_header_provider") instanceof SignalOptResultProvider);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPermissionTheBoostRunsAtOnce() {
        // With the permission granted up front, no dialog is added, and the same 16 s reach the
        // result page.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FreSignalOptingActivity activity = Robolectric.buildActivity(FreSignalOptingActivity.class).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sig-opt"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(FreResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithinTheHourGoesStraightToTheResultPage() {
        // One minute ago is within the hour, so start opens the result page directly. At 3600001
        // ms, one hour plus one millisecond ago, start opens the boost page again.
        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis() - 60000L);
        FreSignalOptingActivity.Companion.start(app);
        assertEquals(FreResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis() - 3600001L);
        FreSignalOptingActivity.Companion.start(app);
        assertEquals(FreSignalOptingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
