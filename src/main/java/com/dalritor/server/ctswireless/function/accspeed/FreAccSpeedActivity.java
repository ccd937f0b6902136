/*
 * Runs the phone acceleration as a feature task. runTask asks the system to end other apps'
 * background processes, keeps the count in trimmed, records the run with AccSpeedChecker, and then
 * hands over after 1.5 seconds to a result page whose message depends on that count. Starter is
 * the entry point. Within AccSpeedChecker's interval it opens the result page directly instead of
 * starting a new run, and otherwise it launches this page with the caller's source and extras.
 */
package com.dalritor.server.ctswireless.function.accspeed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;
import com.dalritor.server.ctswireless.function.result.FreResultActivity;

import java.util.List;

import app.common.Analytics;
import lib.keeper.app.core.function.ads.AdsPage;
import lib.keeper.app.core.function.speed.AccSpeedChecker;

/**
 * The acceleration: ends the background processes of other apps, records the time for
 * AccSpeedChecker, then shows the result page.
 */
public final class FreAccSpeedActivity extends FreFeatureTaskActivity {
    /**
     * Shared starter instance, so callers need no instance of the activity to open it.
     */
    public static final Starter STARTER = new Starter();

    /**
     * Holds the count from the last runTask. createRunnableInfo reads it to choose the result
     * message.
     */
    public int trimmed;

    @Override
    public String getPageTitle() {
        return "手机加速";
    }

    @Override
    public String getPageKey() {
        return "accelerate_page";
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // String.valueOf turns a missing source into the text "null" instead of passing a null
        // parameter.
        Analytics.logEventWithParam("event_accelerate_page_show", "source", String.valueOf(bundle.getString("source")));
    }

    @Override
    public void runTask() {
        showStatus("正在清理后台应用…");
        // trimmed has to be set before runDelayed, because the task from createRunnableInfo reads
        // it.
        trimmed = trimBackgroundProcesses(this);
        // Recording right after the trim starts AccSpeedChecker's interval, so a Starter call
        // within it goes straight to the result page.
        AccSpeedChecker.recordOptimized(this);
        runDelayed();
    }

    /**
     * After a short pause on the progress, the result page.
     */
    @NonNull
    @Override
    public RunnableInfo createRunnableInfo(@NonNull Context context) {
        // The message is chosen from trimmed: 3 gives "已清理 3 个后台应用", and 0 gives "手机已是最佳状态". The
        // launch waits 1500 ms.
        return new RunnableInfo(() -> FreResultActivity.launch(this,
                new FreAccSpeedResultProvider(trimmed > 0 ? "已清理 " + trimmed + " 个后台应用" : "手机已是最佳状态"),
                AdsPage.ACCELERATE), 1500L, getPageKey());
    }

    /**
     * Asks the system to end the background processes of the other running apps; returns how many
     * apps were asked for.
     */
    public static int trimBackgroundProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        int count = 0;
        // With no process list, nothing is ended and the count is 0.
        if (processes == null) {
            return count;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process without a package list is skipped.
            if (process.pkgList == null) {
                continue;
            }
            for (String packageName : process.pkgList) {
                // The app's own package is excluded, so it never ends itself.
                if (!packageName.equals(context.getPackageName())) {
                    manager.killBackgroundProcesses(packageName);
                    // The count rises once per package name in each process's list. For processes
                    // [own, x] and [y, z] it returns 3, and a package listed in two processes
                    // counts twice.
                    count++;
                }
            }
        }
        return count;
    }

    public static final class Starter {
        /**
         * Within AccSpeedChecker's interval since the last run, the result page instead of a new run.
         */
        public void start(Context context, String source, Bundle extras) {
            // The check happens before any intent is built, so a recent run shows a fixed message
            // and no new trim takes place.
            if (AccSpeedChecker.hasOptimized(context)) {
                FreResultActivity.launch(context, new FreAccSpeedResultProvider("您已经优化过了"), AdsPage.ACCELERATE);
                return;
            }
            Intent intent = new Intent(context, FreAccSpeedActivity.class).putExtra("source", source);
            // Extras are merged after source, so an extras bundle with its own source key replaces
            // it.
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
