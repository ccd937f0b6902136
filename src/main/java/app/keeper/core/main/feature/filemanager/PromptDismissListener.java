/*
 * Records the dismissal in the app preferences first, then hides the prompt layout.
 */
package app.keeper.core.main.feature.filemanager;

import android.view.View;

import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;
import com.zenralix.policy.MPSharedPreferences;

/**
 * The prompt's close button: hides the prompt and keeps it away on later visits.
 */
public final class PromptDismissListener implements View.OnClickListener {
    private final MPSharedPreferences preferences;
    private final FreFileManagerDuplicateFileActivity activity;

    public PromptDismissListener(MPSharedPreferences preferences, FreFileManagerDuplicateFileActivity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // apply saves in the background without blocking the click; whatever reads this flag must
        // use exactly this key.
        preferences.edit().putBoolean("is_prompt_dupliate_file", true).apply();
        activity.getBinding().promptLayout.setVisibility(View.GONE);
    }
}
