/*
 * List adapter that mixes ad rows with ordinary rows that use a subclass-defined layout. Ads enter
 * through addAd, which also records them in adBeans. removeAd and onLifecycleDestroy close those
 * ads and drop them from the set. The destroyed flag, shared by these methods, stops new ads from
 * being added once the lifecycle owner is destroyed. This way a tracked ad is not left open after
 * the screen goes away.
 */
package com.dalritor.server.ctswireless.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalritor.server.ctswireless.R;

import lib.app.core.base.lifecycle.BaseLifecycleObserver;
import lib.sdk.ads.AdResult;
import lib.sdk.ads.AdHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class FreBaseAdAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter implements
     BaseLifecycleObserver {
    protected static final int TYPE_AD = 1;
    protected static final int TYPE_NORMAL = 2;

    /**
     * Insertion-ordered set of the ads added so far. AdBean equality depends on its holder, so two
     * beans wrapping the same holder count once.
     */
    public final Set<AdBean> adBeans = new LinkedHashSet<>();
    public boolean destroyed;

    public abstract int getItemLayout();

    public FreBaseAdAdapter() {
        super(null);
        addItemType(TYPE_AD, R.layout.fre_item_ads);
        // getItemLayout is called from this constructor, before subclass fields are initialised.
        // It must return a value that does not depend on those fields.
        addItemType(TYPE_NORMAL, getItemLayout());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        MultiItemEntity entity = (MultiItemEntity) item;
        if (entity instanceof AdBean) {
            AdResult ad = ((AdBean) entity).ads == null ? null : ((AdBean) entity).ads.get();
            View adView = ad == null ? null : ad.getAdView();
            if (adView != null) {
                // An ad view can only have one parent, so detach it before re-adding
                ViewParent parent = adView.getParent();
                // removeAllViews clears every child of the old parent, not only the ad view.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                ViewGroup container = helper.getView(R.id.vp_ad);
                container.removeAllViews();
                container.addView(adView);
            }
        } else {
            // Any row that is not an AdBean is treated as the subclass item type T.
            convertItem(helper, (T) entity);
        }
    }

    public abstract void convertItem(@NonNull BaseViewHolder helper, T item);

    public final void addAd(@NonNull AdBean item, int position) {
        if (item.ads != null && !destroyed) {
            // Inserts at position only when it falls inside the current list, and appends
            // otherwise. Example: with 3 items, position 1 inserts at index 1, while position 3 or
            // 5 appends at index 3.
            if (getItemCount() >= position + 1) {
                addData(position, item);
            } else {
                addData(item);
            }
            adBeans.add(item);
        }
    }

    public final void removeAd(int position) {
        // Positions at or past the item count are ignored. A row at a valid position is removed
        // only if it is an AdBean, and its ad is closed first.
        if (getItemCount() < position + 1) {
            return;
        }
        Object item = getItem(position);
        if (item instanceof AdBean) {
            adBeans.remove(item);
            AdResult ad = ((AdBean) item).ads == null ? null : ((AdBean) item).ads.get();
            if (ad != null) {
                ad.close();
            }
            remove(position);
        }
    }


    @Override
    public void onLifecycleDestroy() {
        BaseLifecycleObserver.super.onLifecycleDestroy();
        // Set before closing the ads, so any later addAd call is refused.
        destroyed = true;
        for (AdBean bean : adBeans) {
            AdResult ad = bean.ads == null ? null : bean.ads.get();
            if (ad == null) {
                continue;
            }
            ad.close();
        }
        adBeans.clear();
    }

    public static final class AdBean implements MultiItemEntity {

        public AdHolder<AdResult> ads;

        public AdBean(AdHolder<AdResult> ads) {
            this.ads = ads;
        }

        /**
         * Two beans are equal when their holders are equal, including when both are null. hashCode
         * matches this by hashing the holder, or returning 0 for null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof AdBean))
                return false;

            if (!Intrinsics.areEqual(ads, ((AdBean) other).ads))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return ads == null ? 0 : ads.hashCode();
        }

        @Override
        public int getItemType() {
            return TYPE_AD;
        }


        @NonNull
        @Override
        public String toString() {
            return "AdBean(ads=" + this.ads + ')';
        }
    }
}
