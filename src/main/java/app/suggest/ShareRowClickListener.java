/*
 * Builds a plain-text ACTION_SEND intent with a share line that names the app and carries its
 * market link, and hands it to the system chooser.
 */
package app.suggest;

import android.content.Intent;
import android.view.View;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Shares a line about the app with its market link, through the system chooser.
 */
public final class ShareRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public ShareRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = activity.getString(R.string.market_url, activity.getPackageName());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // share_text takes two arguments: the app name and the market link built above.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getString(R.string.app_name), link));
        // createChooser shows the system picker every time, not a default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }
}
