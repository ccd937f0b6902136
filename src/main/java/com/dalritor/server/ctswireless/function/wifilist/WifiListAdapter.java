/*
 * A RecyclerView adapter for the scanned networks. Each row shows the SSID and one line built from
 * the state, security and signal texts, and a tap passes that row's network to the consumer given
 * at construction. Items are matched by SSID and checked for changes with the network's own
 * equals. The differ's background work runs inline on the calling thread.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;

/**
 * The networks of the Wi-Fi list page: name, then state, security and signal. A tap hands the
 * network to the page.
 */
public final class WifiListAdapter extends ListAdapter<FreIWifiInfo, WifiListAdapter.Holder> {
    static final DiffUtil.ItemCallback<FreIWifiInfo> DIFF = new DiffUtil.ItemCallback<FreIWifiInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull FreIWifiInfo oldItem, @NonNull FreIWifiInfo newItem) {
            // The SSID is the identity, so the diff treats two entries with the same SSID as one
            // item.
            return oldItem.getSsid().equals(newItem.getSsid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FreIWifiInfo oldItem, @NonNull FreIWifiInfo newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The page's tap handler, for example FreWifiListActivity's openWifi.
     */
    private final Consumer<FreIWifiInfo> onClick;

    public WifiListAdapter(Consumer<FreIWifiInfo> onClick) {
        // A few dozen networks at most: the diff runs on the main thread, in order with the updates
        super(new AsyncDifferConfig.Builder<>(DIFF).setBackgroundThreadExecutor(Runnable::run).build());
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FreIWifiInfo wifi = getItem(position);
        holder.ssid.setText(wifi.getSsid());
        // Joins the three texts with " · ", with 信号 placed before the signal text.
        holder.info.setText(WifiTexts.state(wifi) + " · " + WifiTexts.security(wifi) + " · 信号" + WifiTexts.signal(wifi));
        // The listener captures the network bound here, so rebinding the holder to another
        // position replaces it.
        holder.itemView.setOnClickListener(v -> onClick.accept(wifi));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView ssid;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            ssid = itemView.findViewById(R.id.tv_ssid);
            info = itemView.findViewById(R.id.tv_info);
        }
    }
}
