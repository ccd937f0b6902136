/*
 * Adapts the boost action to the dialog's Kotlin callback type and simply runs it, returning
 * whatever it returns.
 */
package app.common.core.ui.function.signal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "暂不开启" in the boost's permission dialog: the boost runs without the permission.
 */
public final class DeniedPermissionAction implements Function0<Unit> {
    private final Function0<Unit> optimizeAction;

    public DeniedPermissionAction(Function0<Unit> optimizeAction) {
        this.optimizeAction = optimizeAction;
    }

    @Override
    public Unit invoke() {
        return optimizeAction.invoke();
    }
}
