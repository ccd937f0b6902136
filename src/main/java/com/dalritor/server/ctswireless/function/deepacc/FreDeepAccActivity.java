/*
 * Runs once the task starts. It sums the bytes under the internal and external cache folders while
 * deleting them, asks FreAccSpeedActivity.trimBackgroundProcesses to end background apps, and
 * shows both figures as the outcome.
 */
package com.dalritor.server.ctswireless.function.deepacc;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity;

import java.io.File;

/**
 * Deep acceleration: empties the app's caches and ends the background processes of other apps.
 */
public final class FreDeepAccActivity extends FreFeatureTaskActivity {

    public static void launch(Activity activity, String source) {
        activity.startActivity(new Intent(activity, FreDeepAccActivity.class).putExtra("source", source));
    }

    @Override
    public String getPageTitle() {
        return "深度加速";
    }

    @Override
    public String getPageKey() {
        return "deep_acc_page";
    }

    @Override
    public void runTask() {
        // getExternalCacheDir may return null, and delete counts that as 0 bytes.
        long freed = delete(getCacheDir()) + delete(getExternalCacheDir());
        int trimmed = FreAccSpeedActivity.trimBackgroundProcesses(this);
        showOutcome("已清理缓存 " + Formatter.formatFileSize(this, freed) + "\n已结束 " + trimmed + " 个后台应用");
    }

    /**
     * Deletes what is inside the folder; returns the bytes freed.
     */
    static long delete(File dir) {
        // A null or unreadable folder gives null here and counts as 0.
        File[] files = dir == null ? null : dir.listFiles();
        long freed = 0;
        if (files == null) {
            return freed;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The recursion empties a subfolder before the delete below, because a folder can
                // only be deleted when it is empty.
                freed += delete(file);
            } else {
                freed += file.length();
            }
            file.delete();
        }
        return freed;
    }
}
