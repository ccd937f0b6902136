/*
 * Reads the group's md5 and the initial checked flag from the arguments, looks the group up in
 * FileDataProvider and pages through its files in a ViewPager. The select box writes straight into
 * the current FileItem's selected field, and showPage reads it back on each page change, so the
 * box always mirrors the item. handleBack rebuilds is_checked from the items and returns it
 * together with the md5.
 */
package com.dalritor.server.ctswireless.function.filemanager;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;

import app.ads.dialog.BaseViewModel;
import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.model.FileItem;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;
import app.keeper.core.main.databinding.ActivityDuplicatePreBinding;

/**
 * Preview of one duplicate group ("file_md5"): its files page by page, each with its own selected
 * box. The choice is made on the group's own FileItems, which the list page reconciles when it
 * resumes; back also returns "is_checked" (any file still selected).
 */
public final class FreFileManagerDuplicatePreActivity extends FreBaseActivity<BaseViewModel, ActivityDuplicatePreBinding> {

    public FilePagerAdapter pagerAdapter;
    private String md5;
    private boolean checked;
    private DuplicateGroup group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_duplicate_pre;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        md5 = bundle.getString("file_md5");
        // This value is kept as the answer if the group cannot be found.
        checked = bundle.getBoolean("is_checked", false);
    }

    @Override
    public void initViews() {
        group = FileDataProvider.INSTANCE.findGroup(md5);
        // The back button is wired before the null check, so back still works on an empty page.
        getBinding().backButton.setOnClickListener(v -> handleBack());
        if (group == null) {
            // The list was reset meanwhile: nothing to show.
            handleBack();
            return;
        }
        pagerAdapter = new FilePagerAdapter("media_type_file");
        ViewPager pager = getBinding().viewPager;
        pager.setAdapter(pagerAdapter);
        // The pager shows the group's own list, so selections change the same FileItem objects the
        // group holds.
        pagerAdapter.setVideoList(group.files);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        getBinding().selectBox.setOnClickListener(v -> {
            FileItem item = pagerAdapter.getCurrentVideo(pager.getCurrentItem());
            // Reads the box after the click has already toggled it.
            item.selected = getBinding().selectBox.isChecked();
        });
        showPage(0);
    }

    private void showPage(int position) {
        getBinding().indexText.setText((position + 1) + "/" + group.files.size());
        // The page index is 0-based, so position 0 of 4 files shows "1/4".
        getBinding().selectBox.setChecked(pagerAdapter.getCurrentVideo(position).selected);
    }

    @Override
    public void handleBack() {
        if (group != null) {
            checked = false;
            for (FileItem item : group.files) {
                // ORs over all the files: any one selected makes it true, and none selected gives
                // false.
                checked |= item.selected;
            }
        }
        Intent result = new Intent();
        result.putExtra("file_md5", md5);
        result.putExtra("is_checked", checked);
        // The result is always RESULT_OK, even when the group was gone.
        setResult(RESULT_OK, result);
        finish();
    }
}
