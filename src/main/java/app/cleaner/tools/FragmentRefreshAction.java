package app.cleaner.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 wrapper. super(0) declares arity zero, and invoke returns Unit for Kotlin
 * callers.
 */
public final class FragmentRefreshAction extends Lambda implements Function0 {
    public final CleanerFragment fragment;

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    /**
     * Opens channel analysis on the stored fragment, which is held strongly, not weakly.
     */
    public final void refresh() {
        CleanerFragment cleaner = fragment;
        int i = CleanerFragment.flags;
        cleaner.openChannelAnalysis();
    }

    public FragmentRefreshAction(CleanerFragment CleanerFragment) {
        super(0);
        this.fragment = CleanerFragment;
    }
}
