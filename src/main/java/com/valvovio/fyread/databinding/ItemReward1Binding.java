package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * item_reward1 的绑定（打赏的一行），最小形式：只有根布局。
 */
public class ItemReward1Binding extends ViewDataBinding {

    public ItemReward1Binding(DataBindingComponent bindingComponent, View root) {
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

    public static ItemReward1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_reward1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReward1Binding(bindingComponent, view);
    }
}
