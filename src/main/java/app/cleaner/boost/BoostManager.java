/*
 * Keeps one Wi-Fi model for the whole app. start registers a single receiver, and every broadcast
 * and every scan timeout leads to refresh. refresh rebuilds a list with one entry per name,
 * sorted, then publishes the connected network through LiveData and tells each listener. startScan
 * arms a timeout on the main-looper handler, so results still arrive when no results broadcast
 * comes; cancelScan drops that timeout. wifiList is never changed in place: each refresh swaps in
 * a new unmodifiable list.
 */
package app.cleaner.boost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.network.FreWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.library.AppContextHolder;
import app.wifi.list.NetworkStateWatcher;

/**
 * The app's one Wi-Fi manager: the Wi-Fi state, the connected network, the networks around from the
 * last scan, and a scan that can be cancelled. Its controller holds the receiver of the Wi-Fi
 * broadcasts, the handler of the scan timeout and the listeners; the app starts it once and tears
 * the controller down when it terminates.
 */
public final class BoostManager {
    /**
     * Created eagerly when the class loads. getInstance and the static accessors all return this
     * one object or its parts.
     */
    public static final BoostManager instance = new BoostManager();

    /**
     * A scan that brings no results broadcast ends with the results at hand after this time.
     */
    public static final long SCAN_TIMEOUT = 10_000L;

    private final BoostController controller = new BoostController();
    private final WifiState wifiState = new WifiState();
    private final MutableLiveData<FreIWifiInfo> currentWifi = new MutableLiveData<>();
    /**
     * Starts as the shared empty list, so callers get an empty list rather than null until the
     * first refresh replaces it.
     */
    private List<FreIWifiInfo> wifiList = Collections.emptyList();
    /**
     * A single Runnable kept for the manager's lifetime. Handler.removeCallbacks matches by
     * identity, so startScan, cancelScan and refresh can drop the pending timeout only because
     * they all pass this same object.
     */
    private final Runnable scanTimeout = this::refresh;

    private BoostManager() {
    }

    public static BoostManager getInstance() {
        return instance;
    }

    public static BoostController getBoostController() {
        return instance.controller;
    }

    public static WifiState getWifiState() {
        return instance.wifiState;
    }

