/*
 * Builds the pair of gauge readings the cleaner header draws. readSignal pairs readMobile with
 * readWifi, while readMemory computes used RAM from ActivityManager and used space on the data
 * partition from StatFs. Each reading is an ItemStatusInfo: its state code picks the header's icon
 * and action, its progress is a 0-to-1 share, and its text carries that share as a percent. share
 * and percent are the common helpers that clamp and format these shares.
 */
package app.cleaner.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.cleaner.boost.BoostManager;

/**
 * Two readings shown side by side in the cleaner header: on the network tab the mobile signal
 * (primary) and the Wi-Fi (secondary), on the speed tab the RAM (primary) and the storage
 * (secondary) in use.
 */
public final class DeviceStatusInfo {
    /**
     * No reading (the memory gauges have no state).
     */
    public static final int STATE_NONE = 0;
    /**
     * The SIM is missing or not ready; readMobile then shows the plain icon and an empty gauge.
     */
    public static final int STATE_NO_SIM = 1;
    public static final int STATE_WIFI_GOOD = 2;
    /**
     * A SIM in service with a good signal: the header offers the mobile detail with its bubble.
     */
    public static final int STATE_MOBILE_GOOD = 3;
    /**
     * Wi-Fi off and Wi-Fi on but not connected both come with the plain icon and zero progress.
     * The weak states mark a level below half of the gauge.
     */
    public static final int STATE_WIFI_OFF = 4;
    public static final int STATE_WIFI_DISCONNECTED = 5;
    public static final int STATE_MOBILE_WEAK = 6;
    public static final int STATE_WIFI_WEAK = 7;

    public final ItemStatusInfo primary;
    public final ItemStatusInfo secondary;

    public DeviceStatusInfo(ItemStatusInfo primary, ItemStatusInfo secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static DeviceStatusInfo readSignal(Context context) {
        return new DeviceStatusInfo(readMobile(context), readWifi(context));
    }

    public static DeviceStatusInfo readMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        // Used RAM is total minus available. For example, 6 GB total with 2 GB available gives
        // 4/6, about 0.667, which shows as 67%.
        float ram = share(memory.totalMem - memory.availMem, memory.totalMem);
        // Storage is measured on the data partition that holds app data, not on external storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        float storage = share(statFs.getTotalBytes() - statFs.getAvailableBytes(), statFs.getTotalBytes());
        return new DeviceStatusInfo(
                new ItemStatusInfo(STATE_NONE, false, ram, "内存已用 " + percent(ram)),
                new ItemStatusInfo(STATE_NONE, false, storage, "存储已用 " + percent(storage)));
    }

    static ItemStatusInfo readMobile(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service, or any SIM state other than ready, counts as no SIM.
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new ItemStatusInfo(STATE_NO_SIM, true, 0f, "未检测到SIM卡");
        }
        int level = 0;
        // getSignalStrength exists only from Android P. On older releases the level stays 0, so
        // the reading is always weak there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SignalStrength strength = telephony.getSignalStrength();
            if (strength != null) {
                level = strength.getLevel();
            }
        }
        // Levels run from 0 to 4, so level 3 gives 0.75, shown as 75%. Level 2 and above counts as
        // good.
        float progress = level / 4f;
        return new ItemStatusInfo(level >= 2 ? STATE_MOBILE_GOOD : STATE_MOBILE_WEAK, false, progress,
                "手机信号 " + percent(progress));
    }

    static ItemStatusInfo readWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return new ItemStatusInfo(STATE_WIFI_OFF, true, 0f, "WiFi未开启");
        }
        // A connection needs both the app's own current-Wi-Fi record and the system's connection
        // info; without either, the reading is disconnected.
        FreIWifiInfo wifi = BoostManager.getInstance().getCurrentWifi();
        WifiInfo connection = wifiManager.getConnectionInfo();
        if (wifi == null || connection == null) {
            return new ItemStatusInfo(STATE_WIFI_DISCONNECTED, true, 0f, "WiFi未连接");
        }
        // RSSI is mapped to five levels (0 to 4) and divided by 4. Level 2 gives 0.5, the lowest
        // value that counts as good.
        float progress = WifiManager.calculateSignalLevel(connection.getRssi(), 5) / 4f;
        return new ItemStatusInfo(progress >= 0.5f ? STATE_WIFI_GOOD : STATE_WIFI_WEAK, false, progress,
                "WiFi信号 " + percent(progress));
    }

    private static float share(long part, long total) {
        // A total of zero or less yields 0 instead of dividing by zero. The share is clamped to
        // 0..1 in case the used amount exceeds the total.
        return total <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) part / total));
    }

    private static String percent(float share) {
        // Rounds to the nearest whole percent, so 0.666 becomes 67%.
        return Math.round(share * 100) + "%";
    }

    /**
     * One reading: its state code, whether a plain icon stands for the gauge, the gauge's progress
     * (0 to 1) and the text above it.
     */
    public static final class ItemStatusInfo {
        public final int state;
        public final boolean useDefaultIcon;
        public final float progress;
        public final CharSequence headerText;

        public ItemStatusInfo(int state, boolean useDefaultIcon, float progress, CharSequence headerText) {
            this.state = state;
            this.useDefaultIcon = useDefaultIcon;
            this.progress = progress;
            this.headerText = headerText;
        }
    }
}
