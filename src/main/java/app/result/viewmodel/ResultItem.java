/*
 * Holds one immutable follow-up row for a list built on the adapter library's MultiItemEntity.
 * Every instance reports the same view type. Rows compare by value over all five fields, so two
 * rows built from the same data count as equal.
 */
package app.result.viewmodel;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

/**
 * One follow-up row of the result page: the feature it opens, its icon and title, and its subtitle
 * or, without one, its default text.
 */
public final class ResultItem implements MultiItemEntity {
    /**
     * FreBaseAdAdapter's view type of the normal (non-ad) rows.
     */
    public static final int ITEM_TYPE = 2;

    /**
     * Compared with == in equals, which is sound because enum constants are singletons.
     */
    @NonNull
    public final ResultCategory category;
    @DrawableRes
    public final int iconRes;
    @NonNull
    public final CharSequence title;
    /**
     * May be null; equals uses Objects.equals, so two rows without a subtitle match on this field.
     */
    @Nullable
    public final CharSequence subtitle;
    @StringRes
    public final int defaultTextRes;

    public ResultItem(@NonNull ResultCategory category, @DrawableRes int iconRes, @NonNull CharSequence title,
                      @Nullable CharSequence subtitle, @StringRes int defaultTextRes) {
        this.category = category;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.defaultTextRes = defaultTextRes;
    }

    @Override
    public int getItemType() {
        // Always 2, so every ResultItem gets the normal-row layout of the adapter.
        return ITEM_TYPE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultItem)) {
            return false;
        }
        ResultItem item = (ResultItem) other;
        // Compares the same five fields that hashCode hashes, which keeps equal rows' hashes
        // equal; title is @NonNull, so it is dereferenced directly.
        return category == item.category && iconRes == item.iconRes && defaultTextRes == item.defaultTextRes
                && title.equals(item.title) && Objects.equals(subtitle, item.subtitle);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and accepts a null subtitle.
        return Objects.hash(category, iconRes, title, subtitle, defaultTextRes);
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the icon, subtitle and text resource, so two unequal rows can print alike.
        return "ResultItem(category=" + category + ", title=" + title + ')';
    }
}
