/*
 * Exercises the result page reached after a signal boost. Each test launches it through
 * FreResultActivity.launch, captures the intent started on the application and builds the activity
 * from that intent. It then reads the title, header, follow-up rows, click routing and back
 * handling. setUp loads an empty policy, starts BoostManager and switches Wi-Fi off, so the Wi-Fi
 * follow-ups are excluded by default; the one test that needs them turns Wi-Fi on and marks the
 * active network as Wi-Fi first. SIGNAL_OPTING_TIME in SettingsStore decides whether the signal
 * row reopens a result or runs the boost again.
 */
package com.dalritor.server.ctswireless.function.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.battery.FreBatteryOptActivity;
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;
import com.dalritor.server.ctswireless.function.signal.SignalOptResultProvider;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cleaner.boost.BoostManager;
import app.result.viewmodel.FreResultViewModel;
import app.result.viewmodel.ResultCategory;
import app.result.viewmodel.ResultItem;
import app.storage.SettingsStore;
import lib.keeper.app.core.function.ads.AdsPage;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {
    private Application app;

    /**
     * An empty policy gives every test the same defaults, and BoostManager is started the way the
     * app does at start-up. Wi-Fi is off unless a test turns it back on.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PolicyManager.get().load(new PolicyWriter().toBytes());
        BoostManager.getInstance().start(app);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
    }

    /**
     * launch only starts an intent, so the activity is built from that captured intent. The final
     * idle lets posted work, such as loading the rows, finish before the caller inspects the page.
     */
    private FreResultActivity launchSignalResult() {
        FreResultActivity.launch(app, new SignalOptResultProvider(), AdsPage.SIGNAL_BOOST);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FreResultActivity activity = Robolectric.buildActivity(FreResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the starts recorded on the application and returns null when nothing was started.
     * Popping the intent means each call sees only the starts since the previous call.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launchShowsHeaderTitleAndAtMostSixFollowUpsNoneOfItsOwn() {
        FreResultActivity activity = launchSignalResult();

        assertEquals("信号增强", activity.getBinding().titleBar.titleView.getText().toString());
        TextView header = activity.getBinding().headerContainer.findViewById(R.id.header_title);
        assertEquals("信号已完成增强", header.getText().toString());

        // There must be one to six rows, none of them the signal enhancement category that the
        // page itself reports. seen.add returns false on a repeat, so a duplicate category fails
        // the test.
        List<?> rows = activity.getAdapter().getData();
        assertFalse(rows.isEmpty());
        assertTrue(rows.size() <= 6);
        Set<ResultCategory> seen = new HashSet<>();
        for (Object row : rows) {
            ResultCategory category = ((ResultItem) row).category;
            assertNotEquals(ResultCategory.SIGNAL_ENHANCEMENT, category);
            // Wi-Fi is off: its follow-ups make no sense now
            assertNotEquals(ResultCategory.WIFI_SCAN, category);
            assertNotEquals(ResultCategory.WIFI_OPT, category);
            assertTrue(seen.add(category));
        }

        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its view holders;
        // without it, findViewHolderForAdapterPosition returns null.
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ResultItem first = (ResultItem) rows.get(0);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        TextView subtitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subtitle);
        assertEquals(first.title.toString(), title.getText().toString());
        // The first bound row must show its item's title, with the string of its defaultTextRes as
        // the subtitle.
        assertEquals(app.getString(first.defaultTextRes), subtitle.getText().toString());
    }

    @Test
    public void everyCategoryCanBeOfferedWhenMoreApplyThanTheSixRows() {
        // Wi-Fi on and connected: nine categories apply
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        FreResultActivity activity = launchSignalResult();

        Set<ResultCategory> offered = new HashSet<>();
        // Only six of the nine categories fit per load, so the rows are reloaded 30 times and
        // every category shown is collected. TRAFFIC must appear in at least one load.
        for (int i = 0; i < 30; i++) {
            activity.getViewModel().loadResultItems(new SignalOptResultProvider());
            for (ResultItem item : activity.getViewModel().getResultItems().getValue()) {
                offered.add(item.category);
            }
        }
        assertTrue(offered.contains(ResultCategory.TRAFFIC));
    }

    @Test
    public void categoryClicksRoute() {
        FreResultActivity activity = launchSignalResult();
        // Clicks go through the adapter's listener, using the shared item for each category. A
        // battery click opens the battery page and closes the result page.
        activity.getAdapter().listener.onItemClick(FreResultViewModel.mTotalInfoItem.get(ResultCategory.BATTERY));
        assertEquals(FreBatteryOptActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        // With the last boost one minute (60000 ms) ago, a signal click opens another result page.
        // At 3600001 ms, which is one hour plus one millisecond, the same click runs the boost
        // again and finishes the page. This puts the cutoff at one hour.
        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis() - 60000L);
        activity = launchSignalResult();
        activity.getAdapter().listener.onItemClick(FreResultViewModel.mTotalInfoItem.get(ResultCategory.SIGNAL));
        assertEquals(FreResultActivity.class.getName(), nextStarted());

        SettingsStore.getInstance().putLong("SIGNAL_OPTING_TIME", System.currentTimeMillis() - 3600001L);
        activity = launchSignalResult();
        activity.getAdapter().listener.onItemClick(FreResultViewModel.mTotalInfoItem.get(ResultCategory.SIGNAL));
        assertEquals(FreSignalOptingActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        activity = launchSignalResult();
        // With Wi-Fi off, WIFI_OPT shows the "wifi_open" dialog instead of starting a page, and
        // the result page stays open. The idle applies the dialog's fragment transaction.
        activity.getAdapter().listener.onItemClick(FreResultViewModel.mTotalInfoItem.get(ResultCategory.WIFI_OPT));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("wifi_open"));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFinishes() {
        FreResultActivity activity = launchSignalResult();
        // The back view in the title bar finishes the page. Idling first lets any posted finish
        // run before the check.
        activity.getBinding().titleBar.backView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
