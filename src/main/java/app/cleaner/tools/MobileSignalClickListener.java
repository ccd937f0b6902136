package app.cleaner.tools;

import android.content.Context;
import android.view.View;

/**
 * Forwards clicks to openMobileSignalDetail, passing the clicked view's context.
 */
public final class MobileSignalClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    @Override
    public final void onClick(View view) {
        TopHeaderHelper owner = this.owner;
        Context context = view.getContext();
        owner.openMobileSignalDetail(context);
    }

    public MobileSignalClickListener(TopHeaderHelper mobileType) {
        this.owner = mobileType;
    }
}
