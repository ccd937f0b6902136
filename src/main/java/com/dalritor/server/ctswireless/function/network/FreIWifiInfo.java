/*
 * Parcelable contract for a Wi-Fi network entry: identity, security, password, connection state
 * and signal level. It also has setters for some of these, and merge, which combines this entry
 * with a newer one.
 */
package com.dalritor.server.ctswireless.function.network;

import android.net.NetworkInfo;
import android.os.Parcelable;

public interface FreIWifiInfo extends Parcelable {

    String getSsid();

    void setSsid(String ssid);

    String getBssid();

    int getNetworkType();

    void setEnabled(boolean enabled);

    boolean isSecured();

    String getPassword();

    String getCapabilities();

    boolean isConnected();

    int getSignalLevel();

    void setDetailedState(NetworkInfo.DetailedState detailedState);

    FreIWifiInfo merge(FreIWifiInfo newInfo);
}
