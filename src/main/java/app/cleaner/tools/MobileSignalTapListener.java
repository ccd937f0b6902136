/*
 * Click handler that hands the tap to the header helper's mobile signal detail, where all checks
 * happen.
 */
package app.cleaner.tools;

import android.view.View;

public final class MobileSignalTapListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        owner.openMobileSignalDetail(view.getContext());
    }

    public MobileSignalTapListener(TopHeaderHelper owner) {
        this.owner = owner;
    }
}
