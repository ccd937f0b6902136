/*
 * Exposes the feedback page's text field and submit button, each found by id under the root once.
 * Reading the text and handling the click are left to the caller.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout suggest.
 */
public class SuggestBinding extends LayoutBinding {
    public final EditText feedbackText;
    public final Button submitButton;

    public SuggestBinding(Object component, View root) {
        super(component, root);
        feedbackText = root.findViewById(R.id.feedback_text);
        submitButton = root.findViewById(R.id.submit_button);
    }
}
