/*
 * Runs the check once the task starts. It takes the network from the extra or from WifiUtils,
 * shows a status, stores NetworkEvaluator's verdict in secure and calls runDelayed. The
 * RunnableInfo then opens the result page after 1500 ms with either the secure provider or the
 * unencrypted-risk provider.
 */
package com.dalritor.server.ctswireless.function.networkevaluation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.result.FreResultActivity;

import lib.keeper.app.core.function.ads.AdsPage;
import lib.keeper.app.core.function.network.NetworkEvaluator;
import lib.keeper.app.core.function.network.WifiUtils;

/**
 * The security check of the Wi-Fi network in "key_wifi_entity" (else the connected one): its
 * outcome is kept by NetworkEvaluator and shown on the result page.
 */
public final class NetworkEvaluationActivity extends FreFeatureTaskActivity {
    public static final String KEY_WIFI_ENTITY = "key_wifi_entity";

    public boolean secure;

    @Override
    public String getPageTitle() {
        return "网络安全检测";
    }

    @Override
    public String getPageKey() {
        return "network_evaluation_page";
    }

    @NonNull
    @Override
    public AdsPage getBackDialogConfig() {
        return AdsPage.SECURITY_CHECK;
    }

    @Override
    public void runTask() {
        FreIWifiInfo wifi = getIntent().getParcelableExtra(KEY_WIFI_ENTITY);
        if (wifi == null) {
            // Falls back to the current network when no entity was passed.
            wifi = WifiUtils.currentWifi();
        }
        if (wifi == null) {
            // With no network at all, the outcome is shown and runDelayed is never called, so no
            // result page opens.
            showOutcome("未连接WiFi，无法检测");
            return;
        }
        showStatus("正在检测 " + wifi.getSsid() + " …");
        // secure must be set before runDelayed, because the runnable reads it only when it runs.
        secure = NetworkEvaluator.evaluate(this, wifi);
        runDelayed();
    }

    @NonNull
    @Override
    public RunnableInfo createRunnableInfo(@NonNull Context context) {
        return new RunnableInfo(() -> FreResultActivity.launch(this,
                secure ? new FreNetworkEvaluationResultProvider() : new FreNetworkEvaluationResultProvider("当前网络未加密，存在风险"),
                AdsPage.SECURITY_CHECK), 1500L, getPageKey());
    }
}