    /**
     * Registers the receiver of the Wi-Fi broadcasts and reads the current state. A second start
     * with the same application does nothing; another application takes the receiver over.
     */
    public synchronized void start(Context context) {
        Context app = context.getApplicationContext();
        // Compared by identity with the application context. A repeat start from the same
        // application returns here, so no second receiver is registered.
        if (app == controller.context) {
            return;
        }
        if (controller.context != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // that case is caught and ignored.
                controller.context.unregisterReceiver(controller.receiver);
            } catch (IllegalArgumentException ignored) {
                // the old application already dropped it
            }
        }
        controller.context = app;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // From API 33 the receiver is registered as not exported. It still receives these system
        // broadcasts, but other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(controller.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(controller.receiver, filter);
        }
        // Fills the list and the current network at once rather than waiting for the first
        // broadcast.
        refresh();
    }

    WifiManager wifiManager() {
        // Before start, or after the controller context is set back to null, the system service
        // comes from AppContextHolder instead.
        Context context = controller.context != null ? controller.context : AppContextHolder.getContext();
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The connected network, or null when none (or before start).
     */
    public FreIWifiInfo getCurrentWifi() {
        return currentWifi.getValue();
    }

    public LiveData<FreIWifiInfo> wifiLiveData() {
        return currentWifi;
    }

    /**
     * The networks around, connected one first, then by signal; empty before the first scan.
     */
    public List<FreIWifiInfo> getWifiList() {
        return wifiList;
    }

    /**
     * Asks the system for a scan. Its results come with the results broadcast, or when the system
     * refuses the scan (it throttles them) or SCAN_TIMEOUT passes, with the results it has.
     */
    public void startScan() {
        Handler handler = controller.handler;
        // Removing the old timeout first keeps at most one pending. For example, two calls 3 s
        // apart leave a single refresh due 10 s after the second call, unless a results broadcast
        // comes sooner.
        handler.removeCallbacks(scanTimeout);
        if (wifiManager().startScan()) {
            handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
        } else {
            // When the system refuses the scan, the timeout is posted to run at once, so refresh
            // still runs with the results the system already holds.
            handler.post(scanTimeout);
        }
    }

    /**
     * Drops the pending end of the scan; later results broadcasts are still read.
     */
    public void cancelScan() {
        controller.handler.removeCallbacks(scanTimeout);
    }

    /**
     * Saves the network with the password and joins it. Returns the network id, or -1 when the
     * system refuses it. An 802.1x network also needs an identity, which is not asked for: refused.
     */
    public int join(FreIWifiInfo wifi, String password) {
        WifiConfiguration configuration = new WifiConfiguration();
        // WifiConfiguration expects a plain name wrapped in double quotes. A name like Home is
        // stored with quote marks around it, and so are the WEP key and the passphrase below.
        configuration.SSID = "\"" + wifi.getSsid() + "\"";
        // Open and WEP networks use KeyMgmt.NONE, and WEP also puts its key in slot 0. EAP returns
        // -1 before anything is added. Every other type falls to default and is saved with a
        // pre-shared key.
        switch (wifi.getNetworkType()) {
            case FreWifiInfo.TYPE_OPEN:
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case FreWifiInfo.TYPE_WEP:
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                configuration.wepKeys[0] = "\"" + password + "\"";
                configuration.wepTxKeyIndex = 0;
                break;
            case FreWifiInfo.TYPE_EAP:
                return -1;
            default:
                configuration.preSharedKey = "\"" + password + "\"";
                break;
        }
        WifiManager wifiManager = wifiManager();
        int networkId = wifiManager.addNetwork(configuration);
        // -1 comes back both when addNetwork refuses and when enableNetwork fails. Passing true to
        // enableNetwork asks the system to disable the other networks while it connects to this
        // one.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            return -1;
        }
        return networkId;
    }

    /**
     * Reads the connection, the saved networks and the scan results, then tells the listeners.
     * Runs on the main thread.
     */
    public void refresh() {
        // Whichever comes first, a broadcast or the timeout, ends the pending timeout, so one scan
        // leads to one refresh from this path.
        controller.handler.removeCallbacks(scanTimeout);
        WifiManager wifiManager = wifiManager();
        boolean wifiOn = wifiManager.isWifiEnabled();
        NetworkStateWatcher watcher = NetworkStateWatcher.INSTANCE;
        // With Wi-Fi off, the connection, the saved networks and the results all stay null. The
        // list then comes out empty, current is null, and the listeners are told wifiOn is false.
        WifiInfo connection = wifiOn ? wifiManager.getConnectionInfo() : null;
        String connectedSsid = connection == null ? null : watcher.formatSsid(connection.getSSID());
        Set<String> saved = new HashSet<>();
        // Saved names pass through the same watcher.formatSsid as the connected name. Only
        // membership in this set is used, to set each entry's enabled flag.
        List<WifiConfiguration> configured = wifiOn ? wifiManager.getConfiguredNetworks() : null;
        if (configured != null) {
            for (WifiConfiguration configuration : configured) {
                saved.add(watcher.formatSsid(configuration.SSID));
            }
        }
        // Keyed by the raw scan name in first-seen order. Since List.sort is stable, entries with
        // equal signal keep this scan order in the final list.
        Map<String, FreWifiInfo> bySsid = new LinkedHashMap<>();
        List<ScanResult> results = wifiOn ? wifiManager.getScanResults() : null;
        if (results != null) {
            for (ScanResult result : results) {
                // Results with an empty name are skipped, so they never appear in the list.
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                FreWifiInfo info = FreWifiInfo.from(result);
                FreWifiInfo known = bySsid.get(result.SSID);
                // One entry per name: the strongest access point's
                if (known == null || info.getRssi() > known.getRssi()) {
                    // For example, results for one name at -70, then -55, then -80: the -55 result
                    // merges into the entry, and the -80 result is ignored.
                    bySsid.put(result.SSID, known == null ? info : (FreWifiInfo) known.merge(info));
                }
            }
        }
        FreWifiInfo current = null;
        if (connectedSsid != null) {
            current = bySsid.get(connectedSsid);
            // If the connected network was not in the scan results, an entry is built from the
            // connection's BSSID and RSSI and added to the map, so it still appears in the list.
            if (current == null) {
                current = new FreWifiInfo(connectedSsid, connection.getBSSID(), "", connection.getRssi());
                bySsid.put(connectedSsid, current);
            }
            current.setDetailedState(NetworkInfo.DetailedState.CONNECTED);
        }
        List<FreIWifiInfo> list = new ArrayList<>();
        for (FreWifiInfo info : bySsid.values()) {
            // enabled is true exactly when the name is among the saved networks.
            info.setEnabled(saved.contains(info.getSsid()));
            list.add(info);
        }
        // Connected entries come first, then the rest by falling signal, since b is compared
        // before a. For example, -40 sorts ahead of -60.
        list.sort((a, b) -> a.isConnected() != b.isConnected()
                ? (a.isConnected() ? -1 : 1)
                : Integer.compare(((FreWifiInfo) b).getRssi(), ((FreWifiInfo) a).getRssi()));
        wifiList = Collections.unmodifiableList(list);
        // LiveData.setValue throws IllegalStateException off the main thread, which is why refresh
        // must run there. Observers are told even when the value has not changed.
        currentWifi.setValue(current);
        // Iteration runs over a snapshot of the CopyOnWriteArrayList, so a listener that adds or
        // removes listeners during the callback does not disturb this loop.
        for (Listener listener : controller.listeners) {
            listener.onWifiListChanged(wifiOn, wifiList);
        }
    }

    /**
     * Told after every refresh: whether Wi-Fi is on and the networks around.
     */
    public interface Listener {
        /**
         * Receives the unmodifiable list just built. Each refresh passes a new list.
         */
        void onWifiListChanged(boolean wifiOn, List<FreIWifiInfo> wifiList);
    }

    public static final class WifiState {
        public boolean isWifiOn() {
            // Asks the system on every call, so the answer can differ from the wifiOn that
            // listeners were last given.
            return instance.wifiManager().isWifiEnabled();
        }
    }

    /**
     * What the app tears down when it terminates: the receiver's context (null once torn down),
     * the receiver, the handler and the listeners.
     */
    public static final class BoostController {
        /**
         * Null until start runs; start compares the new application against it to decide whether
         * to re-register.
         */
        public Context context;
        /**
         * Bound to the main looper, so the timeout's refresh runs on the main thread, which
         * setValue requires.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final List<Listener> listeners = new CopyOnWriteArrayList<>();
        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent is not read: all three registered actions lead to a full refresh. The
                // receiver was registered without a handler, so this runs on the main thread.
                instance.refresh();
            }
        };
    }
}
