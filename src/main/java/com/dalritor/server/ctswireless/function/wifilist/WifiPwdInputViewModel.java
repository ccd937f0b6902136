package com.dalritor.server.ctswireless.function.wifilist;

import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.ads.dialog.BaseViewModel;
import app.cleaner.boost.BoostManager;

/**
 * Joins a secured network with the password typed on the page; joined takes the network id.
 */
public final class WifiPwdInputViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> joined = new MutableLiveData<>();

    /**
     * False when the system refused the network.
     */
    public boolean join(FreIWifiInfo wifi, String password) {
        int networkId = BoostManager.getInstance().join(wifi, password);
        if (networkId == -1) {
            return false;
        }
        joined.setValue(networkId);
        return true;
    }
}
