/*
 * Drives the app's start-up and its main activity under Robolectric. Policy bytes built with
 * PolicyWriter are loaded into PolicyManager before the App calls that read them. The main
 * activity is built fresh in each scenario and judged by the next activity it starts, whether it
 * is finishing, or the permission dialogs in its fragment manager. Values in the "fre_splash"
 * preferences decide which first-run path is taken, so tests either write them before building the
 * activity or clear them partway through. The analytics black list is reached through a static
 * accessor, so tearDown empties it after every test.
 */
package com.dalritor.server.ctswireless.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dalritor.server.ctswireless.App;
import com.dalritor.server.ctswireless.dialog.FrePermissionDialog;
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity;
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity;
import com.dalritor.server.ctswireless.function.exit.FreAppExitActivity;
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import app.cleaner.tools.LaunchMode;
import app.policy.annotation.ValueType;
import common.util.PrivacySettings;
import lib.sdk.ads.AdSdk;
import lib.sdk.analytics.Analytics;

/** The app as it starts: App's start-up, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Entries added through the static filter accessor can outlive a test, such as "event_hidden"
     * from the start-up test, so clearing here makes each test start with an empty black list.
     */
    @After
    public void tearDown() {
        Analytics.getFilter().blackList.clear();
    }

    /**
     * Serializes an ads configuration whose only set field is region, so the test can tell which
     * of the two policy entries reached the SDK by reading the region back.
     */
    private static byte[] configuration(String region) {
        UniAdsProto$AdsConfiguration configuration = new UniAdsProto$AdsConfiguration();
        configuration.region = region;
        return MessageNano.toByteArray(configuration);
    }

    @Test
    public void startUpHandsTheAdsConfigurationToTheSdkAndFillsTheBlackList() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Both ads configurations and the black list are loaded first, so the App calls that
        // follow have them to read. The page and key names must match the ones App looks up.
        PolicyManager.get().load(new PolicyWriter()
                .put("page_ads_configuration", "key_strict_ads_configuration", ValueType.bytesValue, configuration("strict"))
                .put("page_ads_configuration", "key_ads_configuration", ValueType.bytesValue, configuration("normal"))
                .put("page_default", "key_event_black_list", ValueType.stringArrayValue, new String[] {"event_hidden"})
                .toBytes());

        app.checkAdsConfig();
        app.updateEventBlackList();
        // With the default verify mode the strict entry is used: its region "strict" reaches the
        // SDK, together with an interval of 45.
        assertEquals(45, AdSdk.getInstance().getInterval());
        assertEquals("strict", AdSdk.getInstance().getConfiguration().region);
        assertTrue(Analytics.getFilter().blackList.contains("event_hidden"));

        // After strict verify is turned off, a second checkAdsConfig switches the SDK to the
        // normal entry with an interval of 60. This shows the choice is made again on every call,
        // not fixed at the first one.
        PrivacySettings.setStrictVerifyMode(app, false);
        app.checkAdsConfig();
        assertEquals(60, AdSdk.getInstance().getInterval());
        assertEquals("normal", AdSdk.getInstance().getConfiguration().region);
    }

    /**
     * Marks the app as opened before and the permission description as already handled, so tests
     * that use this start past first-run routing and past that step. commit writes synchronously,
     * so the values are in place before the activity reads them.
     */
    private static void openedBefore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fre_splash", Context.MODE_PRIVATE)
                .edit().putBoolean("has_open_app", true).putBoolean("permission_des_dialog", true).commit();
    }

    /**
     * Pops the next started intent and returns its class name, or null when nothing was started.
     * Because the intent is popped, a second call only sees later starts.
     */
    private static String nextStarted(ActivityController<?> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToAccelerationWithoutWifiAndToTheBoostWithIt() {
        // On a fresh run, with no Wi-Fi transport on the active network, the first launch routes
        // to the acceleration page.
        ActivityController<FreMainActivity> first = Robolectric.buildActivity(FreMainActivity.class).setup();
        assertEquals(FreAccSpeedActivity.class.getName(), nextStarted(first));

        // only the first launch routes
        ActivityController<FreMainActivity> second = Robolectric.buildActivity(FreMainActivity.class).setup();
        assertNull(nextStarted(second));

        // Clearing the preferences makes the next build a first run again. The active network is
        // then given Wi-Fi transport, so this first run routes to the signal boost page instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("fre_splash", Context.MODE_PRIVATE)
                .edit().clear().commit();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        ActivityController<FreMainActivity> withWifi = Robolectric.buildActivity(FreMainActivity.class).setup();
        assertEquals(FreSignalOptingActivity.class.getName(), nextStarted(withWifi));
    }

    @Test
    public void backTwiceOpensTheExitPageWhichFinishesAfterASecond() {
        openedBefore();
        ActivityController<FreMainActivity> main = Robolectric.buildActivity(FreMainActivity.class).setup();

        // The first back press only arms the exit and leaves the screen open. The second one
        // finishes it and starts the exit page.
        main.get().onBackPressed();
        assertFalse(main.get().isFinishing());
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
        Intent exit = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FreAppExitActivity.class.getName(), exit.getComponent().getClassName());

        // The exit page is built from the very intent the main screen started. Idling 900 ms
        // leaves it open, and 200 ms more closes it, so its finish delay lies between 900 and 1100
        // ms.
        FreAppExitActivity exitPage = Robolectric.buildActivity(FreAppExitActivity.class, exit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(exitPage.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(exitPage.isFinishing());
    }

    @Test
    public void launchModesArriveThroughNewIntents() {
        openedBefore();
        ActivityController<FreMainActivity> main = Robolectric.buildActivity(FreMainActivity.class).setup();

        // A new intent carrying a launch_mode extra starts the matching page even though the
        // activity is already running and this is not a first run.
        main.newIntent(new Intent().putExtra("launch_mode", LaunchMode.CHANNEL));
        assertEquals(FreChannelActivity.class.getName(), nextStarted(main));

        main.newIntent(new Intent().putExtra("launch_mode", LaunchMode.SPEED));
        assertEquals(FreAccSpeedActivity.class.getName(), nextStarted(main));
    }

    /**
     * Drains the main looper first, because showing or dismissing a dialog fragment is applied
     * asynchronously. It then counts FrePermissionDialog fragments, so a count above one would
     * expose duplicates.
     */
    private static int permissionDialogs(FreMainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FrePermissionDialog) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void permissionDialogShowsOnTheFirstResumeOnlyAndStaysAwayOnceDeclined() {
        // Only has_open_app is set, so the run skips first-run routing, but the permission
        // description is still unanswered. Exactly one dialog tagged "permission_dialog" must
        // appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("fre_splash", Context.MODE_PRIVATE)
                .edit().putBoolean("has_open_app", true).commit();
        ActivityController<FreMainActivity> main = Robolectric.buildActivity(FreMainActivity.class).setup();
        assertEquals(1, permissionDialogs(main.get()));
        FrePermissionDialog dialog = (FrePermissionDialog) main.get().getSupportFragmentManager()
                .findFragmentByTag("permission_dialog");
        assertNotNull(dialog);
        // The negative button declines and removes the dialog. The pause and resume that follow
        // check that the resume path does not show it again.
        dialog.getBinding().btnNegative.performClick();
        assertEquals(0, permissionDialogs(main.get()));

        main.pause().resume();
        assertEquals(0, permissionDialogs(main.get()));
        // declined: the next start doesn't ask again
        assertEquals(0, permissionDialogs(Robolectric.buildActivity(FreMainActivity.class).setup().get()));
    }
}
