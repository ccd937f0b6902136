/*
 * Runs after the boost finishes. It records the current time under SIGNAL_OPTING_TIME in the
 * settings store, then launches the result page with the boost's result provider and ad page.
 */
package app.common.core.ui.function.signal;

import com.dalritor.server.ctswireless.function.result.FreResultActivity;
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;
import com.dalritor.server.ctswireless.function.signal.SignalOptResultProvider;

import app.storage.SettingsStore;
import lib.keeper.app.core.function.ads.AdsPage;

/**
 * The end of the boost: keeps its time (within an hour the result page is shown instead of a new
 * boost) and opens the result page.
 */
public final class SignalTaskRunnable implements Runnable {
    private final FreSignalOptingActivity activity;

    public SignalTaskRunnable(FreSignalOptingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stores wall-clock milliseconds, so changing the device clock shifts whether the stored
        // time looks recent.
        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis());
        FreResultActivity.launch(activity, new SignalOptResultProvider(), AdsPage.SIGNAL_BOOST);
    }
}
