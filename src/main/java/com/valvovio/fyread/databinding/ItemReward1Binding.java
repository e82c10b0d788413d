/*
 * Binding for the item_reward1 layout that looks up no views by id. It only checks the root tag
 * and keeps the root through PlainBinding.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * item_reward1 的绑定：介绍页的一位打赏者，没有按 id 取的控件。
 */
public class ItemReward1Binding extends PlainBinding {

    public ItemReward1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ItemReward1Binding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemReward1Binding(bindingComponent, checkTag(view, "item_reward1"));
    }
}
