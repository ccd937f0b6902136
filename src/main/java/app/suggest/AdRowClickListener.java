/*
 * Starts FreAdConfigurationActivity from the settings page with an explicit intent; each listener
 * holds the FreSettingActivity it launches from.
 */
package app.suggest;

import android.content.Intent;
import android.view.View;

import com.dalritor.server.ctswireless.function.setting.FreAdConfigurationActivity;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Opens the ad recommend setting page.
 */
public final class AdRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public AdRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The settings activity serves as the Context, so the new page opens on top of it.
        activity.startActivity(new Intent(activity, FreAdConfigurationActivity.class));
    }
}
