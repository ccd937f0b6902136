/*
 * The view model of the Wi-Fi detail page. It registers as a BoostManager listener on creation and
 * removes itself in onCleared. setWifi rebuilds the five rows. Each list change either flags Wi-Fi
 * as off or refreshes the rows from the entry with the same SSID.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import java.util.Arrays;
import java.util.List;

import app.ads.dialog.BaseViewModel;
import app.cleaner.boost.BoostManager;

/**
 * The lines of one network's details, kept up to date with each scan that sees it.
 */
public final class WifiDetailViewModel extends BaseViewModel implements BoostManager.Listener {
    public final MutableLiveData<List<WifiDetailRow>> rows = new MutableLiveData<>();
    /** Set when Wi-Fi turns off: the page has nothing left to show. */
    public final MutableLiveData<Boolean> wifiOff = new MutableLiveData<>();
    /**
     * Null until setWifi runs, and list updates are ignored until then.
     */
    private FreIWifiInfo wifi;

    public WifiDetailViewModel() {
        BoostManager.getBoostController().listeners.add(this);
    }

    public void setWifi(FreIWifiInfo wifi) {
        this.wifi = wifi;
        // Always five rows, in this order: name, MAC address, security, signal and state.
        rows.setValue(Arrays.asList(
                new WifiDetailRow("名称", wifi.getSsid()),
                new WifiDetailRow("MAC地址", wifi.getBssid()),
                new WifiDetailRow("安全性", WifiTexts.security(wifi)),
                new WifiDetailRow("信号强度", WifiTexts.signal(wifi)),
                new WifiDetailRow("状态", WifiTexts.state(wifi))));
    }

    @Override
    public void onWifiListChanged(boolean wifiOn, List<FreIWifiInfo> list) {
        if (!wifiOn) {
            wifiOff.setValue(Boolean.TRUE);
            return;
        }
        if (wifi == null) {
            return;
        }
        // The first entry with the same SSID wins; if none matches, the rows keep their last
        // values.
        for (FreIWifiInfo info : list) {
            if (info.getSsid().equals(wifi.getSsid())) {
                setWifi(info);
                return;
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this removal the shared controller would keep this view model and go on calling
        // it after its page is gone.
        BoostManager.getBoostController().listeners.remove(this);
    }
}
