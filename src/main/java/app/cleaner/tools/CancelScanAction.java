/*
 * Zero-argument Kotlin function object that cancels the running scan on the shared BoostManager
 * and returns Unit, as Kotlin callers of a Function0 expect.
 */
package app.cleaner.tools;

import app.cleaner.boost.BoostManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelScanAction extends Lambda implements Function0 {
    public static final CancelScanAction INSTANCE = new CancelScanAction();

    @Override
    public Object invoke() {
        cancelScan();
        return Unit.INSTANCE;
    }

    public final void cancelScan() {
        BoostManager.getInstance().cancelScan();
    }

    public CancelScanAction() {
        // Arity 0 matches Function0.
        super(0);
    }
}
