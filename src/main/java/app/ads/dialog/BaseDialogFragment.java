package app.ads.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

/**
 * Base dialog that inflates a data-bound layout and shows itself full width and centred.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, Binding extends ViewDataBinding> extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public Binding binding;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The Back listener is only installed when a subclass overrides shouldHandleBackKey to
        // return true.
        if (shouldHandleBackKey() != false) {
            dialog.setOnKeyListener(BackKeyListener.instance);
        }
        // Runs after the listener is set, so a subclass can replace it here.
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
        final Binding binding = this.binding;
        return binding;
    }

    public final boolean isDialogShowing() {
        final Dialog mDialog = getDialog();
        // False before the dialog is created or after it is gone.
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * With mask bit 2 set, the tag takes its default, null, which showInActivity turns into "dialog".
     */
    public static void showInActivity$default(BaseDialogFragment dialogFragment, FragmentActivity parent, String tagName, int mask, Object handler) {
        int tagMask = mask & 2;
        dialogFragment.showInActivity(parent, tagMask != 0 ? null : tagName);
    }

    /**
     * DialogFragment 封装
     *
     * @param parent  Activity
     * @param tagName Tag
     */
    public final void showInActivity(final FragmentActivity parent, final String tagName) {
        final FragmentManager supportFragmentManager = parent.getSupportFragmentManager();
        // A null tag falls back to "dialog".
        final String tagName2 = (tagName != null) ? tagName : "dialog";
        showFragment(supportFragmentManager, tagName2);
    }

    /**
     * Uses the child manager of the parent fragment; with mask bit 2 set or a null tag, the tag is
     * "dialog".
     */
    public static void showInChildFragment$default(BaseDialogFragment dialogFragment, Fragment parent, String tagName, int mask, Object handler) {
        int tagMask = mask & 2;
        final FragmentManager childFragmentManager = parent.getChildFragmentManager();
        dialogFragment.showFragment(childFragmentManager, tagMask != 0 || tagName == null ? "dialog" : tagName);
    }


    /**
     * Removes this instance first if it is already added, so it is not added twice; a failure
     * there is only logged.
     */
    public void showFragment(FragmentManager parent, String tagName) {
        final FragmentTransaction beginTransaction = parent.beginTransaction();
        try {
            if (isAdded()) {
                beginTransaction.remove(this);
                beginTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final FragmentTransaction beginTransaction2 = parent.beginTransaction();
        // Container id 0 means no parent view; the dialog window hosts the content.
        beginTransaction2.add(0, this, tagName);
        beginTransaction2.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog theme style resource
        setStyle(STYLE_NORMAL, 2131887177);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Not attached to the container; DialogFragment places the root in the dialog itself.
        final Binding inflate = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding = inflate;
        final BaseViewModel baseViewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Runs after binding is set, so getBinding works inside initViews.
        initViews();
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog mDialog = getDialog();
        if (mDialog != null) {
            final Window window = mDialog.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                // Zero decor padding lets the content reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                // Width MATCH_PARENT and height WRAP_CONTENT.
                attributes.width = -1;
                attributes.height = -2;
                attributes.horizontalMargin = 0.0f;
                // 17 is Gravity.CENTER.
                window.setGravity(17);
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Does nothing when not added; errors while dismissing are logged, not thrown.
     */
    public void dismissSafely() {
        if (isAdded()) {
            try {
                dismissAllowingStateLoss();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
