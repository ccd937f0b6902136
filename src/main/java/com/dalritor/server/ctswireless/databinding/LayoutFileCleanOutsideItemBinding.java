/*
 * Holds the icon, name and size views of one file-clean item, each resolved once under the root at
 * construction. A layout that lacks one of these ids leaves that field null.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout layout_file_clean_outside_item.
 */
public class LayoutFileCleanOutsideItemBinding extends LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvSize;

    public LayoutFileCleanOutsideItemBinding(Object component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvSize = root.findViewById(R.id.tv_size);
    }
}
