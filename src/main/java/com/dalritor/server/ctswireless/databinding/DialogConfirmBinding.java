/*
 * Holds the confirm dialog's message text and its negative and positive buttons, each found by id
 * under the root at construction. The binding wires no clicks itself.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout dialog_confirm.
 */
public class DialogConfirmBinding extends LayoutBinding {
    public final TextView message;
    public final Button btnNegative;
    public final Button btnPositive;

    public DialogConfirmBinding(Object component, View root) {
        super(component, root);
        message = root.findViewById(R.id.message);
        btnNegative = root.findViewById(R.id.btn_negative);
        btnPositive = root.findViewById(R.id.btn_positive);
    }
}
