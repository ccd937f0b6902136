/*
 * A shared Kotlin callback that accepts an AdEvent, does nothing and returns Unit.
 * AdNativeLifecycleLoader.showAd passes its INSTANCE as the session's error callback, so error
 * events there are dropped.
 */
package com.dalritor.server.ctswireless.function.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lib.sdk.ads.AdEvent;

public final class AdNativeNoOpConsumer extends Lambda<Unit> implements Function1<AdEvent, Unit> {
    public static final AdNativeNoOpConsumer INSTANCE = new AdNativeNoOpConsumer();

    public AdNativeNoOpConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(AdEvent adEvent) {
        invokeVoid(adEvent);
        return Unit.INSTANCE;
    }

    public final void invokeVoid(AdEvent adEvent) {
    }
}
