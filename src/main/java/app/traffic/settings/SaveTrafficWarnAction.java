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

    public SaveTrafficWarnAction(TrafficSettingsViewModel trafficSettingsViewModel, Long l, Integer num) {
        super(0);
        this.viewModel = trafficSettingsViewModel;
        this.warn = l;
        this.unit = num;
    }

    @Override // i.o.b.a
    public Unit invoke() {
        // Loading is cleared before anything is saved, so it is already off if a later step
        // throws.
        this.viewModel.loading.setValue(Boolean.FALSE);
        TrafficWarnManager trafficWarnManager = TrafficWarnManager.INSTANCE;
        // Unboxing warn or unit throws NullPointerException on null. A null unit fails only after
        // the warn value has been stored.
        long longValue = this.warn.longValue();
        SettingsStore.getInstance().putLong("traffic_warn_setting", longValue);
        TrafficWarnManager.settingChanged.setValue(Long.valueOf(System.currentTimeMillis()));
        TrafficWarnManager.refresh();
        // Each write has its own settingChanged and refresh, so observers fire twice. The first
        // refresh sees the new warn with the old unit.
        int intValue = this.unit.intValue();
        SettingsStore.getInstance().putInt("TRAFFIC_WARN_SETTING_UNIT", intValue);
        TrafficWarnManager.settingChanged.setValue(Long.valueOf(System.currentTimeMillis()));
        TrafficWarnManager.refresh();
        this.viewModel.refreshTime.setValue(Long.valueOf(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
