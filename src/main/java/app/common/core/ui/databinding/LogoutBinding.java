/*
 * Looks up the logout layout's confirm button once, at construction, and keeps it in a final field
 * for the screen to wire.
 */
package app.common.core.ui.databinding;

import android.view.View;
import android.widget.Button;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout logout.
 */
public class LogoutBinding extends LayoutBinding {
    public final Button confirmButton;

    public LogoutBinding(Object component, View root) {
        super(component, root);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
