/*
 * Chooses the check drawable for the MB unit option from the settings' unit value:
 * hint_gouxuan_green for the MB unit, and null for any other value, which clears the icon.
 * TrafficSettingsActivity maps its unit LiveData through it.
 */
package app.traffic.settings;

import com.dalritor.server.ctswireless.R;

import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;

import app.traffic.model.TrafficInfo;

public final class MbOptionIconMapper implements Function {
    public final TrafficSettingsActivity activity;

    public MbOptionIconMapper(TrafficSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object num) {
        Integer unit = (Integer) num;
        // Null or any status other than 1 returns no drawable, so only the option whose status is
        // 1 shows hint_gouxuan_green.
        if (unit == null || unit != TrafficInfo.UNIT_MB) {
            return null;
        }
        return ContextCompat.getDrawable(activity, R.drawable.hint_gouxuan_green);
    }
}
