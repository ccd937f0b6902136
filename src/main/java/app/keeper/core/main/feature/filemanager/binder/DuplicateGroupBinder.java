/*
 * Builds one row from item_duplicate_group for each DuplicateGroup in the multitype list. Only the
 * group's first file is shown: a Glide thumbnail for images and videos, and a fixed icon
 * otherwise. Taps on the row and on its check box go to the DuplicateItemListener passed in.
 */
package app.keeper.core.main.feature.filemanager.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalritor.server.ctswireless.R;
import com.drakeet.multitype.ItemViewBinder;

import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.model.FileInfo;
import app.keeper.core.main.feature.filemanager.DuplicateItemListener;

/**
 * One duplicate group in the list: its first file, how many copies there are, and its check box.
 */
public final class DuplicateGroupBinder extends ItemViewBinder<DuplicateGroup, DuplicateGroupBinder.ViewHolder> {
    private final DuplicateItemListener listener;

    public DuplicateGroupBinder(DuplicateItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_duplicate_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, DuplicateGroup group) {
        // Needs a non-empty group; groups from the scan and from removeFiles always hold at least
        // two files.
        FileInfo first = group.files.get(0).info;
        int type = first.getType();
        if (type == FileInfo.TYPE_IMAGE || type == FileInfo.TYPE_VIDEO) {
            Glide.with(holder.icon).load(first.getPath()).into(holder.icon);
        } else {
            // Clearing first cancels any Glide load still pending on a recycled row, which could
            // otherwise overwrite the fixed icon later.
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(type == FileInfo.TYPE_APK ? R.drawable.ic_file_type_eight : R.drawable.ic_file_generic);
        }
        holder.nameText.setText(first.getName());
        holder.countText.setText(group.files.size() + "个相同文件");
        holder.checkBox.setChecked(group.checked);
        // The position is read at click time, so it stays correct after items move. It can be
        // NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onGroupClick(group, holder.getBindingAdapterPosition()));
        // The tap is only reported, and the next bind shows whatever group.checked then holds.
        holder.checkBox.setOnClickListener(v -> listener.onGroupChecked(group));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView nameText;
        final TextView countText;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.group_icon);
            nameText = itemView.findViewById(R.id.group_name);
            countText = itemView.findViewById(R.id.group_count);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
