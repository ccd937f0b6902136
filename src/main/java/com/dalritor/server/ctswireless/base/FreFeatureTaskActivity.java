/*
 * Base class for single-task feature pages on the feature_task layout. initViews sets the title
 * and then calls runTask at once, so a subclass's task starts while the page is still being set
 * up. The done flag records that an outcome was shown, and it changes back from the base class's
 * handling to a plain finish. Subclasses supply the title, the page key and the task. Unless they
 * override it, every subclass shares the ad controller view model and the ACCELERATE back-dialog
 * config.
 */
package com.dalritor.server.ctswireless.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.FeatureTaskBinding;

import app.ads.dialog.AdControllerBase;
import lib.keeper.app.core.function.ads.AdsPage;

/**
 * A feature page that runs its task at once. It shows its outcome itself (showOutcome), or, with a
 * result page, hands over through runDelayed to the task of createRunnableInfo. Back asks before
 * leaving while the task runs, and just leaves after.
 */
public abstract class FreFeatureTaskActivity extends FreBaseTaskRunActivity<AdControllerBase, FeatureTaskBinding> {
    /**
     * Only showOutcome sets this field, and nothing here resets it, so after one outcome back
     * always finishes.
     */
    public boolean done;

    public abstract String getPageTitle();

    /**
     * The source reported by the back dialog's events.
     */
    public abstract String getPageKey();

    public abstract void runTask();

    @Override
    public int getLayoutId() {
        return R.layout.feature_task;
    }

    @Override
    public Class<AdControllerBase> getViewModelClass() {
        return AdControllerBase.class;
    }

    @NonNull
    @Override
    public AdsPage getBackDialogConfig() {
        return AdsPage.ACCELERATE;
    }

    /**
     * Pages without a result page have no task to hand over to.
     */
    @NonNull
    @Override
    public RunnableInfo createRunnableInfo(@NonNull Context context) {
        // An empty task with no delay, keyed by the page key, so the handover contract is met
        // without doing anything.
        return new RunnableInfo(() -> { }, 0L, getPageKey());
    }

    @Override
    public void initViews() {
        getBinding().tvTitle.setText(getPageTitle());
        // runTask runs synchronously inside initViews, after the title is set, so a status it
        // shows lands on views that are already bound.
        runTask();
    }

    public void showStatus(CharSequence status) {
        getBinding().tvStatus.setText(status);
    }

    public void showOutcome(CharSequence outcome) {
        done = true;
        // Hiding the progress bar marks the end of the task; showStatus alone leaves the progress
        // bar showing.
        getBinding().progress.setVisibility(View.GONE);
        showStatus(outcome);
    }

    @Override
    public void handleBack() {
        if (done) {
            finish();
        } else {
            super.handleBack();
        }
    }
}
