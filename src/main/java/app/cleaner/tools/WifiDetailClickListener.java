package app.cleaner.tools;

import android.content.Context;
import android.view.View;

/**
 * Forwards clicks to openWifiSignalDetail, passing the clicked view's context.
 */
public final class WifiDetailClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        TopHeaderHelper owner = this.owner;
        Context context = view.getContext();
        owner.openWifiSignalDetail(context);
    }

    public WifiDetailClickListener(TopHeaderHelper wifiType) {
        this.owner = wifiType;
    }
}
