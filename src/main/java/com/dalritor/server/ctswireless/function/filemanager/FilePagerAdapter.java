/*
 * Feeds a ViewPager with one page per FileItem and picks either a details layout or a media
 * preview from media_type. Callers hand in the list with setVideoList, which also refreshes the
 * pager, or with setVideoItems, which does not. instantiateItem inflates a binding or reuses one
 * cached by position in layoutArray, fills it from the item, and returns the binding's root as the
 * page key. destroyItem drops both the view and the cached binding. Because getItemPosition always
 * returns POSITION_NONE, every refresh rebuilds all pages.
 */
package com.dalritor.server.ctswireless.function.filemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dalritor.server.ctswireless.R;

import support.util.ValueUtils;

import com.bumptech.glide.Glide;
import app.library.AppContextHolder;
import app.keeper.core.main.common.file.scan.model.FileItem;
import app.keeper.core.main.databinding.ItemFilePageBinding;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功能： 图片预览adapter
 */
public final class FilePagerAdapter extends PagerAdapter {
    /**
     * Compared with TextUtils.equals against media_type_video and media_type_audio; any other
     * value, including null, selects the details layout.
     */
    private String media_type;

    /**
     * Bindings keyed by page position; an entry lives from instantiateItem until destroyItem for
     * that position.
     */
    private SparseArray<ItemFilePageBinding> layoutArray;

    private List<FileItem> videoItems;

    public FilePagerAdapter(String media_type) {
        this.media_type = media_type;
        this.layoutArray = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        layoutArray.remove(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages until a list is set.
        return null == videoItems ? 0 : videoItems.size();
    }

    public final FileItem getCurrentVideo(int position) {
        // Returns null only while the list is unset; a position outside the list throws
        // IndexOutOfBoundsException.
        return null == videoItems ? null : videoItems.get(position);
    }

    public final String getMedia_type() {
        return media_type;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every object as gone makes notifyDataSetChanged destroy and re-create all
        // pages instead of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        ItemFilePageBinding itemLayout = layoutArray.get(position);
        if (null == itemLayout) {
            // attachToRoot is true, so the inflated page is already added to the container by the
            // time it is returned.
            itemLayout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_file_page, container, true);
            layoutArray.put(position, itemLayout);
        }

        final FileItem item = videoItems.get(position);
        if (!TextUtils.equals(media_type, "media_type_video") && !TextUtils.equals(media_type, "media_type_audio")) {
            itemLayout.infoLayout.setVisibility(View.VISIBLE);
            itemLayout.playButton.setVisibility(View.GONE);
            itemLayout.previewImage.setVisibility(View.GONE);

            // Types 1 and 2 load the file path itself through Glide as the icon; other types use
            // fixed drawables.
            if (item.info.getType() == 2 || item.info.getType() == 1) {
                Glide.with(context).asDrawable().load(item.info.getPath()).into(itemLayout.fileIcon);
            } else if (item.info.getType() == 8) {
                itemLayout.fileIcon.setImageResource(R.drawable.ic_file_type_eight);
            } else if (item.info.getType() == 16) {
                itemLayout.fileIcon.setImageResource(R.drawable.ic_file_generic);
            } else {
                itemLayout.fileIcon.setImageResource(R.drawable.ic_file_generic);
            }

            itemLayout.nameText.setText(item.info.getName());
            itemLayout.sizeText.setText(ValueUtils.formatFileSize(item.info.getSize()));
            itemLayout.pathText.setText("路径:" + item.info.getPath());
            // A modified time of zero or less is read from the file on disk and written back into
            // the item, so later binds reuse it; File.lastModified returns 0 when the file is
            // missing.
            if (item.info.getModified() <= 0L) {
                try {
                    item.info.setModified(new File(item.info.getPath()).lastModified());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            itemLayout.modifiedTimeText.setText("上次修改时间: "
                    + DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA).format(new Date(item.info.getModified())));

        } else {
            itemLayout.infoLayout.setVisibility(View.GONE);
            itemLayout.playButton.setVisibility(View.VISIBLE);
            itemLayout.previewImage.setVisibility(View.VISIBLE);

            Glide.with(context).asDrawable().load(item.info.getPath()).into(itemLayout.previewImage);

            if (TextUtils.equals(media_type, "media_type_video")) {
                itemLayout.playButton.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(media_type, "media_type_image")) {
                itemLayout.playButton.setVisibility(View.GONE);
            }

            itemLayout.playButton.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(item.info.getPath());
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content uri
                    contentUri = FileProvider.getUriForFile(AppContextHolder.INSTANCE.getContext(), "com.dalritor.server.ctswireless.file.provider", file);
                } else {
                    contentUri = Uri.fromFile(file);
                }
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(contentUri, TextUtils.equals(media_type, "media_type_audio") ? "audio/*" : "video/*");
                context.startActivity(intent);
            });
        }

        return itemLayout.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the root views returned by instantiateItem, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Does not notify the pager; call notifyDataSetChanged afterwards or use setVideoList instead.
     */
    public final void setVideoItems(List<FileItem> videoItems) {
        this.videoItems = videoItems;
    }

    public final void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public final List<FileItem> getVideoItems() {
        return videoItems;
    }

    public final void setVideoList(List<FileItem> items) {
        this.videoItems = items;
        this.notifyDataSetChanged();
    }
}
