/*
 * Posted on the main-looper handler, it sets exitEvent to true; setValue needs the main thread,
 * which that handler provides.
 */
package app.keeper.core.main.feature.exit;

/**
 * Says goodbye once the page's wait is over.
 */
public final class ExitDelayedFinishRunnable implements Runnable {
    private final ExitViewModel viewModel;

    public ExitDelayedFinishRunnable(ExitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.exitEvent.setValue(Boolean.TRUE);
    }
}
