// Stand-in for the reflection-mirror library's mirror of com.android.internal.app.IBatteryStats (no
// registry serves it): its hidden computeChargeTimeRemaining(), null where the platform lacks it.
package Reflection.com.android.internal.app;

import Reflection.MethodDef;

public final class IBatteryStats {
    public static final MethodDef<Long> computeChargeTimeRemaining =
            MethodDef.of("com.android.internal.app.IBatteryStats", "computeChargeTimeRemaining");

    private IBatteryStats() {
    }
}
