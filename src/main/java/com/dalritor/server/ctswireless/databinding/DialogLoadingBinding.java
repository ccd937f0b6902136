/*
 * Gives access to the loading dialog's message view, found once under the root. The base class
 * tags that root with this binding.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout dialog_loading.
 */
public class DialogLoadingBinding extends LayoutBinding {
    public final TextView message;

    public DialogLoadingBinding(Object component, View root) {
        super(component, root);
        message = root.findViewById(R.id.message);
    }
}
