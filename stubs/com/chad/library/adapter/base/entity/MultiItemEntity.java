// Stand-in for BaseRecyclerViewAdapterHelper 2.x, written from the app's callers.
package com.chad.library.adapter.base.entity;

/** A list item that tells a multi-type adapter which view type (and layout) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
