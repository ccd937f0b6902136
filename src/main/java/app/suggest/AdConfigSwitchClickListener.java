/*
 * Toggles the ad recommend switch on the configuration page. The activity's recommendEnabled field
 * is the single source of the state: the listener reads and flips it, then mirrors it to the
 * view's selected state, the preferences and AdSdk.
 */
package app.suggest;

import android.view.View;

import com.dalritor.server.ctswireless.function.setting.FreAdConfigurationActivity;

import app.common.core.ui.data.local.prefs.AppPreferences;
import lib.sdk.ads.AdSdk;

/**
 * Flips the ad recommend switch, keeps the new value and tells the ad SDK.
 */
public final class AdConfigSwitchClickListener implements View.OnClickListener {
    private final FreAdConfigurationActivity activity;

    public AdConfigSwitchClickListener(FreAdConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean enabled = !activity.recommendEnabled;
        activity.recommendEnabled = enabled;
        view.setSelected(enabled);
        // Saved with apply() before the SDK call, so the stored value already matches when AdSdk
        // is told.
        AppPreferences.preferences.edit().putBoolean("is_show_allow_recommend_switch", enabled).apply();
        AdSdk.instance.showRecommendSwitch(enabled);
    }
}
