/*
 * A stateless tap handler shared through INSTANCE: it logs the boost click event, then starts the
 * signal-boost activity from the tapped view's context.
 */
package app.cleaner.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

import app.common.Analytics;

/**
 * Starts the signal boost.
 */
public final class ImproveSignalClickListener implements View.OnClickListener {
    /**
     * It holds no state, so one instance serves every view; the private constructor keeps it the
     * only one.
     */
    public static final ImproveSignalClickListener INSTANCE = new ImproveSignalClickListener();

    private ImproveSignalClickListener() {
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Analytics.logEvent("event_signal_boost_click");
        context.startActivity(new Intent(context, FreSignalOptingActivity.class));
    }
}
