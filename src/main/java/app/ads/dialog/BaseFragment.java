/*
 * Base for data-binding fragments whose fragment-scoped view model carries the fragment's context
 * in contextLiveData while the view exists. onCreateView inflates the layout, gets the view model,
 * stores the context, then calls initViews, onPrepare, onBindEvents and onLoadData in that order;
 * onDestroyView clears the context again.
 */
package app.ads.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment<T extends BaseViewModel, S extends ViewDataBinding> extends Fragment {
    public T viewModel;
    public S binding;

    public final T getViewModel() {
        return this.viewModel;
    }

    public final S getBinding() {
        return this.binding;
    }

    public abstract Class<T> getViewModelClass();

    public void onPrepare() {
    }

    public void onBindEvents() {
    }

    public void onLoadData() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final S binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding = binding;
        this.viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Set before the hooks run, so they and the view model can read getContext.
        this.viewModel.contextLiveData.setValue(getContext());

        initViews();
        onPrepare();
        onBindEvents();
        onLoadData();
        return binding.getRoot();
    }

    public abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the context so the view model, which outlives the view, does not keep it.
        getViewModel().contextLiveData.setValue(null);
    }

    public abstract int getLayoutId();
}
