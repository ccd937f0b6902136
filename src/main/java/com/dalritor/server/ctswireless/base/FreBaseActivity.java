/*
 * Base activity that sets up a data-binding layout and an activity-scoped view model, then runs
 * subclass hooks in a fixed order during creation. Subclasses supply the layout id and the view
 * model class. onCreate fills mBinding and mViewModel before any hook runs, so hooks can safely
 * call getBinding and getViewModel. Back presses go through handleBack, which finishes the
 * activity by default.
 */
package com.dalritor.server.ctswireless.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ads.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class FreBaseActivity<T extends BaseViewModel, S extends ViewDataBinding> extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    public void readArguments(@NonNull Bundle bundle) {
    }

    public void onViewReady() {
    }

    public abstract void initViews();

    public void onAfterCreate() {
    }

    public S mBinding;
    public T mViewModel;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set mBinding.
     * getViewModel behaves the same way for mViewModel.
     */
    @NonNull
    public final S getBinding() {
        S binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @NonNull
    public final T getViewModel() {
        T viewModel = mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void handleBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Lets content lay out behind the status bar, which the next line makes transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        getBinding().setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        // postValue delivers the activity to observers later on the main thread, not before this
        // method returns.
        getViewModel().contextLiveData.postValue(this);
        Bundle arguments = getIntent().getExtras();
        // readArguments runs only when the launching intent carried extras. It runs before
        // initViews, so views can use the parsed arguments.
        if (arguments != null) {
            readArguments(arguments);
        }
        initViews();
        onViewReady();
        onAfterCreate();
    }
}
