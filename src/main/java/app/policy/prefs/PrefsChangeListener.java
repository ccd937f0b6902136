/*
 * Keeps the policy manager's strict-verify and Android-ID flags in step with shared preferences.
 * Any change to either flag is pushed into the privacy settings. When a flag is relaxed after
 * initialization, the listener asks the manager for an immediate update. A null or empty key
 * rereads both flags, which matches the null-key call PrefsNotifier makes for a full refresh.
 */
package app.policy.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import common.util.PrivacySettings;

import java.util.HashMap;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PolicyManagerImpl policyManager;

    public PrefsChangeListener(PolicyManagerImpl policyManager) {
        this.policyManager = policyManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean oldStrictMode = policyManager.strictVerifyMode;
        // Strict mode defaults to on when the preference is absent.
        if (TextUtils.isEmpty(key) || TextUtils.equals(key, "strict_verify_mode")) {
            policyManager.strictVerifyMode = policyManager.preferences.getBoolean("strict_verify_mode", true);
        }
        boolean oldDisableAndroidId = policyManager.disableAndroidId;
        if (TextUtils.isEmpty(key) || TextUtils.equals(key, "disable_android_id")) {
            policyManager.disableAndroidId = policyManager.preferences.getBoolean("disable_android_id", false);
        }
        boolean strictMode = policyManager.strictVerifyMode;
        if (strictMode != oldStrictMode || policyManager.disableAndroidId != oldDisableAndroidId) {
            // An update is requested only when a restriction was switched off.
            boolean needUpdate = false;
            if (strictMode != oldStrictMode) {
                // Takes the old value, so switching from true to false requests an update and
                // switching from false to true does not.
                needUpdate = oldStrictMode;
                PrivacySettings.setStrictVerifyMode(policyManager.context, strictMode);
                policyManager.log("PolicyManagerImpl onSharedPreferenceChanged setStrictVerifyMode:" + policyManager.strictVerifyMode);
            }
            boolean disableAndroidId = policyManager.disableAndroidId;
            if (disableAndroidId != oldDisableAndroidId) {
                // OR-ed in so that switching off either flag is enough. For example, strict mode
                // unchanged and Android ID going from true to false still sets it.
                needUpdate |= oldDisableAndroidId;
                PrivacySettings.setDisableAndroidID(policyManager.context, disableAndroidId);
                policyManager.log("PolicyManagerImpl onSharedPreferenceChanged setDisableAndroidID:" + policyManager.disableAndroidId);
            }
            // The source tag records the current strict state, e.g. strict_mode_false after strict
            // mode was turned off.
            if (policyManager.initialized && needUpdate) {
                HashMap<String, String> params = new HashMap<>();
                params.put("source", "strict_mode_" + policyManager.strictVerifyMode);
                policyManager.updateNow(params);
            }
        }
    }
}
