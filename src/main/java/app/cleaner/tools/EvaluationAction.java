/*
 * Zero-argument Kotlin function that opens the fragment's evaluation Wi-Fi list through the static
 * helper and returns Unit; it holds the fragment strongly while it lives.
 */
package app.cleaner.tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EvaluationAction extends Lambda implements Function0 {
    public final CleanerFragment fragment;

    @Override
    public Object invoke() {
        evaluate();
        return Unit.INSTANCE;
    }

    public final void evaluate() {
        CleanerFragment.openEvaluationWifiList(fragment);
    }

    public EvaluationAction(CleanerFragment cleanerFragment) {
        super(0);
        fragment = cleanerFragment;
    }
}
