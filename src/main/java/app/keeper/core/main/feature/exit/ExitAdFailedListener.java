/*
 * When the exit ad fails, schedules ExitDelayedFinishRunnable on the view model's main-thread
 * handler one second later. That runnable sets exitEvent, and its observer then finishes the page.
 */
package app.keeper.core.main.feature.exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.sdk.ads.AdEvent;

/**
 * No exit ad: the page leaves after its usual second.
 */
public final class ExitAdFailedListener implements Function1<AdEvent, Unit> {
    private final ExitViewModel viewModel;

    public ExitAdFailedListener(ExitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AdEvent event) {
        viewModel.handler.postDelayed(new ExitDelayedFinishRunnable(viewModel), 1000L);
        return Unit.INSTANCE;
    }
}
