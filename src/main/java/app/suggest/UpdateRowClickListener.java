/*
 * Answers a tap on the update row with a short toast saying the app is current; it makes no check
 * of any kind.
 */
package app.suggest;

import android.view.View;
import android.widget.Toast;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Says the installed version is the newest.
 */
public final class UpdateRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public UpdateRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
    }
}
