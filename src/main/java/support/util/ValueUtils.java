/*
 * Formats byte counts in steps of 1024 and sets a button's look by opacity only: 1 when enabled,
 * 0.4 when disabled.
 */
package support.util;

import android.widget.TextView;

import java.util.Locale;

/**
 * Small value and view helpers: file sizes for display, and the enabled/disabled look of an
 * action button.
 */
public final class ValueUtils {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private ValueUtils() {
    }

    /**
     * Bytes below 1 KB as "512B"; larger sizes in the biggest unit that keeps the number at 1 or
     * more, with one decimal ("1.5MB").
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size;
        int unit = -1;
        // Each pass divides by 1024 and moves up a unit, stopping at TB: 1536 gives 1.5KB, 1572864
        // gives 1.5MB, and 2^50 bytes stays at 1024.0TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }

    public static void applyEnabledStyle(TextView view) {
        view.setAlpha(1f);
    }

    public static void applyDisabledStyle(TextView view) {
        view.setAlpha(0.4f);
    }
}
