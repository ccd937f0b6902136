/*
 * A no-argument callback that opens channel analysis on the CleanerFragment it was built with.
 */
package app.cleaner.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 wrapper. super(0) declares arity zero, and invoke returns Unit for Kotlin
 * callers.
 */
public final class ChannelAnalysisAction extends Lambda implements Function0 {
    public final CleanerFragment fragment;

    @Override
    public Object invoke() {
        openChannelAnalysis();
        return Unit.INSTANCE;
    }

    /**
     * Opens channel analysis on the stored fragment, which is held strongly, not weakly.
     */
    public final void openChannelAnalysis() {
        // The fragment must be attached: openChannelAnalysis calls requireContext, which throws
        // IllegalStateException otherwise.
        fragment.openChannelAnalysis();
    }

    public ChannelAnalysisAction(CleanerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
