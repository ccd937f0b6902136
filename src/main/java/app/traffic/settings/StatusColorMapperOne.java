package app.traffic.settings;

import android.graphics.Color;

import androidx.arch.core.util.Function;

public final class StatusColorMapperOne implements Function {
    public static final StatusColorMapperOne INSTANCE = new StatusColorMapperOne();

    @Override // g.c.a.c.a
    public final Object apply(Object num) {
        Integer num2 = (Integer) num;
        // Only the value 1 gets #00CA87. Null or any other status gets black at 50% alpha
        // (#80000000).
        return (num2 == null || num2.intValue() != 1) ? Integer.valueOf(Color.parseColor("#80000000")) : Integer.valueOf(Color.parseColor("#00CA87"));
    }
}
