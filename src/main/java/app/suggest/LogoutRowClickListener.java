/*
 * Launches FreLogoutActivity from the settings page through an explicit intent, using the held
 * settings activity as the Context.
 */
package app.suggest;

import android.content.Intent;
import android.view.View;

import com.dalritor.server.ctswireless.function.setting.FreLogoutActivity;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Opens the logout page.
 */
public final class LogoutRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public LogoutRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FreLogoutActivity.class));
    }
}
