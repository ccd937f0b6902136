/*
 * Lists groups of duplicate files in a two-column grid and tracks which groups and files the user
 * has marked for deletion. Data comes from the shared FileDataProvider through an observer, and
 * each group is bound by DuplicateGroupBinder with a listener defined in initViews. selectedGroups
 * and selectedItems hold the current selection. The checkbox handler changes them, and so does
 * onResume after a group's preview screen returns; updateDeleteView keeps the delete button in
 * step with selectedGroups. Back presses go through a confirmation dialog, and onDestroy resets
 * the provider and cancels any running task.
 */
package com.dalritor.server.ctswireless.function.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.base.FreBaseTaskRunActivity;
import com.zenralix.policy.MPSharedPreferences;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyPreferences;

import support.util.ValueUtils;

import com.drakeet.multitype.MultiTypeAdapter;
import app.library.AppContextHolder;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;
import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.model.FileItem;
import app.keeper.core.main.databinding.ActivityDuplicateFileBinding;
import core.app.main.common.dialog.BackDialog;
import app.keeper.core.main.feature.filemanager.DeleteClickListener;
import app.keeper.core.main.feature.filemanager.DuplicateItemListener;
import app.keeper.core.main.feature.filemanager.DuplicateTaskRunner;
import app.keeper.core.main.feature.filemanager.FileDataObserver;
import app.keeper.core.main.feature.filemanager.PromptClickListener;
import app.keeper.core.main.feature.filemanager.PromptDismissListener;
import app.keeper.core.main.feature.filemanager.binder.DuplicateGroupBinder;
import lib.app.core.base.util.ScreenUtils;
import app.ads.dialog.BaseViewModel;
import app.common.Analytics;
import lib.sdk.ads.AdSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 重复文件界面入口
 */
public final class FreFileManagerDuplicateFileActivity extends FreBaseActivity<BaseViewModel, ActivityDuplicateFileBinding> {

    public MultiTypeAdapter listAdapter;
    public FileDataProvider fileDataProvider;

    /**
     * Assigned outside this class when a task runs; onDestroy cancels it and clears its callback.
     */
    public DuplicateTaskRunner runningTask;

    /**
     * The group last opened in the preview screen, kept so onResume can rebuild that group's
     * selection from its files.
     */
    public DuplicateGroup pendingGroup;

    /**
     * True when every listed group is selected; it is recomputed on each checkbox change and bound
     * to the layout's select-all state.
     */
    public boolean allSelected;

    public final ArrayList<DuplicateGroup> selectedGroups = new ArrayList<>();

