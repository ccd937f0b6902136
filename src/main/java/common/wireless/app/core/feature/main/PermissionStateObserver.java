package common.wireless.app.core.feature.main;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.main.FreMainActivity;

import common.wireless.app.core.ad.screenlock.ScreenLockAdManager;

/**
 * Once storage may be used, the screen-lock ads are loaded.
 */
public final class PermissionStateObserver implements Observer<Boolean> {
    private final FreMainActivity activity;

    public PermissionStateObserver(FreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean granted) {
        if (Boolean.TRUE.equals(granted) && !activity.isFinishing()) {
            ScreenLockAdManager.instance.reload();
        }
    }
}
