/*
 * Runs when the exit ad reports that it closed. It finishes the exit activity together with the
 * activities below it in the task that share its affinity, so the app leaves entirely.
 */
package app.keeper.core.main.feature.exit;

import com.dalritor.server.ctswireless.function.exit.FreAppExitActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.sdk.ads.AdEvent;

/**
 * The exit ad was closed: the page goes with it.
 */
public final class ExitAdClosedListener implements Function1<AdEvent, Unit> {
    private final FreAppExitActivity activity;

    public ExitAdClosedListener(FreAppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(AdEvent event) {
        activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
