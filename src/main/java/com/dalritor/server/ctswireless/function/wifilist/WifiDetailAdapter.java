/*
 * A RecyclerView adapter for the detail rows that diffs each new list against the last one. Rows
 * count as the same item when their labels match, and as unchanged when both label and value are
 * equal, so a new signal value updates that one line in place. The differ's background executor
 * runs its work inline on the calling thread.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;

/**
 * The label and value lines of the Wi-Fi detail page.
 */
public final class WifiDetailAdapter extends ListAdapter<WifiDetailRow, WifiDetailAdapter.Holder> {
    /**
     * The label is the identity, and the five labels the view model builds are all different, so
     * each row keeps its position across updates.
     */
    static final DiffUtil.ItemCallback<WifiDetailRow> DIFF = new DiffUtil.ItemCallback<WifiDetailRow>() {
        @Override
        public boolean areItemsTheSame(@NonNull WifiDetailRow oldItem, @NonNull WifiDetailRow newItem) {
            return oldItem.label.equals(newItem.label);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WifiDetailRow oldItem, @NonNull WifiDetailRow newItem) {
            // Relies on WifiDetailRow.equals, which compares both label and value.
            return oldItem.equals(newItem);
        }
    };

    public WifiDetailAdapter() {
        // Five lines: the diff runs on the main thread, in order with the updates
        super(new AsyncDifferConfig.Builder<>(DIFF).setBackgroundThreadExecutor(Runnable::run).build());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItem reads the differ's current list, so a bind always shows the latest applied list.
        WifiDetailRow row = getItem(position);
        holder.label.setText(row.label);
        holder.value.setText(row.value);
    }

    /**
     * Holds the two text views found once at creation, so binding does not repeat the lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
            value = itemView.findViewById(R.id.tv_value);
        }
    }
}
