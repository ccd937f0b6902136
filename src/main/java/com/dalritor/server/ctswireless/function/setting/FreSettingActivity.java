/*
 * Runs the settings screen. initViews shows a fixed version label and gives each settings row its
 * own click listener built with this activity. openNewsPage lets callers open a web page whose
 * address comes from a string resource. onAfterCreate reads the setting_native_express policy to
 * decide whether an ad is due, and onDestroy empties the ad container.
 */
package com.dalritor.server.ctswireless.function.setting;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.function.outside.NewsWebActivity;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import app.ads.dialog.BaseViewModel;
import app.common.core.ui.databinding.SettingBinding;
import app.suggest.AdRowClickListener;
import app.suggest.ClearCacheRowClickListener;
import app.suggest.FeedbackRowClickListener;
import app.suggest.HelpRowClickListener;
import app.suggest.LogoutRowClickListener;
import app.suggest.PrivacyRowClickListener;
import app.suggest.RateRowClickListener;
import app.suggest.ShareRowClickListener;
import app.suggest.UpdateRowClickListener;
import app.suggest.VersionRowClickListener;

import app.common.Analytics;
import lib.sdk.ads.AdSdk;

import java.util.Objects;

public final class FreSettingActivity extends FreBaseActivity<BaseViewModel, SettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.setting;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Resolves urlRes to a string and passes it, with the title, as the "url" and "title" extras
     * to NewsWebActivity. CLEAR_TOP brings an existing NewsWebActivity in the task to the top and
     * closes the activities above it, instead of stacking another copy.
     */
    public final void openNewsPage(String title, int urlRes) {
        String url = getResources().getString(urlRes);
        Intent intent = new Intent(this, NewsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes whatever views were added to adContainer, so they are not left attached once the
        // page is destroyed.
        getBinding().adContainer.removeAllViews();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initViews() {
        // The version label is a literal, so it does not follow the version of the installed
        // package.
        getBinding().versionText.setText("版本号：1.0.220114.1641");
        getBinding().clearCacheRow.setOnClickListener(new ClearCacheRowClickListener(this));
        getBinding().rateRow.setOnClickListener(new RateRowClickListener(this));
        getBinding().versionRow.setOnClickListener(new VersionRowClickListener(this));
        getBinding().privacyRow.setOnClickListener(new PrivacyRowClickListener(this));
        getBinding().shareRow.setOnClickListener(new ShareRowClickListener(this));
        getBinding().logoutRow.setOnClickListener(new LogoutRowClickListener(this));
        getBinding().updateRow.setOnClickListener(new UpdateRowClickListener(this));
        getBinding().helpRow.setOnClickListener(new HelpRowClickListener(this));
        getBinding().feedbackRow.setOnClickListener(new FeedbackRowClickListener(this));
        getBinding().adRow.setOnClickListener(new AdRowClickListener(this));
        Analytics.logEvent("event_setting_page_show");
    }

    @Override
    public void onAfterCreate() {
        PolicyPreferences preferences = PolicyManager.get().getPreference("setting_native_express");
        // showAd turns true only when key_enable is true and key_interval is either absent or
        // expired. For example, enabled with a null interval gives true, enabled with an unexpired
        // interval gives false, and disabled gives false in every case.
        boolean showAd = false;
        // Any exception from the policy reads, including a null preferences object, leaves showAd
        // false.
        try {
            boolean enabled = preferences.getBoolean("key_enable", false);
            PolicyPreferences.TimeInterval timeInterval = preferences.getTimeInterval("key_interval");
            if (enabled && (timeInterval == null || timeInterval.isIntervalExpired())) {
                showAd = true;
            }
        } catch (Exception e) {
            // policy not readable: the ad stays off
        }
        if (showAd) {
            Objects.requireNonNull(AdSdk.instance);
        }
    }
}
