package com.dalritor.server.ctswireless.function.setting;

import android.os.Handler;
import android.os.Looper;

import com.dalritor.server.ctswireless.base.FreBaseActivity;

import app.ads.dialog.BaseViewModel;
import app.common.core.ui.databinding.LogoutBinding;
import app.common.core.ui.dialog.ConfirmDialog;
import app.common.core.ui.dialog.LogoutTask;
import app.common.core.ui.function.setting.LogoutConfirmClickListener;

import h.l.b.e_2;

public final class FreLogoutActivity extends FreBaseActivity<BaseViewModel, LogoutBinding> {
    public static final int defaultCode = 0;
    public ConfirmDialog logoutDialog;
    public LogoutTask logoutTask;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return 2131492928;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initViews() {
        e_2.C0("event_logout_page_show");
        ((LogoutBinding) getBinding()).confirmButton.setOnClickListener(new LogoutConfirmClickListener(this));
        // The task is created here rather than at construction, so logoutTask is null until
        // initViews has run.
        this.logoutTask = new LogoutTask(0, null, 3);
    }
}
