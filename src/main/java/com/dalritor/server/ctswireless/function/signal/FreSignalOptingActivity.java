/*
 * Runs the signal-boost screen. initViews binds the view model and observes its soft, hardware,
 * DNS and overall status. It then either starts optimization at once or first asks for the
 * phone-state permission through a dialog that cannot be cancelled. The deny option is given the
 * same optimize action, and a permission result carrying GrantPermissionAction's request code
 * calls startOptimize. startOptimize plays the scan animation and launches loading in the view
 * model. Companion.start opens the result page instead of this screen when the time stored under
 * SIGNAL_OPTING_TIME is recent.
 */
package com.dalritor.server.ctswireless.function.signal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseTaskRunActivity;
import com.dalritor.server.ctswireless.function.result.FreResultActivity;

import app.common.core.ui.databinding.SignalOptBinding;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;
import lib.keeper.app.core.function.ads.AdsPage;
import app.common.core.ui.function.signal.DeniedPermissionAction;
import app.common.core.ui.function.signal.GrantPermissionAction;
import app.common.core.ui.function.signal.SignalDnsObserver;
import app.common.core.ui.function.signal.SignalHardwareObserver;
import app.common.core.ui.function.signal.SignalSoftObserver;
import app.common.core.ui.function.signal.SignalStateObserver;
import app.common.core.ui.function.signal.SignalTaskRunnable;
import app.signal.viewmodel.SignalLoadStarter;
import app.signal.viewmodel.SignalOptViewModel;

import app.storage.SettingsStore;
import app.common.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FreSignalOptingActivity extends FreBaseTaskRunActivity<SignalOptViewModel, SignalOptBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Built once in the constructor. It turns from 0 to 359 degrees about the view's own centre
     * (pivot 0.5, 0.5 relative to self), takes 500 ms per turn at constant speed and repeats
     * indefinitely.
     */
    public final RotateAnimation rotateAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.signal_opt;
    }

    @Override
    public Class<SignalOptViewModel> getViewModelClass() {
        return SignalOptViewModel.class;
    }

    public FreSignalOptingActivity() {
        rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only GrantPermissionAction's request code starts optimization. It does so whatever the
        // user chose, since grantResults is not checked.
        if (requestCode == GrantPermissionAction.REQUEST_CODE) {
            startOptimize();
        }
    }

    public final void startOptimize() {
        getBinding().scanView.playAnimation();
        SignalLoadStarter.launch(getViewModel());
    }

    @Override
    public AdsPage getBackDialogConfig() {
        return AdsPage.SIGNAL_BOOST;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("event_signal_boost_page_show");
        getBinding().setLifecycleOwner(this);
        getBinding().setViewModel(getViewModel());
        getViewModel().softStatus.observe(this, new SignalSoftObserver(this));
        getViewModel().hardwareStatus.observe(this, new SignalHardwareObserver(this));
        getViewModel().dnsStatus.observe(this, new SignalDnsObserver(this));
        getViewModel().overallStatus.observe(this, new SignalStateObserver(this));
        // Wrapped as a Kotlin Function0 so the same optimize step can be passed to
        // DeniedPermissionAction or invoked directly below.
        Function0<Unit> optimizeAction = () -> {
            startOptimize();
            return Unit.INSTANCE;
        };
        // Without READ_PHONE_STATE the dialog is shown and initViews returns, so optimization
        // waits for a dialog choice. With the permission, optimization starts at once.
        if (!Analytics.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.app_name) + "需要手机信息权限来开启增强手机信号的全部功能", new DialogOption("暂不开启", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text, new DeniedPermissionAction(optimizeAction)), new DialogOption("立即开启", R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text, new GrantPermissionAction(this)));
            // Not cancelable, so the user must pick one of the two options to leave the dialog.
            confirmDialog.setCancelable(false);
            confirmDialog.showInActivity(this, "sig-opt");
            return;
        }
        optimizeAction.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rotation repeats indefinitely, so each of the three opt views has it cleared here.
        getBinding().optSoft.clearAnimation();
        getBinding().optDns.clearAnimation();
        getBinding().optHardware.clearAnimation();
    }

    @Override
    public FreBaseTaskRunActivity.RunnableInfo createRunnableInfo(Context context) {
        // The page key matches the one SignalOptResultProvider returns for the result page.
        return new FreBaseTaskRunActivity.RunnableInfo(new SignalTaskRunnable(this), 0L, "signal_boost_page");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Example: a stored time 30 minutes ago gives a difference of 1,800,000 ms, which is not
         * above HOUR_IN_MILLIS (3,600,000), so the result page opens. When nothing is stored, the
         * default of 0 gives a far larger difference, so the boost screen opens.
         */
        public final void start(Context context) {
            // within an hour of the last boost, go straight to the result page
            if (System.currentTimeMillis() - SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L) <= DateUtils.HOUR_IN_MILLIS) {
                FreResultActivity.launch(context, new SignalOptResultProvider(), AdsPage.SIGNAL_BOOST);
                return;
            }
            Intent intent = new Intent(context, FreSignalOptingActivity.class);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
