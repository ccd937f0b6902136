/*
 * Deletes the contents of the internal and external cache folders through AppDataCleaner. It adds
 * the two byte counts that AppDataCleaner returns and shows the total in readable units in a short
 * toast.
 */
package app.suggest;

import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;

import app.common.core.ui.function.setting.AppDataCleaner;

/**
 * Empties the app's cache folders and says how much was freed.
 */
public final class ClearCacheRowClickListener implements View.OnClickListener {
    private final FreSettingActivity activity;

    public ClearCacheRowClickListener(FreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Internal cache is cleared first; the sum counts both folders.
        long freed = AppDataCleaner.deleteContents(activity.getCacheDir())
                + AppDataCleaner.deleteContents(activity.getExternalCacheDir());
        // formatFileSize scales the byte count to a unit such as kB or MB and formats it for the
        // context's locale.
        String size = Formatter.formatFileSize(activity, freed);
        Toast.makeText(activity, activity.getString(R.string.cache_cleared, size), Toast.LENGTH_SHORT).show();
    }
}
