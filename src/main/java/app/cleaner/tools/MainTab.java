/*
 * Page positions equal the ordinals, so HOME is page 0. isHome ignores the constant it is called
 * on and compares the position with HOME's ordinal.
 */
package app.cleaner.tools;

/**
 * The main screen's tabs, in page order.
 */
public enum MainTab {
    HOME,
    TOOLS;

    public boolean isHome(int position) {
        return position == HOME.ordinal();
    }
}
