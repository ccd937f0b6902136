/*
 * Shows the SIM's line number and operator name once the phone-state permissions are held. runTask
 * logs the page view with the intent's "source", then checks each needed permission. At the first
 * missing one it shows a status line and requests the whole set. The answer comes back through
 * onRequestPermissionsResult, which reads the number whatever was granted. showNumber reads both
 * values from the TelephonyManager and hands one two-line text to showOutcome.
 */
package com.dalritor.server.ctswireless.function.phonenumber;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.dalritor.server.ctswireless.base.FreFeatureTaskActivity;

import app.common.Analytics;

/**
 * The SIM's phone number and operator ("source" in the intent says where the page was opened from).
 */
public final class FrePhoneNumberActivity extends FreFeatureTaskActivity {
    public static final int REQUEST_CODE = 102;

    @Override
    public String getPageTitle() {
        return "本机号码";
    }

    @Override
    public String getPageKey() {
        return "phone_number_page";
    }

    @Override
    public void runTask() {
        // String.valueOf turns a missing extra into the text "null", so the event parameter is
        // never a null value.
        Analytics.logEventWithParam("event_mobile_number_query_page_show", "source", String.valueOf(getIntent().getStringExtra("source")));
        // From API 26 the number also needs READ_PHONE_NUMBERS, so both are checked and asked
        // together; below that level only READ_PHONE_STATE is needed.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS}
                : new String[]{Manifest.permission.READ_PHONE_STATE};
        for (String permission : permissions) {
            if (!Analytics.hasPermission(this, permission)) {
                showStatus("需要手机信息权限来读取本机号码");
                // The full array is requested, not just the missing entry, so one dialog covers
                // both permissions on API 26 and up.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
                return;
            }
        }
        showNumber();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The number is read even after a refusal; the caught SecurityException then leaves it
        // null, and the not-read text is shown.
        if (requestCode == REQUEST_CODE) {
            showNumber();
        }
    }

    void showNumber() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = telephony.getLine1Number();
        } catch (SecurityException ignored) {
            // not granted: shown as not read
        }
        String operator = telephony.getSimOperatorName();
        showOutcome("本机号码：" + (TextUtils.isEmpty(number) ? "未能读取" : number)
                + "\n运营商：" + (TextUtils.isEmpty(operator) ? "未知" : operator));
    }
}
