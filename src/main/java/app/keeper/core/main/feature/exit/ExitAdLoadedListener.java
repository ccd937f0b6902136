/*
 * When an exit ad loads, removes every pending callback and message from the view model's handler,
 * which cancels any delayed finish already posted. The page then leaves only through
 * ExitAdClosedListener.
 */
package app.keeper.core.main.feature.exit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.sdk.ads.AdHolder;
import lib.sdk.ads.AdResult;

/**
 * An exit ad arrived: the page waits for it to be closed instead of leaving on its timer.
 */
public final class ExitAdLoadedListener implements Function1<AdHolder<AdResult>, Unit> {
    private final ExitViewModel viewModel;

    public ExitAdLoadedListener(ExitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(AdHolder<AdResult> holder) {
        viewModel.handler.removeCallbacksAndMessages(null);
        return Unit.INSTANCE;
    }
}
