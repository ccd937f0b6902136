/*
 * Shows the logout confirmation page. initViews logs a page-show event and wires the confirm
 * button to a LogoutConfirmClickListener that is given this activity. Only after that does it
 * create the loading dialog.
 */
package com.dalritor.server.ctswireless.function.setting;

import android.os.Handler;
import android.os.Looper;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;

import app.ads.dialog.BaseViewModel;
import app.common.core.ui.databinding.LogoutBinding;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.LoadingDialog;
import app.common.core.ui.function.setting.LogoutConfirmClickListener;

import app.common.Analytics;

public final class FreLogoutActivity extends FreBaseActivity<BaseViewModel, LogoutBinding> {
    /**
     * Not assigned anywhere in this class, so it stays null unless other code sets it.
     */
    public ConfirmDialog logoutDialog;
    public LoadingDialog loadingDialog;
    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.logout;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("event_logout_page_show");
        getBinding().confirmButton.setOnClickListener(new LogoutConfirmClickListener(this));
        // The dialog is created here rather than at construction, so loadingDialog is null until
        // initViews has run.
        this.loadingDialog = new LoadingDialog();
    }
}
