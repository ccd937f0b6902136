/*
 * Checks the signal page and the channel page against Robolectric shadows of the Wi-Fi,
 * subscription and telephony managers. The signal test sets up one SIM in slot 0 on LTE with RSRP
 * -90, plus a Wi-Fi connection. It then checks the SIM tab, the empty second slot, the Wi-Fi tab,
 * a Wi-Fi-typed start and a live update when the connection changes. The channel test feeds four
 * scan results and checks the network count for each channel.
 */
package com.dalritor.server.ctswireless.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.SignalBinding;
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity;
import com.dalritor.server.ctswireless.function.signal.FreSignalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cleaner.boost.BoostManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkPagesTest {
    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on in the shadow so the pages see it as enabled.
        wifiManager.setWifiEnabled(true);
    }

    private static ScanResult scan(String ssid, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        // The BSSID ends in the SSID's length, so Home and Cafe share one; their count of 2 on
        // channel 1 shows entries are not merged by BSSID.
        result.BSSID = "00:11:22:33:44:" + ssid.length();
        result.capabilities = "[ESS]";
        result.level = -60;
        result.frequency = frequency;
        return result;
    }

    private <T extends android.app.Activity> T open(Class<T> page, Intent intent) {
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // Idles so that work posted during creation and resume runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Connects to the network, and the system tells the app of the connection. */
    private void connect(String ssid, int rssi) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(wifi).setRssi(rssi);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        // The broadcast is sent after the new info is set, so receivers reread the connection;
        // idling delivers it.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signalPageShowsTheSimCardsAndTheWifi() {
        // The permission is granted so that the active subscription list can be read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setActiveSubscriptionInfoList(Collections.singletonList(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(11).setSimSlotIndex(0).setCarrierName("中国移动").buildSubscriptionInfo()));
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Subscription 11 resolves to the same shadowed TelephonyManager, so the LTE type and
        // signal set below apply to that card.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(11, telephony);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-90).build()))
                .build());
        connect("Home", -55);

        FreSignalActivity.STARTER.start(app, FreSignalActivity.TYPE_MOBILE);
        FreSignalActivity page = open(FreSignalActivity.class, shadowOf(app).getNextStartedActivity());
        SignalBinding binding = page.getBinding();
        assertEquals(View.VISIBLE, binding.simPage.getVisibility());
        assertEquals(View.GONE, binding.wifiPage.getVisibility());
        assertEquals(View.VISIBLE, binding.simDetail.getVisibility());
        // The title joins the carrier name with a generation label taken from the LTE network
        // type, which shows as "4G".
        assertEquals("中国移动 4G", binding.tvSimTitle.getText().toString());
        // The LTE RSRP of -90 is shown as "-90 dBm".
        assertEquals("-90 dBm", binding.tvSimStrength.getText().toString());
        // No card in slot 2: its tab is faint and its page says so
        assertFalse(binding.tabSim2.isEnabled());
        // An alpha of 0.4 gives the faint look of a disabled tab.
        assertEquals(0.4f, binding.tabSim2.getAlpha(), 0.001f);
        // Selecting slot 2 directly shows the empty-card text in place of the details.
        page.showPage(2);
        assertEquals(View.GONE, binding.simDetail.getVisibility());
        assertEquals(View.VISIBLE, binding.tvSimEmpty.getVisibility());

        // The Wi-Fi tab swaps the visible page and shows the connected SSID and RSSI.
        binding.tabWifi.performClick();
        assertEquals(View.GONE, binding.simPage.getVisibility());
        assertEquals(View.VISIBLE, binding.wifiPage.getVisibility());
        assertEquals("Home", binding.tvWifiTitle.getText().toString());
        assertEquals("-55 dBm", binding.tvWifiStrength.getText().toString());

        // TYPE_WIFI opens the page straight on the Wi-Fi view.
        FreSignalActivity.STARTER.start(app, FreSignalActivity.TYPE_WIFI);
        FreSignalActivity wifiPage = open(FreSignalActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, wifiPage.getBinding().wifiPage.getVisibility());
        assertEquals("Home", wifiPage.getBinding().tvWifiTitle.getText().toString());

        // A switch to another network: the page shows the new one's name with its signal
        connect("Office", -40);
        // The page updates without being reopened, so it keeps listening for network state
        // broadcasts while it is open.
        assertEquals("Office", wifiPage.getBinding().tvWifiTitle.getText().toString());
        assertEquals("-40 dBm", wifiPage.getBinding().tvWifiStrength.getText().toString());
    }

    @Test
    public void channelPageCountsTheNetworksOfEachChannel() {
        // Worked example from the standard channel plan: 2412 MHz is channel 1, 2437 MHz is (2437
        // − 2407) / 5 = 6, and 5180 MHz is (5180 − 5000) / 5 = 36.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Home", 2412), scan("Cafe", 2412), scan("Office", 2437), scan("Lab-5G", 5180)));
        // The boost manager is started with the scan results already in place, before the page is
        // opened.
        BoostManager.getInstance().start(app);

        FreChannelActivity page = open(FreChannelActivity.class, new Intent(app, FreChannelActivity.class));

        LinearLayout rows = page.getBinding().llChannels;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row reads as its channel label and its network count, joined with ": " for a
            // single comparison.
            shown.add(((TextView) row.findViewById(R.id.tv_channel)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.tv_networks)).getText());
        }
        // One row per channel that has networks, in ascending channel order: two networks on
        // channel 1 and one each on channels 6 and 36.
        assertEquals(Arrays.asList("信道 1: 2 个WiFi", "信道 6: 1 个WiFi", "信道 36: 1 个WiFi"), shown);
    }
}
