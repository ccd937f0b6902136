package com.dalritor.server.ctswireless.function.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalritor.server.ctswireless.function.main.FreMainActivity;

/**
 * The start page: goes on to the main screen and closes.
 */
public final class FreSplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FreMainActivity.class));
        finish();
    }
}
