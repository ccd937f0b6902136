/*
 * Colours the GB choice of the traffic unit picker: green when the bound unit is UNIT_GB,
 * half-transparent black otherwise; one shared INSTANCE serves every binding.
 */
package app.traffic.settings;

import android.graphics.Color;

import androidx.arch.core.util.Function;

import app.traffic.model.TrafficInfo;

public final class GbOptionColorMapper implements Function {
    public static final GbOptionColorMapper INSTANCE = new GbOptionColorMapper();

    @Override
    public final Object apply(Object num) {
        // A value that is not an Integer throws ClassCastException at this cast.
        Integer unit = (Integer) num;
        // Only the value 2 gets #00CA87. Null or any other status gets black at 50% alpha
        // (#80000000).
        return (unit == null || unit != TrafficInfo.UNIT_GB) ? Color.parseColor("#80000000") : Color.parseColor("#00CA87");
    }
}
