/*
 * Asks the view model for a scan once the page is created. On every channel list it publishes, the
 * page rebuilds the rows of llChannels: one row per channel, with the channel number, its network
 * count and a bar. Observation begins in onViewReady, before onAfterCreate starts the scan.
 */
package com.dalritor.server.ctswireless.function.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.ChannelBinding;

import java.util.List;

/**
 * Channel analysis: the Wi-Fi channels around and how many networks share each.
 */
public class FreChannelActivity extends FreBaseActivity<ChannelViewModel, ChannelBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.channel;
    }

    @Override
    public Class<ChannelViewModel> getViewModelClass() {
        return ChannelViewModel.class;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewReady() {
        getViewModel().channels.observe(this, this::showChannels);
    }

    @Override
    public void onAfterCreate() {
        getViewModel().scan();
    }

    private void showChannels(List<ChannelViewModel.ChannelUsage> channels) {
        ChannelBinding binding = getBinding();
        binding.llChannels.removeAllViews();
        // An empty list shows the empty text and adds no rows.
        binding.tvEmpty.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        // Starts at 1 so the bars' maximum is never 0, even when there are no channels.
        int most = 1;
        for (ChannelViewModel.ChannelUsage usage : channels) {
            most = Math.max(most, usage.networks);
        }
        LayoutInflater inflater = getLayoutInflater();
        for (ChannelViewModel.ChannelUsage usage : channels) {
            View row = inflater.inflate(R.layout.item_channel, binding.llChannels, false);
            ((TextView) row.findViewById(R.id.tv_channel)).setText(getString(R.string.channel_name, usage.channel));
            ((TextView) row.findViewById(R.id.tv_networks)).setText(getString(R.string.channel_count, usage.networks));
            ProgressBar bar = row.findViewById(R.id.pb_networks);
            // The bars are scaled to the busiest channel. With counts 3 and 1, a maximum of 3
            // fills the first bar and a third of the second.
            bar.setMax(most);
            bar.setProgress(usage.networks);
            binding.llChannels.addView(row);
        }
    }
}
