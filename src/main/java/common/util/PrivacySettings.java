package common.util;

import android.content.Context;

import com.zenralix.policy.MPSharedPreferences;

/**
 * The privacy state, kept in the app's preferences store: whether the user agreed to the privacy
 * policy, and the strict verify mode and Android-ID flag as last applied by the policy manager.
 */
public final class PrivacySettings {
    private PrivacySettings() {
    }

    public static boolean isPrivacyAgreed(Context context) {
        return new MPSharedPreferences(context).getBoolean("privacy_agreed", false);
    }

    public static void setPrivacyAgreed(Context context) {
        new MPSharedPreferences(context).edit().putBoolean("privacy_agreed", true).apply();
    }

    public static boolean isStrictVerifyMode(Context context) {
        return new MPSharedPreferences(context).getBoolean("privacy_strict_verify_mode", true);
    }

    public static void setStrictVerifyMode(Context context, boolean strict) {
        new MPSharedPreferences(context).edit().putBoolean("privacy_strict_verify_mode", strict).apply();
    }

    public static void setDisableAndroidID(Context context, boolean disable) {
        new MPSharedPreferences(context).edit().putBoolean("privacy_disable_android_id", disable).apply();
    }
}
