package com.dalritor.server.ctswireless.function.wifilist;

import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import java.util.List;

import app.ads.dialog.BaseViewModel;
import app.cleaner.boost.BoostManager;

/**
 * The networks around for the Wi-Fi list page; wifiOff is set when Wi-Fi is off, which ends the
 * page.
 */
public final class WifiListViewModel extends BaseViewModel implements BoostManager.Listener {
    public final MutableLiveData<List<FreIWifiInfo>> wifiList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> wifiOff = new MutableLiveData<>();

    public WifiListViewModel() {
        BoostManager.getBoostController().listeners.add(this);
    }

    /**
     * Shows what the system has now, then asks for a new scan.
     */
    public void scan() {
        BoostManager manager = BoostManager.getInstance();
        manager.refresh();
        manager.startScan();
    }

    @Override
    public void onWifiListChanged(boolean wifiOn, List<FreIWifiInfo> list) {
        if (wifiOn) {
            wifiList.setValue(list);
        } else {
            wifiOff.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BoostManager.getBoostController().listeners.remove(this);
        BoostManager.getInstance().cancelScan();
    }
}
