/*
 * Points the shared step observer at the DNS step's image; all the animation logic lives in the
 * base class.
 */
package app.common.core.ui.function.signal;

import android.view.View;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

/**
 * The boost's DNS step on its view.
 */
public final class SignalDnsObserver extends SignalStepObserver {
    public SignalDnsObserver(FreSignalOptingActivity activity) {
        super(activity);
    }

    @Override
    View stepView() {
        return activity.getBinding().optDns;
    }
}
