// Stand-in for the ad SDK's session implementation (see lib.sdk.ads.AdSdk). Showing loads nothing:
// after a short load time it reports "no fill" through the error, dismiss and finish callbacks.
package lib.app.core.base.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import lib.sdk.ads.AdEvent;
import lib.sdk.ads.AdSession;

public final class AdSessionImpl extends AdSession {
    public static final long LOAD_MILLIS = 500L;

    public final Config config = new Config();

    public boolean isReady() {
        return config.activity != null && config.activity.get() != null;
    }

    public final class Config {
        WeakReference<Activity> activity;
        int offset;
        final Map<String, Object> listeners = new HashMap<>();

        public void attach(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public void setOffset(int offset, int unused) {
            this.offset = offset;
        }

        public void setListener(String name, Object listener) {
            listeners.put(name, listener);
        }

        public void show() {
            new Handler(Looper.getMainLooper()).postDelayed(this::noFill, LOAD_MILLIS);
        }

        private void noFill() {
            AdEvent event = new AdEvent("no fill");
            if (errorCallback != null) {
                errorCallback.invoke(event);
            }
            if (dismissCallback != null) {
                dismissCallback.invoke(event);
            }
            if (finishCallback != null) {
                finishCallback.invoke();
            }
        }
    }
}