    /**
     * Files chosen for deletion across all groups; when a whole group is checked, that group's
     * first file is left out.
     */
    public final ArrayList<FileItem> selectedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_duplicate_file;
    }

    /**
     * Does not change the enabled state; it only applies the style that matches the state already
     * set, so call it after setEnabled.
     */
    public final void toggleDeleteButton() {
        TextView deleteButton = this.getBinding().deleteButton;

        if (deleteButton.isEnabled()) {
            ValueUtils.applyEnabledStyle(deleteButton);
        } else {
            ValueUtils.applyDisabledStyle(deleteButton);
        }

    }

    public final void updateDeleteView() {
        Timber.d("checkDeleteView");
        // The button is enabled as soon as one group is selected: one of five groups checked
        // enables it, and zero checked disables it.
        this.getBinding().deleteButton.setEnabled(this.selectedGroups.size() != 0);
        this.toggleDeleteButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fileDataProvider.reset();
        DuplicateTaskRunner task = this.runningTask;
        if (task != null) {
            task.cancel();
            // Clearing the callback after cancelling detaches this activity from the task before
            // the reference is dropped.
            task.callback = null;
            this.runningTask = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            DuplicateGroup group = this.pendingGroup;
            if (group != null) {
                // The group is removed first and re-added only if one of its files is still
                // selected, so it never appears twice in selectedGroups.
                this.selectedGroups.remove(group);
                boolean isGroupSelected = false;
                Timber.d("duplicateFileData remove");

                for (FileItem item : group.files) {
                    // Each file is removed before it can be re-added, which keeps selectedItems
                    // free of duplicates; for a group of A, B and C where only B is selected on
                    // return, B ends up listed once and the group stays checked.
                    this.selectedItems.remove(item);
                    if (item.selected) {
                        isGroupSelected = true;
                        this.selectedItems.add(item);
                    }
                }

                group.checked = isGroupSelected;
                if (isGroupSelected) {
                    this.selectedGroups.add(group);
                }
            }

            // Cleared on every resume, so a later resume without a preview visit changes nothing.
            this.pendingGroup = null;
            if (this.listAdapter != null) {
                this.listAdapter.notifyDataSetChanged();
            }

            this.updateDeleteView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleBack() {
        // Both dialog choices are logged; only onClose leaves the screen.
        FreBaseTaskRunActivity.BackDialogListener listener = new FreBaseTaskRunActivity.BackDialogListener() {
            @Override
            public void onContinue() {
                Analytics.logEvent("event_return_break_continue_click");
            }

            @Override
            public void onClose() {
                Analytics.logEvent("event_return_break_close_click");
                final Activity activity = FreFileManagerDuplicateFileActivity.this;
                JSONObject closeFileJsonObj = new JSONObject();
                try {
                    closeFileJsonObj.putOpt("type", "duplicate_file");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Analytics.logEventJson("event_file_page_close", closeFileJsonObj);
                String pageName = "file_repeat_return_standalone";
                boolean isShow = false;
                PolicyPreferences preference =
                        PolicyManager.get().getPreference(pageName);

                try {
                    boolean enable = preference.getBoolean("key_enable", false);
                    PolicyPreferences.TimeInterval interval = preference.getTimeInterval("key_interval");

                    // The same rule as the exit page: key_enable must be true and the interval
                    // absent or expired; a failure while reading leaves isShow false.
                    if (enable && (interval == null || interval.isIntervalExpired())) {
                        isShow = true;
                    }
                } catch (Exception ignored) {
                }

                if (isShow) {
                    // When the policy allows, a missing ad SDK instance throws here before finish
                    // runs; otherwise both branches finish only while ScreenUtils reports the
                    // activity alive.
                    Objects.requireNonNull(AdSdk.instance);
                    if (ScreenUtils.isAlive(activity)) {
                        activity.finish();
                    }
                } else {
                    if (ScreenUtils.isAlive(activity)) {
                        activity.finish();
                    }
                }
            }
        };
        Analytics.logEventWithParam("event_return_break_show", "source", "file_page");
        new BackDialog().show(listener, this.getSupportFragmentManager());
    }

    @Override
    public void initViews() {
        this.getBinding().deleteButton.setEnabled(false);
        this.toggleDeleteButton();
        MPSharedPreferences pref = AppContextHolder.INSTANCE.getPreferences();
        // The prompt banner stays visible until this preference key is true; its close listener
        // receives the same preferences.
        boolean prompt = pref.getBoolean("is_prompt_dupliate_file", false);
        if (!prompt) {
            this.getBinding().promptLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            this.getBinding().promptLayout.setVisibility(android.view.View.GONE);
        }

        this.getBinding().promptCloseButton.setOnClickListener(new PromptDismissListener(pref, this));
        this.getBinding().promptConfirmButton.setOnClickListener(new PromptClickListener(this));
        DuplicateItemListener listener = new DuplicateItemListener() {
            @Override
            public void onGroupClick(Object item, int position) {
                DuplicateGroup group = (DuplicateGroup) item;
                Activity activity = FreFileManagerDuplicateFileActivity.this;
                // Remembered so onResume can resync this group after the preview screen, which
                // receives the group's md5 and its current checked state.
                pendingGroup = group;
                String md5 = group.md5;
                boolean isChecked = group.checked;
                Intent intent = new Intent(activity, FreFileManagerDuplicatePreActivity.class);
                intent.putExtra("file_md5", md5);
                intent.putExtra("is_checked", isChecked);
                activity.startActivityForResult(intent, 0);
            }

            @Override
            public void onGroupChecked(Object item) {
                DuplicateGroup group = (DuplicateGroup) item;
                Iterator<FileItem> iterator;
                // group.checked still holds the state from before this click, so true means the
                // click unchecks the group.
                if (group.checked) {
                    selectedGroups.remove(group);
                    iterator = group.files.iterator();

                    while (iterator.hasNext()) {
                        FileItem file = iterator.next();
                        file.selected = false;
                    }

                    // All of the group's files leave the selection, and their selected flags are
                    // cleared first.
                    selectedItems.removeAll(group.files);
                } else {
                    int index = 0;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt("source", "feature");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        jsonObject.putOpt("type", "duplicate_file");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Analytics.logEventJson("event_file_selected_click", jsonObject);
                    selectedGroups.add(group);
                    iterator = group.files.iterator();

                    // Keep the first file of the group, select the rest
                    while (iterator.hasNext()) {
                        FileItem it = iterator.next();
                        // index counts from 0, so for a group of A, B and C, A is removed from
                        // selectedItems while B and C are marked and added.
                        int currentIndex = index++;
                        if (currentIndex > 0) {
                            it.selected = true;
                            selectedItems.add(it);
                        } else {
                            selectedItems.remove(it);
                        }
                    }
                }

                // For example, with four groups listed, four selected makes this true and three
                // selected makes it false.
                allSelected = listAdapter.getItems().size() == selectedGroups.size();
                updateDeleteView();
                getBinding().setSelectAll(allSelected);
                // checked is flipped last because the branches above read the old value.
                group.checked = !group.checked;
                listAdapter.notifyDataSetChanged();

            }
        };

        this.listAdapter = new MultiTypeAdapter();
        this.listAdapter.register(DuplicateGroup.class, new DuplicateGroupBinder(listener));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.getBinding().recyclerView.setLayoutManager(layoutManager);
        this.getBinding().recyclerView.setAdapter(this.listAdapter);
        this.getBinding().setSelectAll(this.allSelected);
        this.fileDataProvider = FileDataProvider.INSTANCE;
        this.fileDataProvider.duplicateData.observe(this, new FileDataObserver(this));

        this.fileDataProvider.reset();
        this.getBinding().deleteButton.setOnClickListener(new DeleteClickListener(this));
        JSONObject fileJSONObject = new JSONObject();
        try {
            fileJSONObject.putOpt("source", "feature");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            fileJSONObject.putOpt("type", "duplicate_file");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.logEventJson("event_file_page_show", fileJSONObject);

        // On open, the same policy check runs only while the activity is alive; when it passes,
        // only the presence of the ad SDK instance is checked.
        if (ScreenUtils.isAlive(this)) {
            String pageName = "file_repeat_return_standalone";
            boolean isShow = false;
            PolicyPreferences preference =
                    PolicyManager.get().getPreference(pageName);

            try {
                boolean enable = preference.getBoolean("key_enable", false);
                PolicyPreferences.TimeInterval interval = preference.getTimeInterval("key_interval");

                if (enable && (interval == null || interval.isIntervalExpired())) {
                    isShow = true;
                }
            } catch (Exception ignored) {
            }

            if (isShow) {
                Objects.requireNonNull(AdSdk.instance);
            }
        }

    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
