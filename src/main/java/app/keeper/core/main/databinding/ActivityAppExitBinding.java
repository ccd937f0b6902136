/*
 * Binds the exit layout's root to its component and, unlike the other bindings, looks up no child
 * views.
 */
package app.keeper.core.main.databinding;

import android.view.View;

import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout activity_app_exit.
 */
public class ActivityAppExitBinding extends LayoutBinding {
    public ActivityAppExitBinding(Object component, View root) {
        super(component, root);
    }
}
