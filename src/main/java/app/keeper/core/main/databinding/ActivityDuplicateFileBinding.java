/*
 * Looks up the duplicate list screen's views once, in the constructor, and holds the selectAll
 * flag that FileDataObserver sets after each refresh. A field stays null if the inflated layout
 * lacks its id, since findViewById returns null.
 */
package app.keeper.core.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout activity_duplicate_file, with its variable selectAll.
 */
public class ActivityDuplicateFileBinding extends LayoutBinding {
    public final TextView deleteButton;
    public final View promptLayout;
    public final View promptCloseButton;
    public final View promptConfirmButton;
    public final RecyclerView recyclerView;

    /**
     * A plain stored value: setting it changes no view here, and only the getter reads it back.
     */
    private boolean selectAll;

    public ActivityDuplicateFileBinding(Object component, View root) {
        super(component, root);
        deleteButton = root.findViewById(R.id.delete_button);
        promptLayout = root.findViewById(R.id.prompt_layout);
        promptCloseButton = root.findViewById(R.id.prompt_close_button);
        promptConfirmButton = root.findViewById(R.id.prompt_confirm_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean getSelectAll() {
        return selectAll;
    }
}
