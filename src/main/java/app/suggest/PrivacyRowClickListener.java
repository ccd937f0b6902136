/*
 * Opens the privacy policy through the settings activity's openNewsPage, passing the translated
 * title text and the privacy link's resource id.
 */
package app.suggest;

import android.view.View;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Opens the privacy policy page.
 */
public final class PrivacyRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public PrivacyRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNewsPage(activity.getString(R.string.setting_privacy), R.string.privacy_url);
    }
}
