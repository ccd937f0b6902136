/*
 * Click handler that asks the cleaner fragment, held weakly by the header helper, to evaluate the
 * current network.
 */
package app.cleaner.tools;

import android.view.View;

public final class EvaluateNetworkClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        CleanerFragment fragment = owner.fragment.get();
        // A cleared weak reference yields null, so the click then does nothing.
        if (fragment != null) {
            fragment.evaluateCurrentNetwork();
        }
    }

    public EvaluateNetworkClickListener(TopHeaderHelper owner) {
        this.owner = owner;
    }
}
