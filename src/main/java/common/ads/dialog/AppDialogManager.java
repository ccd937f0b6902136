package common.ads.dialog;

/**
 * The one manager of the ad SDK's app install/open dialogs, created once the permission dialog
 * was handled.
 */
public final class AppDialogManager {
    public static AppDialogManager instance;
}
