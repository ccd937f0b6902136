/*
 * Zero-argument Kotlin function that runs an optional callback and returns Unit; AdController
 * passes it as a session's finish callback with onFailed inside.
 */
package app.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> finishCall;

    @Override
    public final Unit invoke() {
        if (finishCall != null) {
            finishCall.invoke();
        }
        return Unit.INSTANCE;
    }

    public FinishCallback(Function0<Unit> callback) {
        super(0);
        finishCall = callback;
    }
}
