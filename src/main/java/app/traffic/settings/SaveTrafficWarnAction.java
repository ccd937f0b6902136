package app.traffic.settings;

import app.traffic.TrafficWarnManager;

import app.storage.SettingsStore;

import i.i_2;
import i.o.b.a;
import i.o.c.k_2;

public final class SaveTrafficWarnAction extends k_2 implements a<i_2> {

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
    public i_2 invoke() {
        // Loading is cleared before anything is saved, so it is already off if a later step
        // throws.
        this.viewModel.loading.k(Boolean.FALSE);
        TrafficWarnManager trafficWarnManager = TrafficWarnManager.INSTANCE;
        // Unboxing warn or unit throws NullPointerException on null. A null unit fails only after
        // the warn value has been stored.
        long longValue = this.warn.longValue();
        SettingsStore.getInstance().putLong("traffic_warn_setting", longValue);
        TrafficWarnManager.settingChanged.k(Long.valueOf(System.currentTimeMillis()));
        TrafficWarnManager.refresh();
        // Each write has its own settingChanged and refresh, so observers fire twice. The first
        // refresh sees the new warn with the old unit.
        int intValue = this.unit.intValue();
        SettingsStore.getInstance().putInt("TRAFFIC_WARN_SETTING_UNIT", intValue);
        TrafficWarnManager.settingChanged.k(Long.valueOf(System.currentTimeMillis()));
        TrafficWarnManager.refresh();
        this.viewModel.refreshTime.k(Long.valueOf(System.currentTimeMillis()));
        return i_2.a;
    }
}
