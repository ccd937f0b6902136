/*
 * Counts the access points on each Wi-Fi channel from WifiManager's cached scan results and
 * publishes the sorted list in channels. It registers with BoostManager's controller on
 * construction and unregisters in onCleared. scan shows the cached results at once and then asks
 * BoostManager for a new scan. onWifiListChanged reloads when that scan's list arrives.
 */
package com.dalritor.server.ctswireless.function.channel;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.ads.dialog.BaseViewModel;
import app.cleaner.boost.BoostManager;
import app.library.AppContextHolder;

/**
 * The Wi-Fi channels in use around, from the last scan, each with how many networks (access
 * points) use it; read again after each scan.
 */
public class ChannelViewModel extends BaseViewModel implements BoostManager.Listener {
    public final MutableLiveData<List<ChannelUsage>> channels = new MutableLiveData<>();

    public ChannelViewModel() {
        BoostManager.getBoostController().listeners.add(this);
    }

    public void scan() {
        load();
        BoostManager.getInstance().startScan();
    }

    public void load() {
        WifiManager wifiManager = (WifiManager) AppContextHolder.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off, null goes to count, which then yields an empty list.
        List<ScanResult> results = wifiManager.isWifiEnabled() ? wifiManager.getScanResults() : null;
        channels.setValue(count(results));
    }

    /**
     * The channels by number, 2.4 GHz ones first.
     */
    static List<ChannelUsage> count(List<ScanResult> results) {
        // The TreeMap keeps the channels in ascending number order.
        Map<Integer, Integer> counts = new TreeMap<>();
        if (results != null) {
            for (ScanResult result : results) {
                int channel = channelOf(result.frequency);
                // Frequencies outside the known bands give 0 and are not counted.
                if (channel > 0) {
                    Integer count = counts.get(channel);
                    counts.put(channel, count == null ? 1 : count + 1);
                }
            }
        }
        List<ChannelUsage> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            list.add(new ChannelUsage(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /**
     * The channel of a frequency in MHz (2.4, 5 and 6 GHz bands); 0 for none.
     */
    public static int channelOf(int frequency) {
        // 2484 needs its own case, because (2484 − 2407) / 5 would give 15.
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            // For example, 2437 MHz → (2437 − 2407) / 5 = 6, and channel 1 is 2412.
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            // For example, 5180 MHz → 180 / 5 = 36.
            return (frequency - 5000) / 5;
        }
        if (frequency >= 5955 && frequency <= 7115) {
            // For example, 5955 MHz → 5 / 5 = 1.
            return (frequency - 5950) / 5;
        }
        return 0;
    }

    @Override
    public void onWifiListChanged(boolean wifiOn, List<FreIWifiInfo> wifiList) {
        load();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // This must pair with the registration in the constructor, or the controller keeps this
        // view model alive and keeps calling it.
        BoostManager.getBoostController().listeners.remove(this);
    }

    public static final class ChannelUsage {
        public final int channel;
        public final int networks;

        public ChannelUsage(int channel, int networks) {
            this.channel = channel;
            this.networks = networks;
        }
    }
}
