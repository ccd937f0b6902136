/*
 * Covers the Wi-Fi list, detail and password pages, plus NetworkStateWatcher, with Wi-Fi state and
 * scan results supplied through ShadowWifiManager. setUp enables Wi-Fi, fixes the reported signal
 * level at half, seeds two scan results and starts BoostManager and the watcher. The tests then
 * send the same broadcasts the system would, making the pages re-sort their rows or finish when
 * Wi-Fi turns off. Row order is read from laid-out RecyclerView children, so every check lays the
 * list out first.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cleaner.boost.BoostManager;
import app.wifi.list.NetworkStateWatcher;

@RunWith(RobolectricTestRunner.class)
public class WifiPagesTest {
    private Application app;
    private WifiManager wifiManager;
    private ShadowWifiManager shadowWifi;

    /**
     * All results share the frequency 2437 MHz, so networks differ only in SSID, BSSID,
     * capabilities and level.
     */
    private static ScanResult scan(String ssid, String bssid, String capabilities, int rssi) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = rssi;
        result.frequency = 2437;
        return result;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowWifi = shadowOf(wifiManager);
        wifiManager.setWifiEnabled(true);
        // Fixes the level WifiManager reports for any RSSI, so the strength labels shown do not
        // depend on the seeded levels.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        // Cafe is listed first but is weaker (-70 dBm) than Home (-45 dBm). An expected order of
        // Home then Cafe therefore shows that the list sorts by signal strength, not by scan
        // order.
        shadowWifi.setScanResults(Arrays.asList(
                scan("Cafe", "00:11:22:33:44:02", "[ESS]", -70),
                scan("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -45)));
        // What the app does once at its start
        BoostManager.getInstance().start(app);
        NetworkStateWatcher.INSTANCE.start(app);
    }

    /**
     * Measuring and laying out at a full-screen size makes the RecyclerView create its visible
     * children, which are then read from top to bottom.
     */
    private static List<String> shownSsids(RecyclerView recyclerView) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        List<String> ssids = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ssids.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tv_ssid)).getText().toString());
        }
        return ssids;
    }

    @Test
    public void listShowsTheScanResultsAndFollowsThem() {
        FreWifiListActivity activity = Robolectric.buildActivity(FreWifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = activity.getBinding().recyclerView;
        assertEquals(Arrays.asList("Home", "Cafe"), shownSsids(recyclerView));

        // The new levels put Cafe at -40, Office at -60 and Home at -80. After the scan-results
        // broadcast and 500 ms of idle, the list must be re-sorted strongest first.
        shadowWifi.setScanResults(Arrays.asList(
                scan("Cafe", "00:11:22:33:44:02", "[ESS]", -40),
                scan("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -80),
                scan("Office", "00:11:22:33:44:03", "[WPA2-EAP-CCMP][ESS]", -60)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("Cafe", "Office", "Home"), shownSsids(recyclerView));

        // Turning Wi-Fi off and broadcasting the state change closes the list page.
        wifiManager.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensDetailsOrThePasswordPageWhichJoins() {
        FreWifiListActivity list = Robolectric.buildActivity(FreWifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = list.getBinding().recyclerView;
        shownSsids(recyclerView);

        // After sorting, child 1 is the open Cafe network, which opens the detail page. Child 0 is
        // the secured Home network, which opens the password page.
        recyclerView.getChildAt(1).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(FreWifiDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        FreWifiDetailActivity detail = Robolectric.buildActivity(FreWifiDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> values = new ArrayList<>();
        for (WifiDetailRow row : detail.wifiAdapter.getCurrentList()) {
            values.add(row.value);
        }
        // The detail rows list SSID, BSSID, security, strength and connection state, in that
        // order. Cafe's capabilities hold only [ESS], so it is shown as open.
        assertEquals(Arrays.asList("Cafe", "00:11:22:33:44:02", "开放", "一般", "未连接"), values);

        recyclerView.getChildAt(0).performClick();
        Intent pwdIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(FreWifiPwdInputActivity.class.getName(), pwdIntent.getComponent().getClassName());
        FreWifiPwdInputActivity pwd = Robolectric.buildActivity(FreWifiPwdInputActivity.class, pwdIntent).setup().get();
        assertEquals("Home", pwd.getBinding().tvSsid.getText().toString());

        // An empty password shows a toast, adds no configuration and keeps the page open.
        pwd.getBinding().btnConnect.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        assertFalse(pwd.isFinishing());

        pwd.getBinding().etPassword.setText("secret123");
        pwd.getBinding().btnConnect.performClick();
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        assertEquals(1, configured.size());
        // Both the SSID and the key are stored wrapped in double quotes, as WifiConfiguration
        // expects. The new network's id must be the one that was enabled last.
        assertEquals("\"Home\"", configured.get(0).SSID);
        assertEquals("\"secret123\"", configured.get(0).preSharedKey);
        assertEquals(configured.get(0).networkId, (int) shadowWifi.getLastEnabledNetwork().first);
        assertTrue(pwd.isFinishing());

        // The detail page built earlier also finishes when Wi-Fi turns off, so it is still
        // listening for that change.
        wifiManager.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void watcherPassesTheBroadcastsToItsListeners() {
        // Records each callback as a string, so both the calls and their order can be checked.
        List<String> calls = new ArrayList<>();
        NetworkStateWatcher.Listener listener = new NetworkStateWatcher.Listener() {
            @Override public void onSsidChanged(String ssid) { calls.add("ssid " + ssid); }
            @Override public void onWifiChanged() { calls.add("wifi"); }
            @Override public void onNetworkStateChanged(NetworkInfo.DetailedState state, String ssid) { calls.add(state + " " + ssid); }
            @Override public void onRssiChanged(int rssi) { calls.add("rssi " + rssi); }
        };
        // listeners belongs to the shared singleton, so the finally block removes this listener
        // even when an assertion fails.
        NetworkStateWatcher.INSTANCE.listeners.add(listener);
        try {
            app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -55));
            app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // The RSSI callback receives the value from EXTRA_NEW_RSSI. These two broadcasts must
            // trigger no SSID or network state callback.
            assertEquals(Arrays.asList("rssi -55", "wifi"), calls);
            // formatSsid strips the double quotes that Android puts around SSIDs.
            assertEquals("Home", NetworkStateWatcher.INSTANCE.formatSsid("\"Home\""));
        } finally {
            NetworkStateWatcher.INSTANCE.listeners.remove(listener);
        }
    }
}
