/*
 * Looks up the installed versionName through PackageManager and shows it in a short toast.
 */
package app.suggest;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

/**
 * Shows the installed version.
 */
public final class VersionRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public VersionRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String version;
        try {
            // Flags 0 asks for the basic package info only.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package is not found, and then the tap shows nothing.
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.version_current, version), Toast.LENGTH_SHORT).show();
    }
}
