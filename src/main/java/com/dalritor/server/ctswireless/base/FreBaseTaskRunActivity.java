/*
 * Activity base that runs one subclass-supplied task, optionally after a delay, and then finishes.
 * It also intercepts back presses with a confirmation dialog. createRunnableInfo provides the
 * task, the delay and an analytics source. runDelayed executes the task through DelayedRunner,
 * either at once or through a main-thread Handler. Closing the back dialog sets dialogClosed, logs
 * the click and asks the view model to show an ad for the back-dialog page, finishing in its
 * callback. On destroy, pending handler posts are dropped.
 */
package com.dalritor.server.ctswireless.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import lib.keeper.app.core.function.ads.AdsPage;
import app.ads.dialog.AdControllerBase;
import core.app.main.common.dialog.BackDialog;
import lib.sdk.ads.AdSdk;
import app.common.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public abstract class FreBaseTaskRunActivity<T extends AdControllerBase, S extends ViewDataBinding>
    extends FreBaseActivity<T, S> {

    @NonNull
    public abstract AdsPage getBackDialogConfig();

    public static final int DEFAULT_DELAY = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public DelayedRunner runner;
    public BackDialog backDialog;
    public boolean dialogClosed;
    public BackDialogClickListener mBackDialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener and runner are built before super.onCreate because that call runs
        // initViews, onViewReady and onAfterCreate, which may call handleBack, getSource or
        // runDelayed.
        mBackDialogListener = new BackDialogClickListener(new TrackingBackDialogListener());
        runner = new DelayedRunner(createRunnableInfo(this));
        super.onCreate(savedInstanceState);
        String backDialogPage = getBackDialogConfig().getBackDialog();
        PolicyPreferences preference = PolicyManager.get().getPreference(backDialogPage);
        // The back dialog counts as enabled only when its policy is on and its interval has expired
        boolean enabled = false;
        // Any exception while reading the policy leaves enabled false.
        try {
            boolean enable = preference.getBoolean("key_enable", false);
            PolicyPreferences.TimeInterval timeInterval = preference.getTimeInterval("key_interval");
            // A missing interval counts as expired, so in that case only the enable flag decides.
            if (enable && (timeInterval == null || timeInterval.isIntervalExpired())) {
                enabled = true;
            }
        } catch (Exception ignored) {
        }
        if (enabled) {
            Objects.requireNonNull(AdSdk.instance);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a DelayedRunner still waiting in the handler, so the task does not run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleBack() {
        // The dialog is created once and reused. A back press while it is already showing does
        // nothing.
        if (backDialog == null) {
            backDialog = new BackDialog();
        }
        if (backDialog != null && !backDialog.isShowing()) {
            BackDialogListener listener = mBackDialogListener;
            // The listener is set at the start of onCreate, so this throws only if handleBack runs
            // before that point.
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBackDialogClickListener");
                throw null;
            }

            backDialog.show(listener, getSupportFragmentManager());
            String source = getSource();
            // The show event is logged only when the source is non-empty.
            if (!TextUtils.isEmpty(source)) {
                Analytics.logEventWithParam("event_return_break_show", "source", source);
            }
        }
    }

    public void runDelayed() {
        // The checks run in order: a closed back dialog finishes the activity first, then a
        // destroyed activity makes this call do nothing, and a missing runner just finishes.
        if (dialogClosed) {
            finish();
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (runner == null) {
            finish();
            return;
        }
        long delayMillis = runner.info.delayMillis;
        // Example: a delayMillis of 1500 posts the runner to run after 1.5 s. A value of 0 or less
        // runs the task and finishes synchronously.
        if (delayMillis > 0) {
            handler.postDelayed(runner, delayMillis);
        } else {
            runner.run();
        }
    }

    @NonNull
    public String getSource() {
        // Returns an empty string until the runner exists, which also turns off analytics logging
        // in the back-dialog paths.
        return runner == null ? "" : runner.info.source;
    }

    public static final class RunnableInfo {
        @NonNull
        public final Runnable runnable;
        public final long delayMillis;
        @NonNull
        public final String source;

        public RunnableInfo(@NonNull Runnable runnable, long delayMillis, @NonNull String source) {
            this.runnable = runnable;
            this.delayMillis = delayMillis;
            this.source = source;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RunnableInfo))
                return false;

            if (!Intrinsics.areEqual(this.runnable, ((RunnableInfo) other).runnable))
                return false;
            if (this.delayMillis != ((RunnableInfo) other).delayMillis)
                return false;
            if (!Intrinsics.areEqual(this.source, ((RunnableInfo) other).source))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31 * (31 * runnable + delay) + source. These are the same
            // three fields that equals compares.
            return 31 * (
                31 * runnable.hashCode() + Long.hashCode(this.delayMillis)) + source.hashCode();
        }


        @NonNull
        @Override
        public String toString() {
            return "RunnableInfo(runnable=" + this.runnable + ", delay=" + this.delayMillis
                + ", source=" + this.source + ')';
        }
    }

    @NonNull
    public abstract RunnableInfo createRunnableInfo(@NonNull Context context);

    /**
     * Declared as an inner class so run can finish the enclosing activity after the task returns.
     */
    public final class DelayedRunner implements Runnable {
        @NonNull
        public final RunnableInfo info;

        public DelayedRunner(@NonNull RunnableInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            // finish follows the task, so an exception thrown by the task skips finish.
            info.runnable.run();
            FreBaseTaskRunActivity.this.finish();
        }
    }

    public interface BackDialogListener {
        /**
         * on continue
         */
        void onContinue();

        /**
         * on close
         */
        void onClose();
    }

    /**
     * Wraps the tracking listener and forwards each callback to it. onClose also adds the
     * activity's close-and-finish behaviour.
     */
    public final class BackDialogClickListener implements BackDialogListener {
        @NonNull
        public final BackDialogListener listener;

        public BackDialogClickListener(@NonNull BackDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onContinue() {
            listener.onContinue();
        }

        @Override
        public void onClose() {
            // Set first, so any later runDelayed call finishes the activity instead of running the
            // task.
            dialogClosed = true;
            listener.onClose();
            getViewModel().showAdIfNeeded(getBackDialogConfig().getBackDialog(),
                FreBaseTaskRunActivity.this, new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        // The activity finishes only when the view model invokes this callback.
                        finish();
                        return Unit.INSTANCE;
                    }
                });
        }
    }

    /**
     * Logs continue and close clicks with the runner's source. The event is skipped when the
     * source is empty.
     */
    public final class TrackingBackDialogListener implements BackDialogListener {

        @Override
        public void onContinue() {
            String source = getSource();
            if (TextUtils.isEmpty(source)) {
                return;
            }
            Analytics.logEventWithParam("event_return_break_continue_click", "source", source);
        }

        @Override
        public void onClose() {
            String source = getSource();
            if (TextUtils.isEmpty(source)) {
                return;
            }
            Analytics.logEventWithParam("event_return_break_close_click", "source", source);
        }
    }
}
