/*
 * The tools tab, made of a three-column grid of tool entries and a duplicate-file entry showing
 * how much space removing duplicates would free. initViews fills the adapter with an icon, a title
 * and a target activity for each tool. Tapping a tool starts its activity with "source" set to
 * "tools". onLoadData observes the shared FileDataProvider duplicate list with the view's
 * lifecycle. showDuplicateSize sums every file after the first in each group and writes the
 * formatted total onto the entry. This fragment starts no scan; the size comes only from the list
 * the provider holds.
 */
package com.dalritor.server.ctswireless.function.tools;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.FragmentToolsBinding;
import com.dalritor.server.ctswireless.function.ash.FreAshRemovalActivity;
import com.dalritor.server.ctswireless.function.battery.FreBatteryOptActivity;
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity;
import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;
import com.dalritor.server.ctswireless.function.main.FreToolBottomFunAdapter;
import com.dalritor.server.ctswireless.function.model.ToolBottomFunItem;
import com.dalritor.server.ctswireless.function.phonenumber.FrePhoneNumberActivity;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;
import com.dalritor.server.ctswireless.function.traffic.FreTrafficActivity;
import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import java.util.List;

import app.ads.dialog.BaseFragment;
import app.ads.dialog.BaseViewModel;
import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;
import support.util.ValueUtils;

/**
 * The tools tab: the duplicate-file cleaner, with the size its last scan found, and the other
 * tools, each opening its page.
 */
public class ToolsFragment extends BaseFragment<BaseViewModel, FragmentToolsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initViews() {
        FreToolBottomFunAdapter adapter = new FreToolBottomFunAdapter();
        // The order here is the grid order, filled left to right, three per row.
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_wifi, "WiFi列表", FreWifiListActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_channel, "信道分析", FreChannelActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_traffic, "流量管理", FreTrafficActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_battery, "省电优化", FreBatteryOptActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_ash, "清理灰尘", FreAshRemovalActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_phone, "本机号码", FrePhoneNumberActivity.class));
        adapter.addData(new ToolBottomFunItem(R.drawable.ic_tool_setting, "设置", FreSettingActivity.class));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ToolBottomFunItem item = (ToolBottomFunItem) quickAdapter.getItem(position);
            // The clicked item's page class is launched, and the "source" extra lets pages such as
            // the phone-number page log where they were opened from.
            startActivity(new Intent(requireContext(), item.page).putExtra("source", "tools"));
        });
        // With three columns, the seven tools fill two full rows and leave one alone on the third.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().duplicateEntry.setOnClickListener(
                view -> startActivity(new Intent(requireContext(), FreFileManagerDuplicateFileActivity.class)));
    }

    @Override
    public void onLoadData() {
        // The view lifecycle owner removes the observer when the view is destroyed, so a recreated
        // view does not stack observers on the shared provider.
        FileDataProvider.INSTANCE.duplicateData.observe(getViewLifecycleOwner(), this::showDuplicateSize);
    }

    /** What deleting the duplicates would free: every copy after a group's first file. */
    private void showDuplicateSize(List<DuplicateGroup> groups) {
        // Null means nothing has been posted yet, and the entry keeps its current text.
        if (groups == null) {
            return;
        }
        long size = 0;
        for (DuplicateGroup group : groups) {
            // Starting at 1 keeps one copy per group. A group of three 2 MB files adds 4 MB, and a
            // group of one file adds nothing.
            for (int i = 1; i < group.files.size(); i++) {
                size += group.files.get(i).info.getSize();
            }
        }
        // The text is rewritten on every emission, so the shown size follows the latest groups.
        getBinding().duplicateEntry.setSize(ValueUtils.formatFileSize(size));
    }
}
