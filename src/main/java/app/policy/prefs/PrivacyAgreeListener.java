/*
 * Triggers one immediate policy update, tagged with source privacy_agree, the first time any
 * preference change finds privacy agreed. The changed key is ignored. The handled flag is set only
 * after updateNow returns, and from then on later changes do nothing.
 */
package app.policy.prefs;

import android.content.SharedPreferences;

import common.util.PrivacySettings;

import java.util.HashMap;

public final class PrivacyAgreeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PolicyManagerImpl policyManager;

    public PrivacyAgreeListener(PolicyManagerImpl policyManager) {
        this.policyManager = policyManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!policyManager.privacyAgreeHandled && PrivacySettings.isPrivacyAgreed(policyManager.context)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "privacy_agree");
            policyManager.updateNow(params);
            policyManager.privacyAgreeHandled = true;
        }
    }
}
