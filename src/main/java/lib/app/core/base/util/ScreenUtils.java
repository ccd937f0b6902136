/*
 * Stateless static helpers that read sizes from an Activity's display and resources and check
 * whether the activity can still be used. Nothing is cached: each call queries the display or
 * resources again, so results follow rotation and window changes.
 */
package lib.app.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

/**
 * Screen measures and the activity liveness check.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * The full height of the screen in pixels, navigation bar included.
     */
    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies dp by the display density and the cast truncates, e.g. 3 dp at
        // density 2.75 is 8.25 and becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * True when the real screen is taller or wider than the area the app may use, which is where a
     * navigation bar sits.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        // getRealMetrics gives the physical size and getMetrics the size left after system
        // decorations; comparing both axes catches a bar along either edge.
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and then the height
        // reported is 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * An activity is alive while it exists and is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        // The null check comes first, so the activity calls never run on null.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
