/*
 * Holds the tools screen's duplicate-file entry and its recycler view. findViewById's generic
 * result is cast to each field's type, so a view of a different class under that id throws
 * ClassCastException here.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.main.FreFileCleanOutsideItemView;

/**
 * Binding of layout fragment_tools.
 */
public class FragmentToolsBinding extends LayoutBinding {
    public final FreFileCleanOutsideItemView duplicateEntry;
    public final RecyclerView recyclerView;

    public FragmentToolsBinding(Object component, View root) {
        super(component, root);
        duplicateEntry = root.findViewById(R.id.duplicate_entry);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
