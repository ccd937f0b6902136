package app.cleaner.tools;

import android.view.View;

/**
 * Forwards clicks to openWifiSignalDetail, passing the clicked view's context.
 */
public final class WifiDetailClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        owner.openWifiSignalDetail(view.getContext());
    }

    public WifiDetailClickListener(TopHeaderHelper owner) {
        this.owner = owner;
    }
}
