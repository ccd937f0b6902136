package common.wireless.app.core.util;

/**
 * When back was last pressed on the main screen, so a second press soon after exits.
 */
public final class BackPressTimer {
    public static long lastPressTime;

    private BackPressTimer() {
    }
}
