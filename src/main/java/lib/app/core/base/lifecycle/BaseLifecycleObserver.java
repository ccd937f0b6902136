package lib.app.core.base.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.dialog.BaseLifecycleObserverDefaults;

/**
 * Lifecycle observer whose callbacks all default to a debug log line; implementers override the
 * events they need.
 */
public interface BaseLifecycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    default void onLifecycleAny() {
        BaseLifecycleObserverDefaults.onLifecycleAny(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onLifecycleCreate() {
        BaseLifecycleObserverDefaults.onLifecycleCreate(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onLifecycleStart() {
        BaseLifecycleObserverDefaults.onLifecycleStart(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onLifecycleResume() {
        BaseLifecycleObserverDefaults.onLifecycleResume(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onLifecyclePause() {
        BaseLifecycleObserverDefaults.onLifecyclePause(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onLifecycleStop() {
        BaseLifecycleObserverDefaults.onLifecycleStop(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onLifecycleDestroy() {
        BaseLifecycleObserverDefaults.onLifecycleDestroy(this);
    }
}
