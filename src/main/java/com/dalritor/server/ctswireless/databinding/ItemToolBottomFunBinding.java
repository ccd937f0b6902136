/*
 * Binds one tool item's icon and title views, each looked up once under the item's root when the
 * binding is built.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout item_tool_bottom_fun.
 */
public class ItemToolBottomFunBinding extends LayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public ItemToolBottomFunBinding(Object component, View root) {
        super(component, root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
