/*
 * Kotlin no-argument callback that stores a traffic warning threshold and its unit, then signals
 * the change. TrafficSettingsViewModel.save builds it only after the typed threshold parses as a
 * number above zero.
 */
package app.traffic.settings;

import app.traffic.TrafficWarnManager;

import app.storage.SettingsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveTrafficWarnAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrafficSettingsViewModel viewModel;

    public final Long warn;

    public final Integer unit;

    public SaveTrafficWarnAction(TrafficSettingsViewModel trafficSettingsViewModel, Long warn, Integer unit) {
        super(0);
        this.viewModel = trafficSettingsViewModel;
        this.warn = warn;
        this.unit = unit;
    }

    @Override
    public Unit invoke() {
        this.viewModel.loading.setValue(Boolean.FALSE);
        SettingsStore.getInstance().putLong(TrafficWarnManager.KEY_WARN, this.warn);
        // Each write is followed by a fresh settingChanged timestamp and a refresh, so listeners
        // see the threshold change before the unit is written, and again after it.
        TrafficWarnManager.settingChanged.setValue(System.currentTimeMillis());
        TrafficWarnManager.refresh();
        SettingsStore.getInstance().putInt(TrafficWarnManager.KEY_UNIT, this.unit);
        TrafficWarnManager.settingChanged.setValue(System.currentTimeMillis());
        TrafficWarnManager.refresh();
        this.viewModel.refreshTime.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
