/*
 * Built by FreAdNativeLifecycleLoader.showAd from the loader's weak activity reference and the
 * loader itself, then set on the session as the dislike_dialog listener.
 */
package com.dalritor.server.ctswireless.function.ads;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * 注册到 dislike_dialog 的监听对象
 */
public final class FreAdNativeDislikeListener {

    public FreAdNativeDislikeListener(WeakReference<FragmentActivity> weakReference, FreAdNativeLifecycleLoader adNativeLifecycleLoader) {
    }
}
