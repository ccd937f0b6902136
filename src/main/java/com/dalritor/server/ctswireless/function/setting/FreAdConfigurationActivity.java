/*
 * Shows the ad-recommendation settings page and logs a page-show event. The switch's selected
 * state comes from the stored preference, which defaults to true when unset. Clicks on the switch
 * go to an AdConfigSwitchClickListener that is given this activity.
 */
package com.dalritor.server.ctswireless.function.setting;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;

import app.ads.dialog.BaseViewModel;
import app.common.core.ui.data.local.prefs.AppPreferences;
import app.common.core.ui.databinding.AdConfigBinding;
import app.suggest.AdConfigSwitchClickListener;

import app.common.Analytics;

public final class FreAdConfigurationActivity extends FreBaseActivity<BaseViewModel, AdConfigBinding> {
    /**
     * Read once when the activity is constructed, not each time initViews runs. The field is
     * public and not final.
     */
    public boolean recommendEnabled = AppPreferences.preferences.getBoolean("is_show_allow_recommend_switch", true);

    @Override
    public int getLayoutId() {
        return R.layout.ad_config;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initViews() {
        Analytics.logEvent("event_ad_config_page_show");
        getBinding().adSwitch.setSelected(this.recommendEnabled);
        getBinding().adSwitch.setOnClickListener(new AdConfigSwitchClickListener(this));
    }
}
