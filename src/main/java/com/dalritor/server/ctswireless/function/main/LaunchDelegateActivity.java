/*
 * An activity with no UI of its own that opens the splash screen and finishes at once, so it does
 * not stay in the back stack.
 */
package com.dalritor.server.ctswireless.function.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalritor.server.ctswireless.function.splash.FreSplashActivity;

/**
 * 启动代理页；
 */
public final class LaunchDelegateActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Intent intent = new Intent(this, FreSplashActivity.class);
	startActivity(intent);
	finish();
    }
}
