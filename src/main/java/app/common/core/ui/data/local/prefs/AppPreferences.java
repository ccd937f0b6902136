/*
 * Holds one SharedPreferences instance for the file named by FILE_NAME, created once when the
 * class loads and shared by every caller.
 */
package app.common.core.ui.data.local.prefs;

import android.content.SharedPreferences;

import com.zenralix.policy.MPSharedPreferences;

/**
 * The app's user choices (the ad recommend switch), in one SharedPreferences file, reached on the
 * application context of the moment.
 */
public final class AppPreferences {
    public static final String FILE_NAME = "app_preferences";
    public static final SharedPreferences preferences = new MPSharedPreferences(null, FILE_NAME);

    private AppPreferences() {
    }
}
