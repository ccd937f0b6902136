/*
 * Points the shared step observer at the soft step's image; all the animation logic lives in the
 * base class.
 */
package app.common.core.ui.function.signal;

import android.view.View;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

/**
 * The boost's soft step on its view.
 */
public final class SignalSoftObserver extends SignalStepObserver {
    public SignalSoftObserver(FreSignalOptingActivity activity) {
        super(activity);
    }

    @Override
    View stepView() {
        return activity.getBinding().optSoft;
    }
}
