/*
 * One-argument Kotlin function used as a session's dismiss callback: it dispatches the event when
 * one is given, then runs the optional finish callback, in that order.
 */
package app.ads.dialog;

import lib.sdk.ads.AdEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function1<AdEvent, Unit> {
    public final Function0<Unit> finishCall;

    @Override
    public final Unit invoke(AdEvent adEvent) {
        if (adEvent != null) {
            adEvent.dispatch();
        }
        if (finishCall != null) {
            finishCall.invoke();
        }
        return Unit.INSTANCE;
    }

    public DismissCallback(Function0<Unit> callback) {
        super(1);
        finishCall = callback;
    }
}
