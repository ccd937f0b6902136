/*
 * Inflates a file-clean item layout into this frame and fills its icon and name from the view's
 * XML attributes. The size text is set afterwards through setSize.
 */
package com.dalritor.server.ctswireless.function.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutFileCleanOutsideItemBinding;

public final class FreFileCleanOutsideItemView extends FrameLayout {

    public final LayoutFileCleanOutsideItemBinding binding;

    public FreFileCleanOutsideItemView(Context context, AttributeSet attrs) {
	super(context, attrs);
	binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_file_clean_outside_item, this, true);
	TypedArray a = context.obtainStyledAttributes(attrs,
	    R.styleable.FreFileCleanOutsideItemView);
	// Indices 0 and 1 follow the order of attributes in the FreFileCleanOutsideItemView styleable.
	// The typed array is recycled only after both values are read.
	Drawable icon = a.getDrawable(0);
	String name = a.getString(1);
	binding.ivIcon.setImageDrawable(icon);
	binding.tvName.setText(name);
	a.recycle();
    }

    public final void setSize(CharSequence size) {
	binding.tvSize.setText(size);
    }
}
