/*
 * Watches the overall boost status and hands control back to the page once it becomes done.
 */
package app.common.core.ui.function.signal;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

import app.signal.viewmodel.SignalOptViewModel;

/**
 * When every step of the boost is done, the page runs its task (SignalTaskRunnable).
 */
public final class SignalStateObserver implements Observer<Integer> {
    private final FreSignalOptingActivity activity;

    public SignalStateObserver(FreSignalOptingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer status) {
        // The null check avoids unboxing a null Integer. Every other status, running included, is
        // ignored. Each new done value calls runDelayed again.
        if (status != null && status == SignalOptViewModel.STATUS_DONE) {
            activity.runDelayed();
        }
    }
}
