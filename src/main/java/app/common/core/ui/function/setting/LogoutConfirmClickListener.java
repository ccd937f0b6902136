/*
 * Builds a two-option confirm dialog on tap and stores it on the activity; the positive option
 * runs logout. logout shows the activity's loading dialog and clears the app data on a background
 * thread. It then posts back to the main handler to dismiss the dialog, close every activity of
 * the task and end the process.
 */
package app.common.core.ui.function.setting;

import android.content.Context;
import android.os.Process;
import android.view.View;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.setting.FreLogoutActivity;

import kotlin.Unit;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;

/**
 * Asks before logging out; once confirmed, deletes the app's own data behind the progress dialog,
 * then leaves the app.
 */
public final class LogoutConfirmClickListener implements View.OnClickListener {
    private final FreLogoutActivity activity;

    public LogoutConfirmClickListener(FreLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cancel option carries no action of its own; only the positive option calls logout.
        activity.logoutDialog = new ConfirmDialog(activity.getString(R.string.logout_message),
                new DialogOption(activity.getString(R.string.dialog_cancel),
                        R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text),
                new DialogOption(activity.getString(R.string.dialog_ok),
                        R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text, this::logout));
        activity.logoutDialog.showInActivity(activity, "logout_dialog");
    }

    private Unit logout() {
        activity.loadingDialog.showInActivity(activity, "logout_task");
        Context context = activity.getApplicationContext();
        // Files and databases are deleted off the main thread, so the UI can keep drawing the
        // loading dialog meanwhile.
        new Thread(() -> {
            AppDataCleaner.clearAll(context);
            // Dialog and activity calls must run on the main thread, hence the post back through
            // the handler.
            activity.mainHandler.post(() -> {
                activity.loadingDialog.dismissSafely();
                activity.finishAffinity();
                // What the process still holds in memory goes with it; the next start is fresh.
                Process.killProcess(Process.myPid());
            });
        }, "logout").start();
        // Returns Unit so the method fits the option's Kotlin function type.
        return Unit.INSTANCE;
    }
}
