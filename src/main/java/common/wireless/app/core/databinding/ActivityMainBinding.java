package common.wireless.app.core.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding extends LayoutBinding {
    public final ViewPager2 viewPager;
    public final BottomNavigationView navigation;
    public final View vBottomSplit;

    public ActivityMainBinding(Object component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
        navigation = root.findViewById(R.id.navigation);
        vBottomSplit = root.findViewById(R.id.v_bottom_split);
    }
}
