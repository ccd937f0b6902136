package common.wireless.app.core.feature.main;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.main.FreMainActivity;

/**
 * Turns the tab-change ad on or off with the ad state.
 */
public final class AdStateObserver implements Observer<Boolean> {
    private final FreMainActivity activity;

    public AdStateObserver(FreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean adsOn) {
        activity.mTabChangeAdLoader.enabled = Boolean.TRUE.equals(adsOn);
    }
}
