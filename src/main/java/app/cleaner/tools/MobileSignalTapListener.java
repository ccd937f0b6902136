package app.cleaner.tools;

import android.content.Context;
import android.view.View;

/**
 * Same forwarding as MobileSignalClickListener: a tap opens the mobile signal detail using the
 * view's context.
 */
public final class MobileSignalTapListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        TopHeaderHelper owner = this.owner;
        Context context = view.getContext();
        owner.openMobileSignalDetail(context);
    }

    public MobileSignalTapListener(TopHeaderHelper type3) {
        this.owner = type3;
    }
}
