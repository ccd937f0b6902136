/*
 * Lets bindings that are built with findViewById pass as a ViewDataBinding. Every binding hook is
 * a no-op, so nothing is ever pending, tracked or rebound, and views change only through direct
 * calls on the subclass fields.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's hand-written bindings: it ties the binding to its root view; a subclass looks
 * up its views and keeps its variables.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(Object component, View root) {
        // The 0 means no observable local fields, so onFieldChange is never given anything to
        // track.
        super(component, root, 0);
        // Stores this binding as the root's tag, which is where DataBindingUtil.getBinding looks
        // for it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so a generic setVariable call reports that the
        // variable is not known.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
