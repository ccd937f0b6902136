/*
 * Holds the Wi-Fi detail page's title text and its recycler view, each found once under the root.
 * The binding sets no adapter or layout manager.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout wifi_detail.
 */
public class WifiDetailBinding extends LayoutBinding {
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    public WifiDetailBinding(Object component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
