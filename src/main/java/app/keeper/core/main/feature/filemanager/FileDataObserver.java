/*
 * activity.runningTask guards against starting a second scan. The task's callback clears it before
 * publishing, so the publish that arrives back here finds no task running.
 */
package app.keeper.core.main.feature.filemanager;

import android.os.Environment;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;

import java.util.ArrayList;
import java.util.List;

import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;

/**
 * Fills the duplicate list from the provider's groups. Null groups (after a reset) start a scan
 * of the external storage, unless one already runs; its result is published and comes back here.
 */
public final class FileDataObserver implements Observer<List<DuplicateGroup>> {
    private final FreFileManagerDuplicateFileActivity activity;

    public FileDataObserver(FreFileManagerDuplicateFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DuplicateGroup> groups) {
        if (groups == null) {
            // A second null while a scan is running is ignored, because that scan's publish will
            // refresh the page.
            if (activity.runningTask == null) {
                DuplicateTaskRunner task = new DuplicateTaskRunner(FileDataProvider.INSTANCE,
                        Environment.getExternalStorageDirectory(), result -> {
                            // Cleared before publish, because setValue notifies active observers
                            // synchronously and this observer runs inside that call.
                            activity.runningTask = null;
                            FileDataProvider.INSTANCE.publish(result);
                        });
                activity.runningTask = task;
                task.start();
            }
            return;
        }
        // The adapter gets its own list that holds the same group objects.
        activity.listAdapter.setItems(new ArrayList<Object>(groups));
        // True only when every group is in selectedGroups. An empty list is never all-selected: 0
        // groups and 0 selected give false.
        activity.allSelected = !groups.isEmpty() && activity.selectedGroups.size() == groups.size();
        activity.listAdapter.notifyDataSetChanged();
        activity.updateDeleteView();
        activity.getBinding().setSelectAll(activity.allSelected);
    }
}
