/*
 * Click handler that forwards to the header helper's mobile signal detail, which checks data,
 * network and permission first.
 */
package app.cleaner.tools;

import android.view.View;

public final class MobileSignalClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        owner.openMobileSignalDetail(view.getContext());
    }

    public MobileSignalClickListener(TopHeaderHelper owner) {
        this.owner = owner;
    }
}
