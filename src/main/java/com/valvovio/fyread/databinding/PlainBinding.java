/*
 * Base for bindings with no variables. Subclasses fetch views by id, checkTag guards their bind
 * methods, and every binding hook does nothing.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * 没有变量的绑定：子类只按 id 取控件，没有要执行的绑定。
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so nothing ever triggers a rebind. setRootTag registers this
        // binding on the root view.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** 根视图的 tag 必须是 layout/&lt;layout&gt;_0 */
    protected static View checkTag(View view, String layout) {
        // For layout "item_comment" the expected tag is "layout/item_comment_0". A null or
        // different tag throws.
        if (!("layout/" + layout + "_0").equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return view;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
