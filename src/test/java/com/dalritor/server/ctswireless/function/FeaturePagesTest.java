/*
 * Checks what the feature pages show. Accelerate records its run, so a second start jumps to the
 * result page with an "already optimized" message. The battery page shows level and temperature
 * from a sticky broadcast. Ash removal finishes after DURATION_MILLIS, deep accelerate reports
 * cleared caches, and network evaluation judges open Wi-Fi as risky and WPA2 as secure. Started
 * activities are taken one at a time from the application shadow's queue.
 */
package com.dalritor.server.ctswireless.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity;
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedResultProvider;
import com.dalritor.server.ctswireless.function.ash.FreAshRemovalActivity;
import com.dalritor.server.ctswireless.function.battery.FreBatteryOptActivity;
import com.dalritor.server.ctswireless.function.deepacc.FreDeepAccActivity;
import com.dalritor.server.ctswireless.function.network.FreWifiInfo;
import com.dalritor.server.ctswireless.function.networkevaluation.FreNetworkEvaluationResultProvider;
import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity;
import com.dalritor.server.ctswireless.function.result.FreResultActivity;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.battery.info.BatteryMonitor;
import app.cleaner.tools.AccSpeedClickListener;
import lib.keeper.app.core.function.network.NetworkEvaluator;

@RunWith(RobolectricTestRunner.class)
public class FeaturePagesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Loads a policy from a writer with no entries, so the pages read the same policy in every
        // test.
        PolicyManager.get().load(new PolicyWriter().toBytes());
    }

    private Intent nextStarted() {
        // Each call takes the next started intent off the queue, so two calls return two different
        // intents.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String status(FreFeatureTaskActivity activity) {
        return activity.getBinding().tvStatus.getText().toString();
    }

    @Test
    public void accelerateRecordsItsTimeSoTheNextStartShowsTheResult() {
        // The listener needs only some View, so a plain one on the application is enough.
        AccSpeedClickListener.INSTANCE.onClick(new View(app));
        Intent intent = nextStarted();
        assertEquals(FreAccSpeedActivity.class.getName(), intent.getComponent().getClassName());

        FreAccSpeedActivity activity = Robolectric.buildActivity(FreAccSpeedActivity.class, intent).setup().get();
        // 1500 ms of looper time lets the accelerate task complete; it then starts the result page
        // and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(FreResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // After a recorded run, the starter goes straight to the result page, whose header
        // provider carries the message.
        FreAccSpeedActivity.STARTER.start(app, "cleaner", null);
        intent = nextStarted();
        assertEquals(FreResultActivity.class.getName(), intent.getComponent().getClassName());
        FreAccSpeedResultProvider provider = intent.getParcelableExtra("key_header_provider");
        assertEquals("您已经优化过了", provider.message);
    }

    @Test
    public void featurePagesShowTheirOutcome() {
        // Worked example: level 45 of scale 100 gives 45%, and the temperature extra is in tenths
        // of a degree, so 315 becomes 31.5℃.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // Resetting the monitor singleton makes it read the broadcast just sent rather than keep
        // an older instance.
        BatteryMonitor.Companion.setInstance(null);
        FreBatteryOptActivity battery = Robolectric.buildActivity(FreBatteryOptActivity.class).setup().get();
        assertTrue(status(battery).startsWith("电量 45%\n温度 31.5℃"));

        FreAshRemovalActivity ash = Robolectric.buildActivity(FreAshRemovalActivity.class).setup().get();
        // The page is not done until its timer has run for DURATION_MILLIS.
        assertFalse(ash.done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FreAshRemovalActivity.DURATION_MILLIS));
        assertEquals("清理完成", status(ash));

        FreDeepAccActivity deep = Robolectric.buildActivity(FreDeepAccActivity.class).setup().get();
        assertTrue(status(deep).startsWith("已清理缓存"));

        // "[ESS]" lists no security scheme, so the verdict calls the network unencrypted and
        // risky.
        FreWifiInfo open = new FreWifiInfo("cafe", "00:11:22:33:44:55", "[ESS]", -50);
        NetworkEvaluationActivity evaluation = Robolectric.buildActivity(NetworkEvaluationActivity.class,
                new Intent(app, NetworkEvaluationActivity.class).putExtra(NetworkEvaluationActivity.KEY_WIFI_ENTITY, open)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        FreNetworkEvaluationResultProvider verdict = nextStarted().getParcelableExtra("key_header_provider");
        assertEquals("当前网络未加密，存在风险", verdict.message);
        assertFalse(NetworkEvaluator.isSecure(app, open));
        assertTrue(evaluation.isFinishing());

        // A WPA2-PSK capability string is evaluated directly, without a page, and counted as
        // secure.
        FreWifiInfo home = new FreWifiInfo("home", "66:77:88:99:aa:bb", "[WPA2-PSK-CCMP][ESS]", -50);
        NetworkEvaluator.evaluate(app, home);
        assertTrue(NetworkEvaluator.isSecure(app, home));
    }
}
