/*
 * Holds the views of the preview screen for one duplicate group: a back button, the index text, a
 * check box and the FileViewPager that pages through the files. All of them are looked up once in
 * the constructor from the inflated root.
 */
package app.keeper.core.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;
import com.dalritor.server.ctswireless.function.filemanager.FileViewPager;

/**
 * Binding of layout activity_duplicate_pre (the preview of one duplicate group).
 */
public class ActivityDuplicatePreBinding extends LayoutBinding {
    public final View backButton;
    public final TextView indexText;
    public final CheckBox selectBox;
    public final FileViewPager viewPager;

    public ActivityDuplicatePreBinding(Object component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        indexText = root.findViewById(R.id.index_text);
        selectBox = root.findViewById(R.id.select_box);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
