/*
 * Quick adapter whose item views carry data bindings. Each new holder's view is bound when it is
 * created, and convert passes that binding, cast to the subclass type, to convertBinding.
 */
package com.dalritor.server.ctswireless.base;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class FreBaseAdapter<T, Binding extends ViewDataBinding> extends BaseQuickAdapter<T, BaseViewHolder> {

    public FreBaseAdapter(int layoutResId) {
        super(layoutResId);
    }


    public abstract void convertBinding(Binding binding, T item);

    @Override
    public void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // An item view with no binding is skipped, and convertBinding is not called for it.
        if (binding != null) {
            convertBinding((Binding) binding, item);
        }
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Attach a data binding to the freshly inflated item view
        DataBindingUtil.bind(holder.itemView);
        return holder;
    }
}
