/*
 * Reads and clears the activity's selectedItems, selectedGroups and allSelected, the same state
 * the page itself changes on the main thread. The count shown in the dialog is taken at click
 * time, while deleteSelected reads the selection again when the user confirms.
 */
package app.keeper.core.main.feature.filemanager;

import android.view.View;
import android.widget.Toast;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.keeper.core.main.common.file.scan.model.FileItem;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;
import kotlin.Unit;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;
import support.util.ValueUtils;

/**
 * The delete button: after a confirmation, deletes the selected files, takes them out of their
 * groups and tells how much space was freed.
 */
public final class DeleteClickListener implements View.OnClickListener {
    private final FreFileManagerDuplicateFileActivity activity;

    public DeleteClickListener(FreFileManagerDuplicateFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int count = activity.selectedItems.size();
        if (count == 0) {
            return;
        }
        DialogOption cancel = new DialogOption("取消", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text);
        // The lambda returns Unit because DialogOption takes a Kotlin function, and deletion runs
        // only if this option is picked.
        DialogOption delete = new DialogOption("删除", R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text, () -> {
            deleteSelected();
            return Unit.INSTANCE;
        });
        new ConfirmDialog("确定删除选中的" + count + "个文件吗？", cancel, delete).showInActivity(activity, "delete_dialog");
    }

    private void deleteSelected() {
        List<FileItem> gone = new ArrayList<>();
        long freed = 0L;
        for (FileItem item : activity.selectedItems) {
            File file = new File(item.info.getPath());
            // Only a successful delete adds to freed. For example, with two 3 MB copies where one
            // delete fails, 3 MB is reported.
            if (file.delete()) {
                freed += item.info.getSize();
            }
            // Checked apart from delete's result, so a file that was already missing also counts
            // as gone and leaves its group.
            if (!file.exists()) {
                gone.add(item);
            }
        }
        // The selection is cleared before removeFiles publishes. The observer therefore computes
        // allSelected from an empty selectedGroups.
        activity.selectedItems.clear();
        activity.selectedGroups.clear();
        activity.allSelected = false;
        // The provider publishes the groups that are left; the list's observer refreshes the page.
        FileDataProvider.INSTANCE.removeFiles(gone);
        Toast.makeText(activity, "已释放" + ValueUtils.formatFileSize(freed), Toast.LENGTH_SHORT).show();
    }
}
