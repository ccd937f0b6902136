/*
 * Delegates to BoostManager's current network; as annotated, the result may be null, which callers
 * must handle.
 */
package lib.keeper.app.core.function.network;

import androidx.annotation.Nullable;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.cleaner.boost.BoostManager;

/**
 * The connected Wi-Fi network, as BoostManager last read it.
 */
public final class WifiUtils {
    private WifiUtils() {
    }

    @Nullable
    public static FreIWifiInfo currentWifi() {
        return BoostManager.getInstance().getCurrentWifi();
    }
}
