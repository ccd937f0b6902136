// Stand-in for the reflection-mirror library's mirror of android.os.BatteryManager (no registry
// serves it): its hidden field mBatteryStats, the IBatteryStats binder.
package Reflection.android.os;

import Reflection.FieldDef;

public final class BatteryManager {
    public static final FieldDef<Object> mBatteryStats = FieldDef.of("android.os.BatteryManager", "mBatteryStats");

    private BatteryManager() {
    }
}
