/*
 * Base for dialog fragments that inflate a data-binding layout, create a fragment-scoped view
 * model and show as a full-width, centered dialog. Subclasses supply the layout, the view model
 * class, view setup and dialog setup. onCreate sets the theme, onCreateDialog adds the optional
 * back-key listener and calls setupDialog, onCreateView inflates the binding and calls initViews,
 * and onViewCreated sizes the window. showFragment removes an instance that is already added
 * before adding it again under a tag, and dismissSafely closes the dialog without failing once
 * state is saved.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dalritor.server.ctswireless.R;

public abstract class BaseDialogFragment<VM extends BaseViewModel, Binding extends ViewDataBinding> extends DialogFragment {
    /**
     * Set in onCreateView; null until the view is created.
     */
    public Binding binding;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Subclasses returning true get BackKeyListener, which consumes back-key presses so back
        // does not close the dialog.
        if (shouldHandleBackKey()) {
            dialog.setOnKeyListener(BackKeyListener.instance);
        }
        // Runs after the listener is set, so setupDialog can replace it.
        setupDialog(dialog);
        return dialog;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setupDialog(final Dialog dialog);

    public abstract Class<VM> getViewModelClass();

    public boolean shouldHandleBackKey() {
        return false;
    }

    public final Binding getBinding() {
        return this.binding;
    }

    public final boolean isDialogShowing() {
        final Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * With mask bit 2 set, the tag takes its default, null, which showInActivity turns into "dialog".
     */
    public static void showInActivity$default(BaseDialogFragment dialogFragment, FragmentActivity parent, String tagName, int mask, Object handler) {
        dialogFragment.showInActivity(parent, (mask & 2) != 0 ? null : tagName);
    }

    /**
     * DialogFragment 封装
     *
     * @param parent  Activity
     * @param tagName Tag
     */
    public final void showInActivity(final FragmentActivity parent, final String tagName) {
        // A null tag falls back to "dialog", so dialogs shown without tags all share that tag.
        showFragment(parent.getSupportFragmentManager(), (tagName != null) ? tagName : "dialog");
    }

    /**
     * Uses the child manager of the parent fragment; with mask bit 2 set or a null tag, the tag is
     * "dialog".
     */
    public static void showInChildFragment$default(BaseDialogFragment dialogFragment, Fragment parent, String tagName, int mask, Object handler) {
        dialogFragment.showFragment(parent.getChildFragmentManager(), (mask & 2) != 0 || tagName == null ? "dialog" : tagName);
    }


    /**
     * Removal and addition are separate transactions committed in that order, so an already added
     * fragment is taken out before being added again; a failing removal is only logged and the add
     * still goes ahead. Container id 0 places the fragment in no view container, so it appears
     * only as its dialog.
     */
    public void showFragment(FragmentManager fragmentManager, String tagName) {
        final FragmentTransaction removal = fragmentManager.beginTransaction();
        try {
            if (isAdded()) {
                removal.remove(this);
                removal.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final FragmentTransaction addition = fragmentManager.beginTransaction();
        addition.add(0, this, tagName);
        addition.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so this style is in place when super.onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.FreDialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Binding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding = binding;
        new ViewModelProvider(this).get(getViewModelClass());
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Clearing the decor padding and using MATCH_PARENT width lets the content span
                // the full screen width, with height following the content and the window
                // centered.
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.horizontalMargin = 0.0f;
                window.setGravity(Gravity.CENTER);
                window.setAttributes(attributes);
            }
        }
    }

    public void dismissSafely() {
        // isAdded skips fragments that are not shown, and dismissAllowingStateLoss avoids the
        // IllegalStateException a plain dismiss throws after state is saved; any other throwable
        // is only logged.
        if (isAdded()) {
            try {
                dismissAllowingStateLoss();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
