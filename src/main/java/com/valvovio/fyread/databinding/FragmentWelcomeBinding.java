/*
 * Wraps a layout whose only view is its root ImageView, giving it a typed field and the standard
 * dirty-flag rebind cycle with no ids, includes or variables.
 */
package com.valvovio.fyread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class FragmentWelcomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView welcomeImage;
    // runtime
    private long dirtyFlags = -1;

    public FragmentWelcomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is the image itself, so slot 0 is cast to ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.welcomeImage = (ImageView) bindings[0];
        // The layout tag is cleared from the image once mapping has read it, before setRootTag
        // records this binding on the same view.
        this.welcomeImage.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit; executeBindings resets it to 0 with nothing else to
            // apply.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentWelcomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, is rejected with a RuntimeException.
        if (!"layout/fragment_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelcomeBinding(bindingComponent, view);
    }
}
