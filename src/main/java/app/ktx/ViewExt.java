/*
 * Static helpers that each set one visibility state; GONE frees the layout space, while INVISIBLE
 * keeps it.
 */
package app.ktx;

import android.view.View;

/**
 * Visibility shorthands for views.
 */
public final class ViewExt {
    private ViewExt() {
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
