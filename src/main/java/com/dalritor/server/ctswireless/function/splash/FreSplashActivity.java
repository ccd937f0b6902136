/*
 * A gate for the privacy agreement at launch. onCreate goes straight to the main screen when
 * PrivacySettings already records consent; otherwise it shows a confirm dialog that cannot be
 * cancelled, whose two options call leave or agree. agree stores consent before openMain runs, so
 * later starts skip the dialog. Both paths finish this activity.
 */
package com.dalritor.server.ctswireless.function.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.main.FreMainActivity;

import common.util.PrivacySettings;
import kotlin.Unit;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;

/**
 * The start page: on the first start asks for the privacy agreement ("不同意" leaves the app), then
 * goes on to the main screen and closes.
 */
public final class FreSplashActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrivacySettings.isPrivacyAgreed(this)) {
            openMain();
            return;
        }
        ConfirmDialog agreement = new ConfirmDialog(
                "欢迎使用" + getString(R.string.app_name) + "，请阅读并同意隐私政策后开始使用。",
                new DialogOption("不同意", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text, this::leave),
                new DialogOption("同意", R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text, this::agree));
        // Without this, back or an outside tap could dismiss the dialog and leave this activity
        // open with neither choice made.
        agreement.setCancelable(false);
        agreement.showInActivity(this, "privacy_agreement");
    }

    /**
     * Returns Unit so the method reference fits the option's Kotlin callback.
     */
    private Unit leave() {
        finish();
        return Unit.INSTANCE;
    }

    private Unit agree() {
        // Storing the agreement is what lets the policy manager ask the policy server.
        PrivacySettings.setPrivacyAgreed(this);
        return openMain();
    }

    private Unit openMain() {
        startActivity(new Intent(this, FreMainActivity.class));
        // Finishing removes this page from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
        return Unit.INSTANCE;
    }
}
