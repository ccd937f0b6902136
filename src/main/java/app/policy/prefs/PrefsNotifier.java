/*
 * Runnable that replays preference-change callbacks to a set of listeners, passing the holder's
 * preferences. With a null key collection, each listener gets a single call with a null key, which
 * signals that everything may have changed. Otherwise each listener is called once per key, in the
 * collection's iteration order.
 */
package app.policy.prefs;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PrefsNotifier implements Runnable {
    public final SharedPrefsHolder holder;
    public final Set listeners;
    public final Collection keys;

    public PrefsNotifier(SharedPrefsHolder holder, Set listeners, Collection keys) {
        this.holder = holder;
        this.listeners = listeners;
        this.keys = keys;
    }

    @Override
    public final void run() {
        for (Object listener : listeners) {
            if (keys == null) {
                ((SharedPreferences.OnSharedPreferenceChangeListener) listener).onSharedPreferenceChanged(holder.preferences, null);
            } else {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    ((SharedPreferences.OnSharedPreferenceChangeListener) listener).onSharedPreferenceChanged(holder.preferences, (String) it.next());
                }
            }
        }
    }
}
