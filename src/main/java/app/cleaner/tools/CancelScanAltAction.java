/*
 * Kotlin Function0 object that, when invoked, cancels the current scan on the shared BoostManager
 * and returns Unit to its Kotlin caller.
 */
package app.cleaner.tools;

import app.cleaner.boost.BoostManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelScanAltAction extends Lambda implements Function0 {
    public static final CancelScanAltAction INSTANCE = new CancelScanAltAction();

    @Override
    public Object invoke() {
        cancelScan();
        return Unit.INSTANCE;
    }

    public final void cancelScan() {
        BoostManager.getInstance().cancelScan();
    }

    public CancelScanAltAction() {
        // Arity 0 matches Function0.
        super(0);
    }
}
