package app.traffic.settings;

import android.app.Activity;

import app.ads.dialog.AdControllerBase;
import app.traffic.TrafficWarnManager;
import app.traffic.model.TrafficInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * All holders start empty. Both SaveTrafficWarnAction and ToastFailureAction set loading to false,
 * and only a save sets refreshTime.
 */
public final class TrafficSettingsViewModel extends AdControllerBase {

    public final MutableLiveData<TrafficInfo> trafficInfo = new MutableLiveData<>();

    public final MutableLiveData<Long> refreshTime;

    public final MutableLiveData<Activity> activity;

    public final MutableLiveData<Boolean> loading;

    public TrafficSettingsViewModel() {
        this.refreshTime = new MutableLiveData<>();
        this.activity = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    /**
     * The unit picked on the page: TrafficInfo.UNIT_MB (1) or UNIT_GB (2).
     */
    public final MutableLiveData<Integer> unit = new MutableLiveData<>();

    /**
     * Shows the saved threshold and unit.
     */
    public void load() {
        TrafficInfo info = TrafficWarnManager.refresh();
        trafficInfo.setValue(info);
        unit.setValue(info.unit);
    }

    /**
     * Saves the threshold typed on the page with the picked unit; a threshold that is not a
     * positive whole number fails with the failure toast.
     */
    public void save(String warnText) {
        loading.setValue(Boolean.TRUE);
        Long warn = null;
        try {
            warn = Long.parseLong(warnText.trim());
        } catch (NumberFormatException ignored) {
            // not a number: fails below
        }
        if (warn == null || warn <= 0) {
            new ToastFailureAction(this).invoke();
        } else {
            new SaveTrafficWarnAction(this, warn, unit.getValue()).invoke();
        }
    }
}
