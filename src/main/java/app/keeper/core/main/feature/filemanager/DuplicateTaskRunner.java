/*
 * start runs the scan on a new thread and passes this object as the cancel signal, so
 * scanDuplicates polls the flag that cancel sets. The result is posted back to the main looper.
 * cancelled is volatile because the main thread writes it while the scan thread reads it.
 */
package app.keeper.core.main.feature.filemanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;

/**
 * Runs the duplicate scan on its own thread and hands the groups to callback on the main thread,
 * unless it was cancelled or callback was cleared first.
 */
public final class DuplicateTaskRunner implements Runnable, FileDataProvider.CancelSignal {

    public interface Callback {
        void onScanFinished(List<DuplicateGroup> groups);
    }

    public volatile Callback callback;

    private volatile boolean cancelled;
    private final FileDataProvider provider;
    private final File root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DuplicateTaskRunner(FileDataProvider provider, File root, Callback callback) {
        this.provider = provider;
        this.root = root;
        this.callback = callback;
    }

    public void start() {
        new Thread(this, "duplicate-scan").start();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        final List<DuplicateGroup> groups = provider.scanDuplicates(root, this);
        mainHandler.post(() -> {
            Callback target = callback;
            // Rechecked at delivery time. A scan cancelled mid-walk returns an empty list, and
            // this check keeps that list from being passed on as a real result.
            if (!cancelled && target != null) {
                target.onScanFinished(groups);
            }
        });
    }
}
