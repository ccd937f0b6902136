/*
 * Wraps a private SharedPreferences file named settings_store behind a lazily made singleton with
 * typed long and int accessors. On every call, getInstance compares the held context with
 * AppContextHolder's current one and rebuilds the store when they differ. Writes use apply(), so a
 * write returns at once and reaches disk later, while reads through the same preferences see it
 * immediately.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.library.AppContextHolder;

/**
 * The app's own settings (times of the last runs, the traffic warning), kept in one
 * SharedPreferences file.
 */
public final class SettingsStore {
    /**
     * volatile so the unlocked first read in getInstance sees a fully built store.
     */
    private static volatile SettingsStore instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    /**
     * The store of the context in AppContextHolder (made again if that context is replaced, as
     * each test's application replaces it).
     */
    public static SettingsStore getInstance() {
        Context context = AppContextHolder.getContext();
        SettingsStore store = instance;
        // Double-checked: the fast path takes no lock, and the check repeats inside the lock so
        // that threads racing on a new context build only one store.
        if (store == null || store.context != context) {
            synchronized (SettingsStore.class) {
                store = instance;
                if (store == null || store.context != context) {
                    store = new SettingsStore(context);
                    instance = store;
                }
            }
        }
        return store;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply() updates the in-memory values at once and saves to disk in the background,
        // without reporting the result.
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
