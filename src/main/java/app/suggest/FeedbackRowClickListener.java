/*
 * Launches FreSuggestActivity from the settings page through an explicit intent, using the held
 * settings activity as the Context.
 */
package app.suggest;

import android.content.Intent;
import android.view.View;

import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;
import com.dalritor.server.ctswireless.function.setting.FreSuggestActivity;

/**
 * Opens the feedback page.
 */
public final class FeedbackRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public FeedbackRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FreSuggestActivity.class));
    }
}
