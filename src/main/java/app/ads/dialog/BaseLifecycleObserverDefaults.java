/*
 * Static default handlers for BaseLifecycleObserver, one per lifecycle event and each tagged with
 * @OnLifecycleEvent. Every handler only writes a Timber debug line that names its event, and none
 * of them reads its owner argument.
 */
package app.ads.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import lib.app.core.base.lifecycle.BaseLifecycleObserver;
import timber.log.Timber;

/**
 * LifecycleObserver.class 的默认实现
 */
public final class BaseLifecycleObserverDefaults {
    /**
     * ON_ANY matches every lifecycle event, so this tag covers the same events as the six specific
     * handlers below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public static void onLifecycleAny(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onAny");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public static void onLifecycleCreate(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public static void onLifecycleDestroy(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onDestroy");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public static void onLifecyclePause(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public static void onLifecycleResume(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public static void onLifecycleStart(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public static void onLifecycleStop(BaseLifecycleObserver owner) {
        Timber.d("BaseLifecycleObserver::onStop");
    }
}
