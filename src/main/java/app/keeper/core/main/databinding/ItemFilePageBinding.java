/*
 * Holds the views of one preview page, looked up once from the root when the binding is built.
 * They are an image area with a play button and a file icon, plus an info block showing the name,
 * size, path and modification time.
 */
package app.keeper.core.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

/**
 * Binding of layout item_file_page (one page of the file preview).
 */
public class ItemFilePageBinding extends LayoutBinding {
    public final View infoLayout;
    public final ImageView playButton;
    public final ImageView previewImage;
    public final ImageView fileIcon;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView pathText;
    public final TextView modifiedTimeText;

    /**
     * A field is null if the layout lacks its id, because findViewById returns null rather than
     * throwing.
     */
    public ItemFilePageBinding(Object component, View root) {
        super(component, root);
        infoLayout = root.findViewById(R.id.info_layout);
        playButton = root.findViewById(R.id.play_button);
        previewImage = root.findViewById(R.id.preview_image);
        fileIcon = root.findViewById(R.id.file_icon);
        nameText = root.findViewById(R.id.name_text);
        sizeText = root.findViewById(R.id.size_text);
        pathText = root.findViewById(R.id.path_text);
        modifiedTimeText = root.findViewById(R.id.modified_time_text);
    }
}
