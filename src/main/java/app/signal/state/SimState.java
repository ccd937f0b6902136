/*
 * Turns one slot's SimCardInfo into what the signal page binds: a title, a dBm label and a 0 to 4
 * bar level. Slots 1 and 2 use fixed dBm steps, while the Wi-Fi slot uses WifiManager.
 */
package app.signal.state;

import android.net.wifi.WifiManager;

import app.signal.viewmodel.SignalViewModel;
import app.sim.SimCardHelper;

/**
 * What the signal page shows for one slot: 1 and 2 the SIM cards, 3 the Wi-Fi. A null card means
 * the slot is empty (or the Wi-Fi is not connected).
 */
public final class SimState {
    public static final int SLOT_WIFI = 3;

    public final SimCardHelper.SimCardInfo info;
    public final int slot;

    /**
     * @param viewModel the page's view model, which makes the state (not kept)
     */
    public SimState(SignalViewModel viewModel, SimCardHelper.SimCardInfo info, int slot) {
        this.info = info;
        this.slot = slot;
    }

    public boolean isAvailable() {
        return info != null;
    }

    /**
     * The carrier and network type of a card, the SSID of the Wi-Fi.
     */
    public String getTitle() {
        if (info == null) {
            return "";
        }
        String name = info.ssid == null ? "" : info.ssid;
        // Wi-Fi shows only its SSID; a card whose type is empty, as for an unlisted network type,
        // shows the bare carrier name.
        return slot == SLOT_WIFI || info.type.isEmpty() ? name : name + " " + info.type;
    }

    public String getStrengthText() {
        // Example: rssi -97 gives "-97 dBm"; no reading gives "--".
        return info == null || info.rssi == null ? "--" : info.rssi + " dBm";
    }

    /**
     * 0 (none) to 4 (full).
     */
    public int getLevel() {
        if (info == null || info.rssi == null) {
            return 0;
        }
        int rssi = info.rssi;
        if (slot == SLOT_WIFI) {
            // Splits the RSSI into 5 levels, 0 to 4, the same range as the card scale.
            return WifiManager.calculateSignalLevel(rssi, 5);
        }
        // Steps of 10 dBm: -85 or stronger is 4, -90 gives 3, -100 gives 2, -110 gives 1, below
        // -115 is 0.
        return rssi >= -85 ? 4 : rssi >= -95 ? 3 : rssi >= -105 ? 2 : rssi >= -115 ? 1 : 0;
    }
}
