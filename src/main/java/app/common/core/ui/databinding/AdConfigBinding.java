/*
 * Binds the ad_config layout's switch image by id in the constructor and hands the component and
 * root to the parent binding.
 */
package app.common.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout ad_config: the recommend switch, shown on when selected.
 */
public class AdConfigBinding extends LayoutBinding {
    public final ImageView adSwitch;

    public AdConfigBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null when the layout has no ad_switch, and the field then stays
        // null.
        adSwitch = root.findViewById(R.id.ad_switch);
    }
}
