/*
 * Stores the last acceleration time in SettingsStore and compares the current time against it.
 */
package lib.keeper.app.core.function.speed;

import android.content.Context;

import app.storage.SettingsStore;

/**
 * Whether the phone was accelerated lately: then the acceleration's result page is shown instead of
 * a new run. The acceleration page records its time here.
 */
public final class AccSpeedChecker {
    public static final String KEY_TIME = "ACC_SPEED_TIME";
    /**
     * One hour, as for the signal boost.
     */
    public static final long INTERVAL = 3600000L;

    private AccSpeedChecker() {
    }

    public static boolean hasOptimized(Context context) {
        long time = SettingsStore.getInstance().getLong(KEY_TIME, 0L);
        // E.g. a run 30 minutes ago gives 1,800,000 ms, within 3,600,000, so true; with no record
        // the default 0 makes the difference huge, so false.
        return System.currentTimeMillis() - time <= INTERVAL;
    }

    public static void recordOptimized(Context context) {
        SettingsStore.getInstance().putLong(KEY_TIME, System.currentTimeMillis());
    }
}
