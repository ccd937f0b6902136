/*
 * A feedback page built on the shared base activity with a plain view model. initViews attaches a
 * FeedbackClickListener, given this activity, to the submit button, and all submission work
 * happens in that listener.
 */
package com.dalritor.server.ctswireless.function.setting;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.SuggestBinding;

import app.ads.dialog.BaseViewModel;
import app.suggest.FeedbackClickListener;

/**
 * The feedback page: a text field and a submit button.
 */
public final class FreSuggestActivity extends FreBaseActivity<BaseViewModel, SuggestBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.suggest;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initViews() {
        getBinding().submitButton.setOnClickListener(new FeedbackClickListener(this));
    }
}
