/*
 * Turns three system Wi-Fi broadcasts (Wi-Fi state, network state and signal strength) into calls
 * on a shared list of listeners. start registers one receiver on the application context, and
 * dispatch routes each broadcast by its action. Network-state events also read the current SSID
 * through the static WifiManager and compare it with lastSsid, so an SSID change is reported once,
 * after the state call. The single instance keeps the registered context, the last SSID and the
 * listener list across all callers.
 */
package app.wifi.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one watcher of Wi-Fi and network state: it turns the system's Wi-Fi broadcasts into
 * calls on its listeners. The app starts it once.
 */
public final class NetworkStateWatcher {
    public static final NetworkStateWatcher INSTANCE = new NetworkStateWatcher();
    public static final NetworkStateWatcher instance = INSTANCE;

    /**
     * Null until start.
     */
    public static WifiManager wifiManager;

    /**
     * Copy-on-write, so a listener may add or remove listeners during a dispatch without breaking
     * the loop. Each loop walks the list as it was when that loop began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private Context context;
    /**
     * The SSID from start or from the last network-state event; null means none is known. dispatch
     * compares against it to decide whether onSsidChanged is due.
     */
    private String lastSsid;

    /**
     * A single receiver object, so start can unregister the same instance it registered before.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(intent);
        }
    };

    private NetworkStateWatcher() {
    }

    /**
     * Registers for the Wi-Fi broadcasts. A second start with the same application does nothing;
     * another application takes the receiver over.
     */
    public synchronized void start(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity. A repeated start with the same application returns before
        // registering, so the receiver is never registered twice on one context.
        if (app == this.context) {
            return;
        }
        if (this.context != null) {
            try {
                this.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // the old application already dropped it
            }
        }
        this.context = app;
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Seeds lastSsid with the network joined at start, so the first network event reports an
        // SSID change only if it differs from that network.
        lastSsid = currentSsid();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        // The flagged overload exists from API 33. With RECEIVER_NOT_EXPORTED, system broadcasts
        // such as these three still arrive, but other apps' broadcasts do not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /**
     * Routes one broadcast by its action and ignores any other action. Listeners are called one
     * after another in list order, on the thread the receiver is called on.
     */
    void dispatch(Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            for (Listener listener : listeners) {
                listener.onWifiChanged();
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast that carries no NetworkInfo is reported as DISCONNECTED.
            NetworkInfo.DetailedState state = info != null ? info.getDetailedState() : NetworkInfo.DetailedState.DISCONNECTED;
            // The SSID comes from the manager's current connection, not from the intent.
            String ssid = currentSsid();
            // Every network-state broadcast calls onNetworkStateChanged before any SSID call. For
            // example, "Home" then "Home" again gives two state calls and no SSID call, and a
            // later null SSID gives a state call followed by onSsidChanged(null).
            for (Listener listener : listeners) {
                listener.onNetworkStateChanged(state, ssid);
            }
            if (!Objects.equals(ssid, lastSsid)) {
                lastSsid = ssid;
                for (Listener listener : listeners) {
                    listener.onSsidChanged(ssid);
                }
            }
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            // When the extra is missing, listeners receive Integer.MIN_VALUE as the signal
            // strength.
            int rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, Integer.MIN_VALUE);
            for (Listener listener : listeners) {
                listener.onRssiChanged(rssi);
            }
        }
    }

    private String currentSsid() {
        // Null before start, or when the manager returns no connection info.
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? null : formatSsid(info.getSSID());
    }

    /**
     * The SSID without the quotes the system puts around it; null for none or the unknown SSID.
     */
    public String formatSsid(String ssid) {
        // A null, empty or WifiManager.UNKNOWN_SSID value all become null, so listeners see a
        // single "no SSID" value.
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        // Quotes are stripped only when they are on both ends: "\"Home\"" becomes Home, and an
        // unquoted Home is returned unchanged. The length check keeps a lone quote character from
        // reaching substring(1, 0), which would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Listeners must implement all four callbacks, because dispatch calls every registered
     * listener for every event type.
     */
    public interface Listener {
        void onSsidChanged(String ssid);

        void onWifiChanged();

        void onNetworkStateChanged(NetworkInfo.DetailedState state, String ssid);

        void onRssiChanged(int rssi);
    }
}
