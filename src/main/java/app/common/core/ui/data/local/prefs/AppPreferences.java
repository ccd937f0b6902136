package app.common.core.ui.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import app.library.AppContextHolder;

/**
 * The app's user choices (the ad recommend switch), in one SharedPreferences file. The file is
 * looked up on the application context at each call, so the static field can be read before the
 * app has started and always reaches the current application.
 */
public final class AppPreferences implements SharedPreferences {
    public static final String FILE_NAME = "app_preferences";

    public static final SharedPreferences preferences = new AppPreferences();

    private AppPreferences() {
    }

    private static SharedPreferences file() {
        return AppContextHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, ?> getAll() {
        return file().getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return file().getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return file().getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return file().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return file().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return file().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return file().getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return file().contains(key);
    }

    @Override
    public Editor edit() {
        return file().edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
