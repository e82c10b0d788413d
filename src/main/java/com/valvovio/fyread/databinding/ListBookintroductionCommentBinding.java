package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * list_bookintroduction_comment 的绑定（书评的一条），最小形式：只有根布局。
 */
public class ListBookintroductionCommentBinding extends ViewDataBinding {

    public ListBookintroductionCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ListBookintroductionCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_bookintroduction_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListBookintroductionCommentBinding(bindingComponent, view);
    }
}
