/*
 * Kotlin no-argument callback for a failed save: it clears the view model's loading flag, ending
 * the busy state that save set, then shows the failure toast.
 */
package app.traffic.settings;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToastFailureAction extends Lambda<Unit> implements Function0<Unit> {

    public final TrafficSettingsViewModel viewModel;

    public ToastFailureAction(TrafficSettingsViewModel trafficSettingsViewModel) {
        super(0);
        this.viewModel = trafficSettingsViewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.loading.setValue(Boolean.FALSE);
        ToastUtils.showShort("设置失败");
        return Unit.INSTANCE;
    }
}
