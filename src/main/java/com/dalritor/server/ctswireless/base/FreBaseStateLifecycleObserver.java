/*
 * Lifecycle event observer whose handler accepts every event and does nothing with it. Subclasses
 * override onStateChanged to react only to the events they need.
 */
package com.dalritor.server.ctswireless.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class FreBaseStateLifecycleObserver implements LifecycleEventObserver {

    /**
     * Overrides may call this implementation for any event, and it has no effect.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every event is ignored by default
        switch (event) {
            case ON_CREATE:
                break;
            case ON_START:
                break;
            case ON_RESUME:
                break;
            case ON_PAUSE:
                break;
            case ON_STOP:
                break;
            case ON_DESTROY:
                break;
            case ON_ANY:
                break;
            default:
                break;
        }
    }
}
