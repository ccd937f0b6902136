/*
 * Resolves the password prompt's SSID text, password field and connect button once, under the
 * root, at construction. The binding keeps no password itself, only the EditText that holds it.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout wifi_pwd_input.
 */
public class WifiPwdInputBinding extends LayoutBinding {
    public final TextView tvSsid;
    public final EditText etPassword;
    public final Button btnConnect;

    public WifiPwdInputBinding(Object component, View root) {
        super(component, root);
        tvSsid = root.findViewById(R.id.tv_ssid);
        etPassword = root.findViewById(R.id.et_password);
        btnConnect = root.findViewById(R.id.btn_connect);
    }
}
