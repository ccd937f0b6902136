/*
 * The Wi-Fi list page. onAfterCreate asks the view model to scan and attaches a native ad loader
 * to the lifecycle. onViewReady routes the network list to one observer and connects another that
 * finishes the page when Wi-Fi turns off. On a tap the adapter calls openWifi, which picks a page
 * and passes the network in KEY_WIFI_ENTITY.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.function.ads.FreAdNativeLifecycleLoader;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.databinding.WifiListBinding;
import app.wifi.list.StatusBarHeightSupplier;
import app.wifi.list.WifiListFinishObserver;
import app.wifi.list.WifiListObserver;
import lib.app.core.base.ads.loader.NativeAdResultDelegate;
import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdResult;

/**
 * The Wi-Fi networks around, from the scan results. A tap opens the network's details, or the
 * password page to join a secured network that is not connected.
 */
public class FreWifiListActivity extends FreBaseActivity<WifiListViewModel, WifiListBinding> {
    /**
     * The extra that carries the network (a FreIWifiInfo) to the detail and password pages.
     */
    public static final String KEY_WIFI_ENTITY = "key_wifi_entity";

    /**
     * Names the ad placement that is given to the loader.
     */
    public static final String AD_PAGE = "page_wifi_list_native";

    /**
     * Created in initViews; it is public and null until then.
     */
    public WifiListAdapter mWifiListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.wifi_list;
    }

    @Override
    public Class<WifiListViewModel> getViewModelClass() {
        return WifiListViewModel.class;
    }

    @Override
    public void initViews() {
        mWifiListAdapter = new WifiListAdapter(this::openWifi);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(mWifiListAdapter);
    }

    @Override
    public void onViewReady() {
        getViewModel().wifiList.observe(this, new WifiListObserver(this));
        getViewModel().wifiOff.observe(this, new WifiListFinishObserver(this));
    }

    @Override
    public void onAfterCreate() {
        getViewModel().scan();
        // A native ad below the status bar, while the page's policy allows one.
        FreAdNativeLifecycleLoader loader = new FreAdNativeLifecycleLoader(AD_PAGE, this, new ShowingAdDelegate(), new StatusBarHeightSupplier(this), false);
        // Registering the loader as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(loader);
        loader.showAd();
    }

    /** Shows a loaded ad over the page, where the SDK places it. */
    private final class ShowingAdDelegate implements NativeAdResultDelegate {
        @Override
        public void onLoaded(AdHolder<AdResult> holder) {
            // The holder may hold no result, and only a present one is shown.
            AdResult ad = holder.get();
            if (ad != null) {
                ad.show(FreWifiListActivity.this);
            }
        }

        @Override
        public void onCanceled(AdEvent event) {
        }

        @Override
        public void onError(AdEvent event) {
        }

        @Override
        public void release() {
        }
    }

    public void openWifi(FreIWifiInfo wifi) {
        // An open network, or a secured one that is already connected, goes to the details; a
        // secured network that is not connected goes to the password page.
        Class<?> page = wifi.isSecured() && !wifi.isConnected() ? FreWifiPwdInputActivity.class : FreWifiDetailActivity.class;
        // The network travels as a Parcelable extra, and both target pages read it back under the
        // same key.
        startActivity(new Intent(this, page).putExtra(KEY_WIFI_ENTITY, wifi));
    }
}
