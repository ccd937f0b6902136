/*
 * Looks up the result page's title bar, header, list, stub, bottom container and padding view
 * once, in the constructor, and keeps them in final fields.
 */
package lib.keeper.app.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;
import com.dalritor.server.ctswireless.weiget.FreTitleBar;

/**
 * Binding of layout fre_result (the result page).
 */
public class FreResultBinding extends LayoutBinding {
    public final FreTitleBar titleBar;
    public final ViewGroup headerContainer;
    public final RecyclerView recyclerView;
    public final View stubView;
    public final ViewGroup flBottomContent;
    public final View bottomPaddingView;

    public FreResultBinding(Object component, View root) {
        // The base constructor runs first with the same root; each findViewById then searches
        // root's subtree and yields null for an id that layout lacks.
        super(component, root);
        titleBar = root.findViewById(R.id.title_bar);
        headerContainer = root.findViewById(R.id.result_header);
        recyclerView = root.findViewById(R.id.recycler_view);
        stubView = root.findViewById(R.id.stub_view);
        flBottomContent = root.findViewById(R.id.fl_bottom_content);
        bottomPaddingView = root.findViewById(R.id.bottom_padding_view);
    }
}
