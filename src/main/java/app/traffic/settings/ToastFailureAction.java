package app.traffic.settings;

import com.blankj.utilcode.util.ToastUtils;

import i.i_2;
import i.o.b.a;
import i.o.c.k_2;

public final class ToastFailureAction extends k_2 implements a<i_2> {

    public final TrafficSettingsViewModel viewModel;

    public ToastFailureAction(TrafficSettingsViewModel trafficSettingsViewModel) {
        super(0);
        this.viewModel = trafficSettingsViewModel;
    }

    @Override // i.o.b.a
    public i_2 invoke() {
        // Clears loading the same way the save path does, then shows a fixed failure toast.
        this.viewModel.loading.k(Boolean.FALSE);
        ToastUtils.a("设置失败");
        return i_2.a;
    }
}
