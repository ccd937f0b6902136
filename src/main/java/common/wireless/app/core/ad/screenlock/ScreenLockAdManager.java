package common.wireless.app.core.ad.screenlock;

import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import ads.ext.AdSessionKt;
import lib.app.core.base.ads.loader.AdSessionImpl;
import lib.sdk.ads.AdSession;

/**
 * Keeps the screen-lock ad loading while its policy page allows it.
 */
public final class ScreenLockAdManager {
    public static final ScreenLockAdManager instance = new ScreenLockAdManager();
    public static final String PAGE = "page_screen_lock";

    private AdSession session;

    private ScreenLockAdManager() {
    }

    /**
     * Drops the session held so far and, when the page is on, starts loading a new one.
     */
    public void reload() {
        session = null;
        PolicyPreferences preference = PolicyManager.get().getPreference(PAGE);
        if (preference != null && preference.getBoolean("key_enable", false)) {
            session = AdSessionKt.createSession();
            ((AdSessionImpl) session).config.show();
        }
    }
}
