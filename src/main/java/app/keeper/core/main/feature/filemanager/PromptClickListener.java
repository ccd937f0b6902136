/*
 * Hides the prompt layout through the activity's binding and writes nothing to preferences, so
 * unlike PromptDismissListener the prompt can return on the next visit.
 */
package app.keeper.core.main.feature.filemanager;

import android.view.View;

import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;

/**
 * The prompt's confirm button: hides the prompt for this visit only.
 */
public final class PromptClickListener implements View.OnClickListener {
    private final FreFileManagerDuplicateFileActivity activity;

    public PromptClickListener(FreFileManagerDuplicateFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getBinding().promptLayout.setVisibility(View.GONE);
    }
}
