package com.zenralix.policy.impl;

import android.content.Context;

import common.util.PrivacySettings;

/**
 * Whether this device runs under strict verification (the strict verify mode last applied).
 */
public final class DeviceProperties {
    private DeviceProperties() {
    }

    public static boolean strictDevice(Context context) {
        return PrivacySettings.isStrictVerifyMode(context);
    }
}
