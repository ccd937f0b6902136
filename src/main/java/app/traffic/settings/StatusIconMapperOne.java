package app.traffic.settings;

import com.dalritor.server.ctswireless.R;

import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;

public final class StatusIconMapperOne implements Function {
    public final TrafficSettingsActivity activity;

    public StatusIconMapperOne(TrafficSettingsActivity activity) {
        this.activity = activity;
    }

    @Override // g.c.a.c.a
    public final Object apply(Object num) {
        TrafficSettingsActivity activity = this.activity;
        Integer num2 = (Integer) num;
        // Null or any status other than 1 returns no drawable, so only the option whose status is
        // 1 shows hint_gouxuan_green.
        if (num2 == null || num2.intValue() != 1) {
            return null;
        }
        return ContextCompat.getDrawable(activity, R.drawable.hint_gouxuan_green);
    }
}
