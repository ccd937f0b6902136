/*
 * Robolectric tests that host CleanerFragment in a bare activity, set shadows of the Wi-Fi,
 * memory, storage, telephony and connectivity services, then tap views through the fragment's
 * binding and check labels, visibility and the next started activity. Shadows are set before
 * host() builds the activity, or changed afterwards and followed by pause and resume, since the
 * fragment reads them as it comes up. BoostManager is started in setUp and refreshed by
 * connectWifi, and the fragment takes the Wi-Fi network from it.
 */
package app.cleaner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity;
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;
import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.signal.FreSignalActivity;
import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;

import app.cleaner.boost.BoostManager;
import app.storage.SettingsStore;
import lib.keeper.app.core.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class CleanerFragmentTest {

    /**
     * A plain host for the tab until the main screen holds it.
     */
    public static class Host extends AppCompatActivity {
        CleanerFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views the fragment inflates
            // can resolve their attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            fragment = new CleanerFragment();
            // commitNow attaches the fragment synchronously, so the field is set when onCreate
            // returns and setup() carries the fragment through start and resume with the activity.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // Each test starts with no connected network, so the tab opens in its disconnected state.
        shadowOf(wifiManager).setConnectionInfo(null);
        // Starting BoostManager lets it read the Wi-Fi state that the fragment later takes from
        // it.
        BoostManager.getInstance().start(app);
    }

    private ActivityController<Host> host() {
        // setup() runs create, start and resume; idling the main looper then runs the work they
        // posted.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void connectWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(info).setRssi(-50);
        // The connection now reports SSID Home, this BSSID and RSSI -50; refresh makes
        // BoostManager take it, and idling delivers the change.
        shadowOf(wifiManager).setConnectionInfo(info);
        BoostManager.getInstance().refresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedPage() {
        // Each call takes the oldest start not yet read, so consecutive checks see consecutive
        // starts; with none left it is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void oneKeyButtonConnectsBoostsOrEvaluatesByWifiAndLastBoost() {
        ActivityController<Host> controller = host();
        TextView button = controller.get().fragment.binding.tvOneKeyAction;
        // With no network the button offers to connect, and its tap opens the Wi-Fi list.
        assertEquals("一键连WiFi", button.getText().toString());
        button.performClick();
        assertEquals(FreWifiListActivity.class.getName(), startedPage());

        connectWifi();
        // Once connected, with no boost recorded, the button offers the signal boost instead.
        assertEquals("提升信号强度", button.getText().toString());
        button.performClick();
        assertEquals(FreSignalOptingActivity.class.getName(), startedPage());

        // A boost recorded 600,000 ms ago counts as recent; pause and resume make the fragment
        // read it again and switch the button to evaluation.
        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis() - 10 * 60_000L);
        controller.pause().resume();
        assertEquals("评测当前网络", button.getText().toString());
        button.performClick();
        Intent evaluation = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkEvaluationActivity.class.getName(), evaluation.getComponent().getClassName());
        // The evaluation page receives the connected network as an extra, with the SSID set in
        // connectWifi.
        FreIWifiInfo wifi = evaluation.getParcelableExtra(FreWifiListActivity.KEY_WIFI_ENTITY);
        assertEquals("Home", wifi.getSsid());
    }

    @Test
    public void speedTabShowsTheMemoryGaugesAndItsButtonStartsAcceleration() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is 3,000,000,000 of 4,000,000,000 bytes, 75 percent; storage has 40 of 100
        // blocks free, so 60 percent is used.
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        CleanerFragment fragment = host().get().fragment;

        // The speed tab shows both gauges and hides the mobile header and network cards.
        fragment.binding.titleSpeedContainer.performClick();

        assertEquals(View.VISIBLE, fragment.binding.lottieSpeedMemoryProgress.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.lottieSpeedStoreProgress.getVisibility());
        assertEquals("内存已用 75%", fragment.binding.tvSpeedMemoryHeader.getText().toString());
        assertEquals("存储已用 60%", fragment.binding.tvSpeedStoreHeader.getText().toString());
        assertEquals(View.GONE, fragment.binding.tvNetworkMobileHeader.getVisibility());
        assertEquals(View.GONE, fragment.binding.llNetworkCards.getVisibility());
        assertEquals("一键加速", fragment.binding.tvOneKeyAction.getText().toString());
        fragment.binding.tvOneKeyAction.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The acceleration page is matched by class name string and must carry source cleaner.
        assertEquals("com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity", intent.getComponent().getClassName());
        assertEquals("cleaner", intent.getStringExtra("source"));

        // Back on the tool tab, the gauges hide and the network cards show again.
        fragment.binding.titleToolContainer.performClick();
        assertEquals(View.GONE, fragment.binding.lottieSpeedMemoryProgress.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.llNetworkCards.getVisibility());
    }

    @Test
    public void goodMobileSignalShowsTheBubbleOnceAndItsTapOpensTheMobileDetail() {
        // Phone state is granted and the SIM ready, so the fragment can read signal strength; an
        // LTE RSRP of -85 is asserted to give STATE_MOBILE_GOOD.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).build()))
                .build());
        ActivityController<Host> controller = host();
        CleanerFragment fragment = controller.get().fragment;
        assertEquals(DeviceStatusInfo.STATE_MOBILE_GOOD, fragment.topHeaderHelper.signalInfo.primary.state);
        TextView bubble = fragment.binding.tvMobileFistBubble;
        assertEquals(View.VISIBLE, bubble.getVisibility());

        // The tap opens the signal page for the mobile type, where 0 would mean the extra is
        // missing, and hides the bubble.
        bubble.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FreSignalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(FreSignalActivity.TYPE_MOBILE, intent.getIntExtra(FreSignalActivity.KEY_TYPE, 0));
        assertEquals(View.GONE, bubble.getVisibility());

        // The bubble stays hidden after resume and in a brand-new host, so the record that it was
        // shown outlives the fragment instance.
        controller.pause().resume();
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(View.GONE, host().get().fragment.binding.tvMobileFistBubble.getVisibility());
    }

    @Test
    public void cardTapWithoutNetworkShowsTheEnableGuideThenRunsTheCardWithTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The default shadow has a connected network; it is kept for later and replaced by null,
        // so no network is active.
        assertTrue(network.isConnected());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<Host> controller = host();

        controller.get().fragment.binding.cardChannel.performClick();
        // Idling lets the dialog's show transaction finish before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog guide = (ConfirmDialog) controller.get().getSupportFragmentManager().findFragmentByTag("enable_guide");
        assertNotNull(guide);
        // Without a network the card starts nothing and only shows the guide.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The guide's positive button opens the wireless settings screen.
        guide.getBinding().btnPositive.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, resuming runs the card that was tapped earlier and opens the
        // channel page.
        controller.pause().resume();
        assertEquals(FreChannelActivity.class.getName(), startedPage());
    }
}
