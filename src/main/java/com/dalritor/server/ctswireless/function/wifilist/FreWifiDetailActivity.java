/*
 * A detail page for one Wi-Fi network. readArguments takes the network from the KEY_WIFI_ENTITY
 * extra, titles the page with its SSID and passes it to the view model, which builds the rows.
 * onViewReady hands the rows to a list observer and connects a second observer that finishes the
 * page when Wi-Fi goes off.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.WifiDetailBinding;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.wifi.list.WifiDetailFinishObserver;
import app.wifi.list.WifiDetailListObserver;

/**
 * The details of one network (extra FreWifiListActivity.KEY_WIFI_ENTITY): name, BSSID, security,
 * signal and state.
 */
public class FreWifiDetailActivity extends FreBaseActivity<WifiDetailViewModel, WifiDetailBinding> {
    /**
     * Created in initViews and null before that.
     */
    public WifiDetailAdapter wifiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.wifi_detail;
    }

    @Override
    public Class<WifiDetailViewModel> getViewModelClass() {
        return WifiDetailViewModel.class;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // A missing extra leaves the title and rows empty; the page stays open.
        FreIWifiInfo wifi = bundle.getParcelable(FreWifiListActivity.KEY_WIFI_ENTITY);
        if (wifi != null) {
            getBinding().tvTitle.setText(wifi.getSsid());
            getViewModel().setWifi(wifi);
        }
    }

    @Override
    public void initViews() {
        wifiAdapter = new WifiDetailAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(wifiAdapter);
    }

    @Override
    public void onViewReady() {
        // LiveData hands a new observer its latest value, so rows already set from readArguments
        // still reach the list.
        getViewModel().rows.observe(this, new WifiDetailListObserver(this));
        getViewModel().wifiOff.observe(this, new WifiDetailFinishObserver(this));
    }
}
