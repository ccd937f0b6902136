package app.traffic.settings;

import android.app.Activity;

import app.ads.dialog.AdControllerBase;
import app.traffic.model.TrafficInfo;

import g.o.s;

/**
 * All holders start empty. Both SaveTrafficWarnAction and ToastFailureAction set loading to false,
 * and only a save sets refreshTime.
 */
public final class TrafficSettingsViewModel extends AdControllerBase {

    public final s<TrafficInfo> trafficInfo = new s<>();

    public final s<Long> refreshTime;

    public final s<Activity> activity;

    public final s<Boolean> loading;

    public TrafficSettingsViewModel() {
        this.refreshTime = new s<>();
        this.activity = new s<>();
        this.loading = new s<>();
    }
}
