/*
 * Asks the main activity's view model to show the ad for the tab-change page each time load is
 * called, unless enabled has been cleared.
 */
package app.cleaner.tools;

import com.dalritor.server.ctswireless.function.main.FreMainActivity;

/**
 * Shows the tab-change interstitial when the tabs switch, while ads may show.
 */
public final class TabChangeAdLoader {
    public static final String PAGE = "page_tab_change";

    private final FreMainActivity activity;
    /**
     * Public and mutable so callers can switch the ad off; it starts on.
     */
    public boolean enabled = true;

    public TabChangeAdLoader(FreMainActivity activity) {
        this.activity = activity;
    }

    public void load() {
        if (enabled) {
            activity.getViewModel().showAd(PAGE, activity, null, null);
        }
    }
}
