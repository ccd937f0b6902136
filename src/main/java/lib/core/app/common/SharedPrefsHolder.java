/*
 * Keeps one instance of the policy package's class of the same name, created when this class
 * loads.
 */
package lib.core.app.common;

/**
 * The process-wide holder of the preferences the policy manager watches; filled when the policy
 * manager starts.
 */
public final class SharedPrefsHolder {
    public static final app.policy.prefs.SharedPrefsHolder value = new app.policy.prefs.SharedPrefsHolder();

    private SharedPrefsHolder() {
    }
}
