/*
 * Observes exitEvent and calls finishAffinity only when the value is exactly TRUE; a value of null
 * or false leaves the page open.
 */
package app.keeper.core.main.feature.exit;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.exit.FreAppExitActivity;

/**
 * Closes the goodbye page, and with it the app's last screen.
 */
public final class ExitGoodbyeObserver implements Observer<Boolean> {
    private final FreAppExitActivity activity;

    public ExitGoodbyeObserver(FreAppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean exit) {
        if (Boolean.TRUE.equals(exit)) {
            activity.finishAffinity();
        }
    }
}
