/*
 * Wipes the app's private storage and its app-specific external folders. clearAll first empties
 * each preferences file through the SharedPreferences API, then removes the files and folders with
 * deleteContents. deleteContents walks folders depth first and sums the bytes it frees.
 */
package app.common.core.ui.function.setting;

import android.content.Context;

import java.io.File;

/**
 * Deletes the app's own data on this device: its preferences, databases and files.
 */
public final class AppDataCleaner {
    private AppDataCleaner() {
    }

    /**
     * Empties every preferences file (also for instances already loaded) and deletes the files,
     * deletes every database, then empties the files and cache folders.
     */
    public static void clearAll(Context context) {
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] names = prefsDir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    // Strips the .xml suffix to get the name getSharedPreferences expects:
                    // settings.xml becomes settings.
                    String file = name.substring(0, name.length() - ".xml".length());
                    // commit writes synchronously, so the file is already empty on disk before
                    // deleteContents removes it.
                    context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        }
        deleteContents(prefsDir);
        for (String database : context.databaseList()) {
            context.deleteDatabase(database);
        }
        deleteContents(context.getFilesDir());
        deleteContents(context.getCacheDir());
        // The external folders are null when shared storage is unavailable, and deleteContents
        // returns 0 for them.
        deleteContents(context.getExternalFilesDir(null));
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Deletes what the folder holds and keeps the folder; returns the size of the files deleted.
     * A null or missing folder frees nothing.
     */
    public static long deleteContents(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return 0;
        }
        long freed = 0;
        for (File child : children) {
            if (child.isDirectory()) {
                // The folder is emptied first because File.delete removes only empty folders.
                // Removing the folder itself adds nothing to freed.
                freed += deleteContents(child);
                child.delete();
            } else {
                // The size is read before deleting, since a deleted file reports 0, and it counts
                // only if the delete succeeds.
                long size = child.length();
                if (child.delete()) {
                    freed += size;
                }
            }
        }
        return freed;
    }
}
