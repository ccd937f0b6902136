/*
 * Drives the traffic warning settings end to end: the traffic page's settings button opens the
 * settings page, a save writes threshold and unit into SettingsStore, and the traffic page's
 * status text follows. ShadowTrafficStats supplies the mobile byte counts. Raising them between
 * building the page and saving makes the usage seen by the warning exactly 3 MB. The second test
 * checks that the colour and icon mappers highlight only their own unit code, 1 for MB and 2 for
 * GB, and that clicking an option applies them on the page.
 */
package app.traffic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.dalritor.server.ctswireless.databinding.TrafficSettingsBinding;
import com.dalritor.server.ctswireless.function.traffic.FreTrafficActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

import app.storage.SettingsStore;
import app.traffic.TrafficWarnManager;
import app.traffic.model.TrafficInfo;

@RunWith(RobolectricTestRunner.class)
public class TrafficSettingsTest {
    private static final int MB = 1024 * 1024;
    private static final int GREEN = Color.parseColor("#00CA87");
    private static final int GREY = Color.parseColor("#80000000");


    /**
     * The click only records the intent in the shadow, so the target class is checked first and
     * the settings activity is then built from that same intent.
     */
    private TrafficSettingsActivity openSettings(FreTrafficActivity trafficPage) {
        trafficPage.getBinding().btnSettings.performClick();
        Intent intent = shadowOf(trafficPage).getNextStartedActivity();
        assertEquals(TrafficSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TrafficSettingsActivity.class, intent).setup().get();
    }

    @Test
    public void savingStoresThresholdAndUnitAndRefreshesTheWarning() {
        // A nonzero baseline is set before the page loads, because usage is later measured as a
        // difference, not as an absolute value.
        ShadowTrafficStats.setMobileRxBytes(1000);
        FreTrafficActivity trafficPage = Robolectric.buildActivity(FreTrafficActivity.class).setup().get();
        // Used is read before the jump, so the later check can compare the change rather than
        // whatever total the page computes.
        long usedBefore = TrafficWarnManager.trafficInfo.getValue().used;
        ShadowTrafficStats.setMobileRxBytes(1000 + 3 * MB);

        TrafficSettingsActivity settings = openSettings(trafficPage);
        TrafficSettingsBinding binding = settings.getBinding();
        binding.etWarn.setText("2");
        binding.optionMb.performClick();
        binding.btnSave.performClick();

        // The threshold is stored as the typed number, and the unit separately: MB is stored as 1
        // here and GB as 2 further down.
        assertEquals(2L, SettingsStore.getInstance().getLong("traffic_warn_setting", 0L));
        assertEquals(1, SettingsStore.getInstance().getInt("TRAFFIC_WARN_SETTING_UNIT", 0));
        assertNotNull(TrafficWarnManager.settingChanged.getValue());
        TrafficInfo info = TrafficWarnManager.trafficInfo.getValue();
        // Worked example: rx goes from 1000 to 1000 + 3 × 1048576, a rise of 3145728 bytes, which
        // is 3 × MB; against a warning of 2 in MB units that counts as over the warning.
        assertEquals(3L * MB, info.used - usedBefore);
        assertEquals(2L, info.warn);
        assertTrue(info.isOverWarn());
        assertTrue(settings.isFinishing());
        // The traffic page's status is updated through posts to the main looper, so the looper is
        // idled before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本月流量已超出预警值", trafficPage.getBinding().tvStatus.getText().toString());

        settings = openSettings(trafficPage);
        binding = settings.getBinding();
        // Reopening shows the stored threshold, so the settings page fills itself from the store.
        assertEquals("2", binding.etWarn.getText().toString());
        binding.etWarn.setText("1");
        binding.optionGb.performClick();
        binding.btnSave.performClick();

        assertEquals(1L, SettingsStore.getInstance().getLong("traffic_warn_setting", 0L));
        assertEquals(2, SettingsStore.getInstance().getInt("TRAFFIC_WARN_SETTING_UNIT", 0));
        // The same 3 MB is now under a warning of 1 in GB units, so the info is no longer over the
        // warning.
        assertFalse(TrafficWarnManager.trafficInfo.getValue().isOverWarn());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本月流量未超出预警值", trafficPage.getBinding().tvStatus.getText().toString());
    }

    @Test
    public void statusMappersMarkOnlyTheirOwnUnit() {
        // The mappers take the stored unit code; null, meaning no unit chosen, gives grey for both
        // options.
        assertEquals(GREEN, MbOptionColorMapper.INSTANCE.apply(1));
        assertEquals(GREY, MbOptionColorMapper.INSTANCE.apply(2));
        assertEquals(GREY, MbOptionColorMapper.INSTANCE.apply(null));
        assertEquals(GREY, GbOptionColorMapper.INSTANCE.apply(1));
        assertEquals(GREEN, GbOptionColorMapper.INSTANCE.apply(2));
        assertEquals(GREY, GbOptionColorMapper.INSTANCE.apply(null));

        TrafficSettingsActivity settings = Robolectric.buildActivity(TrafficSettingsActivity.class).setup().get();
        // The icon mappers need the activity to load a drawable; null means the option shows no
        // check mark.
        assertNotNull(new MbOptionIconMapper(settings).apply(1));
        assertNull(new MbOptionIconMapper(settings).apply(2));
        assertNull(new MbOptionIconMapper(settings).apply(null));
        assertNull(new GbOptionIconMapper(settings).apply(1));
        assertNotNull(new GbOptionIconMapper(settings).apply(2));
        assertNull(new GbOptionIconMapper(settings).apply(null));

        // On the page: the picked unit in green with the check, the other grey without
        settings.getBinding().optionGb.performClick();
        assertEquals(GREEN, settings.getBinding().tvUnitGb.getCurrentTextColor());
        assertEquals(GREY, settings.getBinding().tvUnitMb.getCurrentTextColor());
        assertNotNull(settings.getBinding().ivUnitGb.getDrawable());
        assertNull(settings.getBinding().ivUnitMb.getDrawable());
    }
}
