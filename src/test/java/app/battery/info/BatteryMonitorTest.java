/*
 * Robolectric tests that feed battery-changed broadcasts through the application and check what
 * BatteryMonitor reports. A broadcast sent sticky before start() is seen at registration; later
 * ones reach the receiver only once the main looper is idled. Each test clears the singleton first
 * so start() builds a fresh monitor.
 */
package app.battery.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BatteryMonitor.Companion.setInstance(null);
    }

    /**
     * Temperature goes in tenths of a degree, so 315 reads as 31.5; level over scale gives the
     * percent.
     */
    private static Intent batteryChanged(int level, int scale, int status, int tenthsOfDegree, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void batteryChangedIntentGivesPercentChargingAndTemperature() {
        app.sendStickyBroadcast(batteryChanged(45, 100, BatteryManager.BATTERY_STATUS_CHARGING, 315,
                BatteryManager.BATTERY_PLUGGED_AC));

        BatteryMonitor monitor = BatteryMonitor.start();
        assertSame(monitor, BatteryMonitor.Companion.getInstance());
        // A second start() returns the running instance rather than a new one.
        assertSame(monitor, BatteryMonitor.start());
        BatteryMonitor.BatteryInfo info = monitor.getBatteryInfoLive().getValue();
        assertEquals(45, info.getPercent());
        assertTrue(info.getCharging());
        assertEquals(31.5, info.getTemperature(), 1e-9);
        assertTrue(info.getPowerConnected());

        // 80 of a 200 scale is 40 percent, and plugged 0 means no power source; this broadcast is
        // not sticky, so only the idle below delivers it.
        app.sendBroadcast(batteryChanged(80, 200, BatteryManager.BATTERY_STATUS_DISCHARGING, 250, 0));
        shadowOf(Looper.getMainLooper()).idle();
        info = monitor.getBatteryInfoLive().getValue();
        assertEquals(40, info.getPercent());
        assertFalse(info.getCharging());
        assertEquals(25.0, info.getTemperature(), 1e-9);
        assertFalse(info.getPowerConnected());
    }

    /**
     * Sends one charging sample, lets the receiver run, and checks the charge rate reported for
     * that level.
     */
    private void charge(BatteryMonitor monitor, int level, double expectedRate) {
        app.sendStickyBroadcast(batteryChanged(level, 100, BatteryManager.BATTERY_STATUS_CHARGING, 300,
                BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("level " + level, expectedRate, monitor.getInfo().getChargeRate(), 1e-9);
    }

    @Test
    public void chargeRateIsTheGainPerLevelStepOfEachChargingSession() {
        // Starts discharging, so the charging samples that follow open a session.
        app.sendStickyBroadcast(batteryChanged(45, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 300, 0));
        BatteryMonitor monitor = BatteryMonitor.start();
        // The capacity one step of a 100 scale stands for; it depends on the device, so it is only
        // bounded.
        double perLevel = monitor.getInfo().getBatteryCapacity() / 100;
        assertTrue(perLevel > 0 && perLevel < 100);

        // plugged in at 45: the first sample, so the stored rate is shown
        charge(monitor, 45, 53.3);
        // Each one-level rise after the first sample should report exactly perLevel.
        for (int level = 46; level <= 48; level++) {
            charge(monitor, level, perLevel);
        }
        // unplugged, run down to 47 and plugged in again: a new session, measured from 47
        app.sendStickyBroadcast(batteryChanged(47, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Here even the session's first sample, at 47, expects perLevel rather than the 53.3 shown
        // at the first plug-in.
        for (int level = 47; level <= 49; level++) {
            charge(monitor, level, perLevel);
        }
    }
}
