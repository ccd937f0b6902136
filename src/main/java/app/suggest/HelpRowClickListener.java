/*
 * Opens the help page through the settings activity's openNewsPage, passing the translated title
 * text and the resource id of the help link.
 */
package app.suggest;

import android.view.View;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Opens the help page.
 */
public final class HelpRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public HelpRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNewsPage(activity.getString(R.string.setting_help), R.string.help_url);
    }
}
