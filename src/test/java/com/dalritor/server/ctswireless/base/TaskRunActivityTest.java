/*
 * Checks FreBaseTaskRunActivity's back handling and its delayed task. It uses TaskActivity, a
 * minimal subclass with the loading layout, AdControllerBase as view model, a back dialog config,
 * and a task that records into a static list after 1500 ms. A back press shows one BackDialog: the
 * positive button keeps the page open and the negative one finishes it without running the task.
 * runDelayed runs the task after its delay and then finishes the page.
 */
package com.dalritor.server.ctswireless.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.DialogLoadingBinding;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdControllerBase;
import core.app.main.common.dialog.BackDialog;
import lib.keeper.app.core.function.ads.AdsPage;

@RunWith(RobolectricTestRunner.class)
public class TaskRunActivityTest {

    public static class TaskActivity extends FreBaseTaskRunActivity<AdControllerBase, DialogLoadingBinding> {
        /**
         * It is static so that the task lambda can record into it; setUp clears it because it
         * outlives each test.
         */
        static final List<String> ran = new ArrayList<>();

        @Override public int getLayoutId() { return R.layout.dialog_loading; }
        @Override public Class<AdControllerBase> getViewModelClass() { return AdControllerBase.class; }
        @Override public void initViews() {}
        @Override public AdsPage getBackDialogConfig() { return AdsPage.SIGNAL_BOOST; }

        @Override
        public RunnableInfo createRunnableInfo(Context context) {
            // The 1500 ms delay here matches the idleFor in the delayed-run test; the task only
            // appends "task".
            return new RunnableInfo(() -> ran.add("task"), 1500L, "test");
        }
    }

    private TaskActivity activity;

    @Before
    public void setUp() throws Exception {
        // Loads a policy built from a writer with no entries, so the base class reads the same
        // policy in every test.
        PolicyManager.get().load(new PolicyWriter().toBytes());
        TaskActivity.ran.clear();
        activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
    }

    /**
     * Idles first so that pending fragment transactions are committed before the fragments are
     * listed.
     */
    private List<BackDialog> backDialogs() {
        shadowOf(Looper.getMainLooper()).idle();
        List<BackDialog> dialogs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackDialog) {
                dialogs.add((BackDialog) fragment);
            }
        }
        return dialogs;
    }

    @Test
    public void backShowsTheDialogOnceContinueStaysCloseFinishes() {
        activity.onBackPressed();
        // A second press while the dialog is up must not add a second dialog, so the count stays
        // at one.
        activity.onBackPressed();
        List<BackDialog> dialogs = backDialogs();
        assertEquals(1, dialogs.size());

        // The positive button dismisses the dialog and leaves the activity running.
        dialogs.get(0).getBinding().btnPositive.performClick();
        assertTrue(backDialogs().isEmpty());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialogs = backDialogs();
        assertEquals(1, dialogs.size());
        dialogs.get(0).getBinding().btnNegative.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Leaving through the dialog never runs the task.
        assertTrue(TaskActivity.ran.isEmpty());
    }

    @Test
    public void runDelayedRunsTheTaskThenFinishes() {
        activity.runDelayed();
        // Nothing runs synchronously; the task waits for its delay on the main looper.
        assertTrue(TaskActivity.ran.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(List.of("task"), TaskActivity.ran);
        assertTrue(activity.isFinishing());
    }
}
