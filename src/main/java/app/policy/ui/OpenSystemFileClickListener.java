/*
 * Click handler that ignores the clicked view and only forwards the click to the activity's
 * openSystemFile method.
 */
package app.policy.ui;

import android.view.View;

import com.zenralix.policy.AdConfigurationActivity;

public class OpenSystemFileClickListener implements View.OnClickListener {
    public final AdConfigurationActivity activity;

    public OpenSystemFileClickListener(AdConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSystemFile();
    }
}
