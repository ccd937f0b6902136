/*
 * Supplies the check mark for the GB choice of the unit picker: the green check drawable when the
 * unit is UNIT_GB, and null otherwise.
 */
package app.traffic.settings;

import com.dalritor.server.ctswireless.R;

import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;

import app.traffic.model.TrafficInfo;

public final class GbOptionIconMapper implements Function {
    /**
     * The Context the drawable is loaded from, so the mapper holds on to the activity.
     */
    public final TrafficSettingsActivity activity;

    public GbOptionIconMapper(TrafficSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object num) {
        Integer unit = (Integer) num;
        // Null or any status other than 2 returns no drawable, so only the option whose status is
        // 2 shows hint_gouxuan_green.
        if (unit == null || unit != TrafficInfo.UNIT_GB) {
            return null;
        }
        // ContextCompat loads the drawable for the activity's current theme and configuration.
        return ContextCompat.getDrawable(activity, R.drawable.hint_gouxuan_green);
    }
}
