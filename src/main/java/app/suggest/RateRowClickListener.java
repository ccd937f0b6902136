/*
 * Sends an ACTION_VIEW intent for the app's market link so a market app can show its page, and
 * falls back to a toast when nothing handles it.
 */
package app.suggest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Opens the app's page in a market app; says so when no market app answers.
 */
public final class RateRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public RateRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // market_url is a format string filled with the package name, so the link follows the
        // installed app id.
        Uri page = Uri.parse(activity.getString(R.string.market_url, activity.getPackageName()));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.market_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
