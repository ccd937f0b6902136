/*
 * Wraps one scan result (SSID, BSSID, capabilities and signal) plus state the caller sets later:
 * whether it is saved, its password and its connection state. The security type is derived from
 * the capabilities text on each call. merge folds a newer sighting into a new object. The
 * Parcelable pair writes and reads the seven fields in one fixed order.
 */
package com.dalritor.server.ctswireless.function.network;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One Wi-Fi network seen by a scan: the FreIWifiInfo entity of the Wi-Fi pages.
 */
public final class FreWifiInfo implements FreIWifiInfo {
    public static final int TYPE_OPEN = 0;
    public static final int TYPE_WEP = 1;
    public static final int TYPE_PSK = 2;
    public static final int TYPE_EAP = 3;

    private String ssid;
    private String bssid;
    private String capabilities;
    private int rssi;
    private boolean enabled;
    private String password;
    private NetworkInfo.DetailedState detailedState;

    public FreWifiInfo(String ssid, String bssid, String capabilities, int rssi) {
        this.ssid = ssid;
        this.bssid = bssid;
        // Null capabilities become "" so the contains checks in getNetworkType never meet null.
        this.capabilities = capabilities == null ? "" : capabilities;
        this.rssi = rssi;
    }

    public static FreWifiInfo from(ScanResult result) {
        return new FreWifiInfo(result.SSID, result.BSSID, result.capabilities, result.level);
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    @Override
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String getBssid() {
        return bssid;
    }

    /**
     * The security type read from the scan's capabilities: TYPE_OPEN, TYPE_WEP, TYPE_PSK or TYPE_EAP.
     */
    @Override
    public int getNetworkType() {
        // EAP is checked first, so an entry listing both EAP and PSK counts as EAP. For example,
        // "[WPA2-PSK-CCMP][ESS]" gives TYPE_PSK and "[ESS]" gives TYPE_OPEN.
        if (capabilities.contains("EAP")) {
            return TYPE_EAP;
        }
        // SAE, the WPA3 personal mode, counts as TYPE_PSK.
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return TYPE_PSK;
        }
        if (capabilities.contains("WEP")) {
            return TYPE_WEP;
        }
        return TYPE_OPEN;
    }

    /**
     * Whether the network is saved on the device (has a configuration).
     */
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isSecured() {
        // True for WEP, PSK and EAP alike.
        return getNetworkType() != TYPE_OPEN;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getCapabilities() {
        return capabilities;
    }

    @Override
    public boolean isConnected() {
        return detailedState == NetworkInfo.DetailedState.CONNECTED;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return detailedState;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * 0 (weakest) to 4 (strongest).
     */
    @Override
    public int getSignalLevel() {
        // Splits the RSSI range into 5 levels.
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    @Override
    public void setDetailedState(NetworkInfo.DetailedState detailedState) {
        this.detailedState = detailedState;
    }

    /**
     * Takes the newer scan's signal, BSSID and capabilities; keeps this entry's saved state,
     * password and connection state unless the newer one has them.
     */
    @Override
    public FreIWifiInfo merge(FreIWifiInfo newInfo) {
        // The RSSI comes from newInfo only when it is a FreWifiInfo, because getRssi is not on the
        // interface. The SSID stays this entry's. Neither input is changed.
        FreWifiInfo merged = new FreWifiInfo(ssid, newInfo.getBssid(), newInfo.getCapabilities(),
                newInfo instanceof FreWifiInfo ? ((FreWifiInfo) newInfo).rssi : rssi);
        // enabled is always this entry's, whatever newInfo holds.
        merged.enabled = enabled;
        merged.password = newInfo.getPassword() != null ? newInfo.getPassword() : password;
        // A null state on the newer entry keeps the old state.
        merged.detailedState = newInfo instanceof FreWifiInfo && ((FreWifiInfo) newInfo).detailedState != null
                ? ((FreWifiInfo) newInfo).detailedState : detailedState;
        return merged;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FreWifiInfo)) {
            return false;
        }
        FreWifiInfo other = (FreWifiInfo) o;
        // All seven fields count, including the signal, so two sightings of one network with
        // different RSSI are not equal.
        return rssi == other.rssi && enabled == other.enabled && Objects.equals(ssid, other.ssid)
                && Objects.equals(bssid, other.bssid) && Objects.equals(capabilities, other.capabilities)
                && Objects.equals(password, other.password) && detailedState == other.detailedState;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects always have equal hashes.
        return Objects.hash(ssid, bssid, capabilities, rssi, enabled, password, detailedState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel: ssid, bssid, capabilities, rssi, enabled,
        // password, state.
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeString(capabilities);
        dest.writeInt(rssi);
        // Booleans are written as 1 or 0.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(password);
        // The state is written by its enum name. Null is written as a null string and read back as
        // null.
        dest.writeString(detailedState == null ? null : detailedState.name());
    }

    public static final Parcelable.Creator<FreWifiInfo> CREATOR = new Parcelable.Creator<FreWifiInfo>() {
        @Override
        public FreWifiInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the first four values are read in
            // write order.
            FreWifiInfo info = new FreWifiInfo(in.readString(), in.readString(), in.readString(), in.readInt());
            info.enabled = in.readInt() == 1;
            info.password = in.readString();
            String state = in.readString();
            info.detailedState = state == null ? null : NetworkInfo.DetailedState.valueOf(state);
            return info;
        }

        @Override
        public FreWifiInfo[] newArray(int size) {
            return new FreWifiInfo[size];
        }
    };
}
