/*
 * Binds the wifi_list layout's RecyclerView by id once, in the constructor, and hands the
 * component and root to the parent binding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout wifi_list.
 */
public class WifiListBinding extends LayoutBinding {
    public final RecyclerView recyclerView;

    public WifiListBinding(Object component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
