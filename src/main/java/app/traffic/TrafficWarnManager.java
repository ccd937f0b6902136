/*
 * Tracks monthly mobile data by sampling TrafficStats' mobile byte counters. The month total, the
 * month key and the last counter reading are kept in SettingsStore. refresh() reads the stored
 * month, adds the growth since the last reading, writes all three values back and publishes a
 * TrafficInfo that also carries the threshold and unit from the same store.
 */
package app.traffic;

import android.net.TrafficStats;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

import app.storage.SettingsStore;
import app.traffic.model.TrafficInfo;

/**
 * Keeps the month's mobile data use and compares it with the warning threshold the user set.
 * The system's mobile counters restart at boot, so each refresh adds what they grew by since the
 * last one; a new month starts from zero.
 */
public final class TrafficWarnManager {
    /**
     * refresh only reads these two keys.
     */
    public static final String KEY_WARN = "traffic_warn_setting";
    public static final String KEY_UNIT = "TRAFFIC_WARN_SETTING_UNIT";
    static final String KEY_MONTH = "traffic_month";
    static final String KEY_MONTH_USED = "traffic_month_used";
    static final String KEY_LAST_COUNTER = "traffic_last_counter";

    /**
     * Set to the time of each change of the threshold or its unit.
     */
    public static final MutableLiveData<Long> settingChanged = new MutableLiveData<>();

    /**
     * The result of the last refresh.
     */
    public static final MutableLiveData<TrafficInfo> trafficInfo = new MutableLiveData<>();

    private TrafficWarnManager() {
    }

    /**
     * Adds the mobile data used since the last refresh to the month's use and publishes it with the
     * threshold. Runs on the main thread.
     */
    public static TrafficInfo refresh() {
        SettingsStore store = SettingsStore.getInstance();
        // Each counter is clamped at 0, since TrafficStats reports a negative value when it has no
        // figure.
        long counter = Math.max(0L, TrafficStats.getMobileRxBytes()) + Math.max(0L, TrafficStats.getMobileTxBytes());
        Calendar now = Calendar.getInstance();
        // Month key in the form year*100+month: Calendar.MONTH is zero-based, so March of year Y
        // gives Y*100+3.
        long month = now.get(Calendar.YEAR) * 100L + now.get(Calendar.MONTH) + 1;
        // A stored key for another month drops the old total, so the new month starts from zero
        // and then gets this refresh's growth.
        long used = store.getLong(KEY_MONTH, 0L) == month ? store.getLong(KEY_MONTH_USED, 0L) : 0L;
        // -1 marks that there is no earlier reading: the first refresh only records the counter
        // and adds nothing.
        long last = store.getLong(KEY_LAST_COUNTER, -1L);
        // Example: last 500, counter 800 adds 300; after a reboot a counter of 120 is below 500,
        // so all 120 bytes count as new.
        if (last >= 0) {
            // A counter below the last reading was reset by a reboot
            used += counter >= last ? counter - last : counter;
        }
        // All three keys are written on every call, so the next refresh measures from this
        // reading.
        store.putLong(KEY_MONTH, month);
        store.putLong(KEY_MONTH_USED, used);
        store.putLong(KEY_LAST_COUNTER, counter);
        // The threshold defaults to 0 (no warning) and the unit to MB when they were never set.
        TrafficInfo info = new TrafficInfo(used, store.getLong(KEY_WARN, 0L), store.getInt(KEY_UNIT, TrafficInfo.UNIT_MB));
        // setValue must run on the main thread, hence that rule for refresh.
        trafficInfo.setValue(info);
        return info;
    }
}
