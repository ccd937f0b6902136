/*
 * Looks up the channel list container and the empty-state text under the inflated root, once, at
 * construction. If the layout lacks either id, that field stays null.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout channel (channel analysis).
 */
public class ChannelBinding extends LayoutBinding {
    public final LinearLayout llChannels;
    public final TextView tvEmpty;

    public ChannelBinding(Object component, View root) {
        super(component, root);
        llChannels = root.findViewById(R.id.ll_channels);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }
}
