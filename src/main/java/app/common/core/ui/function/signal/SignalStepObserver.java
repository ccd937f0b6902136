/*
 * The base for the per-step observers: subclasses supply only the view. onChanged maps running to
 * starting the page's rotation and done to clearing it. Any other status, or null, leaves the view
 * as it is.
 */
package app.common.core.ui.function.signal;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

import app.signal.viewmodel.SignalOptViewModel;

/**
 * Shows one step of the boost on its view: it turns while the step runs and stops when it is done.
 */
abstract class SignalStepObserver implements Observer<Integer> {
    protected final FreSignalOptingActivity activity;

    SignalStepObserver(FreSignalOptingActivity activity) {
        this.activity = activity;
    }

    abstract View stepView();

    @Override
    public void onChanged(Integer status) {
        View view = stepView();
        if (status != null && status == SignalOptViewModel.STATUS_RUNNING) {
            // Every step uses the same rotateAnimation object held by the activity.
            view.startAnimation(activity.rotateAnimation);
        } else if (status != null && status == SignalOptViewModel.STATUS_DONE) {
            view.clearAnimation();
        }
    }
}
