/*
 * Points the shared step observer at the hardware step's image; all the animation logic lives in
 * the base class.
 */
package app.common.core.ui.function.signal;

import android.view.View;

import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;

/**
 * The boost's hardware step on its view.
 */
public final class SignalHardwareObserver extends SignalStepObserver {
    public SignalHardwareObserver(FreSignalOptingActivity activity) {
        super(activity);
    }

    @Override
    View stepView() {
        return activity.getBinding().optHardware;
    }
}
