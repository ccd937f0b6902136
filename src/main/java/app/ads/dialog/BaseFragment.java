package app.ads.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that inflates a data-bound layout and creates its own view model.
 */
public abstract class BaseFragment<T extends BaseViewModel, S extends ViewDataBinding> extends Fragment {
    public T viewModel;
    public S binding;

    public final T getViewModel() {
        final T viewModel = this.viewModel;
        return viewModel;
    }

    public final S getBinding() {
        final S binding = this.binding;
        return binding;
    }

    public abstract Class<T> getViewModelClass();

    public void onPrepare() {
    }

    public void onBindEvents() {
    }

    public void onLoadData() {
    }

    /**
     * Binding and view model are set before the hooks, which run in order: initViews, onPrepare,
     * onBindEvents, onLoadData.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final int bindLayoutId = getLayoutId();
        final S binding = DataBindingUtil.inflate(inflater, bindLayoutId, container, false);
        this.binding = binding;
        final BaseViewModel baseViewModel = new ViewModelProvider(this).get(getViewModelClass());
        this.viewModel = (T) baseViewModel;
        final T viewModel = getViewModel();
        // The view model gets this fragment's context, which is cleared in onDestroyView.
        viewModel.contextLiveData.setValue(getContext());
        final Bundle arguments = getArguments();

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
        // The view model can outlive the view, so the context is dropped here.
        getViewModel().contextLiveData.setValue(null);
    }

    public abstract int getLayoutId();
}
