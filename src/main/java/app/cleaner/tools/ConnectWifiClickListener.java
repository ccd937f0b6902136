/*
 * Handles a tap on the header's connect action by reaching the cleaner fragment through the header
 * helper and asking it to open the Wi-Fi list.
 */
package app.cleaner.tools;

import android.view.View;

/**
 * The one-key button's "connect Wi-Fi" action (shown while no Wi-Fi is connected): opens the
 * Wi-Fi list from the header's fragment.
 */
public final class ConnectWifiClickListener implements View.OnClickListener {
    public final TopHeaderHelper owner;

    public ConnectWifiClickListener(TopHeaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The fragment reference can come back null once the fragment is gone; the tap then does
        // nothing.
        CleanerFragment fragment = owner.fragment.get();
        if (fragment != null) {
            fragment.openWifiList(false);
        }
    }
}
