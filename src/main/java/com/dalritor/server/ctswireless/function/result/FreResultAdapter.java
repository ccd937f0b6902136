/*
 * Binds result entries to rows of an adapter that extends FreBaseAdAdapter, using the item_result
 * layout. Each entity is cast to ResultItem, and its icon, title and subtitle are written into the
 * row. A click on the row is handed to a ResultItemClickListener that holds this adapter and the
 * item.
 */
package com.dalritor.server.ctswireless.function.result;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalritor.server.ctswireless.base.FreBaseAdAdapter;
import com.zenralix.policy.R;

import app.result.viewmodel.ResultItem;
import app.result.viewmodel.ResultItemClickListener;

public final class FreResultAdapter extends FreBaseAdAdapter {

    public final ItemClickListener listener;

    public FreResultAdapter(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_result;
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // The cast throws ClassCastException if an entity of any other type reaches this adapter.
        ResultItem resultItem = (ResultItem) multiItemEntity;
        baseViewHolder.setImageResource(R.id.icon, resultItem.iconRes);
        baseViewHolder.setText(R.id.title, resultItem.title);
        CharSequence subtitle = resultItem.subtitle;
        // Both branches set the subtitle, so a recycled row never shows the subtitle of an earlier
        // item. A null subtitle falls back to the default text resource.
        if (subtitle == null) {
            baseViewHolder.setText(R.id.subtitle, resultItem.defaultTextRes);
        } else {
            baseViewHolder.setText(R.id.subtitle, subtitle);
        }
        baseViewHolder.itemView.setOnClickListener(new ResultItemClickListener(this, resultItem));
    }

    public interface ItemClickListener {
        void onItemClick(ResultItem resultItem);
    }
}
