/*
 * A password page for joining one secured network. readArguments stores the network from the
 * extra. initViews closes the page when there is none; otherwise it shows the SSID and wires the
 * connect button. connect asks the view model to join and shows a toast on a false return. The
 * joined value, watched from onViewReady, drives the end of the page.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.WifiPwdInputBinding;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

import app.wifi.list.PwdInputFinishObserver;

/**
 * Asks the password of a secured network (extra FreWifiListActivity.KEY_WIFI_ENTITY) and joins it;
 * the page ends once the network is joined. An empty password is refused.
 */
public class FreWifiPwdInputActivity extends FreBaseActivity<WifiPwdInputViewModel, WifiPwdInputBinding> {
    private FreIWifiInfo wifi;

    @Override
    public int getLayoutId() {
        return R.layout.wifi_pwd_input;
    }

    @Override
    public Class<WifiPwdInputViewModel> getViewModelClass() {
        return WifiPwdInputViewModel.class;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        wifi = bundle.getParcelable(FreWifiListActivity.KEY_WIFI_ENTITY);
    }

    @Override
    public void initViews() {
        // readArguments must run before this, because a null network leaves nothing to join and
        // the page closes before any view is wired.
        if (wifi == null) {
            finish();
            return;
        }
        getBinding().tvSsid.setText(wifi.getSsid());
        getBinding().btnConnect.setOnClickListener(v -> connect());
    }

    @Override
    public void onViewReady() {
        getViewModel().joined.observe(this, new PwdInputFinishObserver(this));
    }

    void connect() {
        // The text is taken as typed, spaces included, so only a zero-length field is refused.
        String password = getBinding().etPassword.getText().toString();
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A false return is the only failure reported here; success ends the page through the
        // joined observer, not through this call.
        if (!getViewModel().join(wifi, password)) {
            Toast.makeText(this, "连接失败", Toast.LENGTH_SHORT).show();
        }
    }
}
