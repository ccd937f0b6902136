/*
 * Binds each tool-box function item to the item_tool_bottom_fun layout by setting its icon
 * resource and title.
 */
package com.dalritor.server.ctswireless.function.main;

import androidx.databinding.ViewDataBinding;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseAdapter;
import com.dalritor.server.ctswireless.databinding.ItemToolBottomFunBinding;
import com.dalritor.server.ctswireless.function.model.ToolBottomFunItem;

/**
 * 工具箱底部功能列表适配器；
 */
public final class FreToolBottomFunAdapter extends FreBaseAdapter {

    public FreToolBottomFunAdapter() {
	super(R.layout.item_tool_bottom_fun);
    }

    @Override
    public void convertBinding(ViewDataBinding viewBinding, Object item) {
	// Both casts assume the binding comes from this adapter's layout and the item is a
	// ToolBottomFunItem. Anything else throws ClassCastException.
	ItemToolBottomFunBinding binding = (ItemToolBottomFunBinding) viewBinding;
	ToolBottomFunItem function = (ToolBottomFunItem) item;
	binding.ivIcon.setImageResource(function.iconRes);
	binding.tvTitle.setText(function.title);
    }
}
