/*
 * Extends BaseFragment with a second view model scoped to the host activity, so fragments of one
 * activity that ask for the same class share a single instance.
 */
package app.ads.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ActivityScopedFragment<Parent extends BaseViewModel, T extends BaseViewModel, S extends ViewDataBinding> extends BaseFragment<T, S> {
    public Parent activityViewModel;

    public final Parent getActivityViewModel() {
        return this.activityViewModel;
    }

    public abstract Class<Parent> getParentViewModelClass();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Fetched before super.onCreateView so the hooks BaseFragment runs there can already
            // use it; with no activity the field keeps its earlier value, which starts as null.
            this.activityViewModel = new ViewModelProvider(activity).get(getParentViewModelClass());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
