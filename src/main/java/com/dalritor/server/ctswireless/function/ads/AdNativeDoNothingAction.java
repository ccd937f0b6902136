/*
 * A shared Kotlin callback that takes no arguments, does nothing and returns Unit.
 * AdNativeLifecycleLoader.showAd passes its INSTANCE to the ad session as the finish callback.
 */
package com.dalritor.server.ctswireless.function.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdNativeDoNothingAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AdNativeDoNothingAction INSTANCE = new AdNativeDoNothingAction();

    public AdNativeDoNothingAction() {
        // Arity 0 tells the Kotlin Lambda base that this callback takes no arguments.
        super(0);
    }

    @Override
    public Unit invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
