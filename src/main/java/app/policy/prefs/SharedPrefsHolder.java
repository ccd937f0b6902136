/*
 * One public field, set by PolicyManagerImpl.start before its replay runs.
 */
package app.policy.prefs;

import android.content.SharedPreferences;

/**
 * Holds the preferences whose changes PrefsNotifier replays to its listeners.
 */
public final class SharedPrefsHolder {
    public SharedPreferences preferences;
}
