/*
 * Holds one tools-page entry as three final fields set once in the constructor: a drawable
 * resource id, a title and the page Class to open.
 */
package com.dalritor.server.ctswireless.function.model;

import androidx.annotation.DrawableRes;

/**
 * One entry of the tools page: its icon, its name and the page it opens.
 */
public final class ToolBottomFunItem {
    @DrawableRes
    public final int iconRes;
    public final String title;
    public final Class<?> page;

    public ToolBottomFunItem(@DrawableRes int iconRes, String title, Class<?> page) {
        this.iconRes = iconRes;
        this.title = title;
        this.page = page;
    }
}
