/*
 * Holds a single item variable and rebinds lazily. setVariable stores the item, marks it changed
 * and requests a rebind. executeBindings then clears the mark and passes the item to bindItem,
 * which subclasses override.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valvovio.fyread.BR;

/**
 * 行布局的绑定：变量 item 为该行的数据 (BaseRecyclerAdapter 在 convert 前交来)，
 * executeBindings 里由 bindItem 按它设置文字。
 */
public abstract class ItemBinding<T> extends PlainBinding {
    private T item;
    private boolean itemChanged;

    protected ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean hasPendingBindings() {
        return itemChanged;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            // Other variable ids are refused, which tells the caller this layout has no such
            // variable.
            return false;
        }
        // Unchecked cast: a value of the wrong type only fails once bindItem uses it.
        item = (T) variable;
        itemChanged = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        itemChanged = false;
        bindItem(item);
    }

    /** 按该行的数据设置文字；没有文字要设的行不覆盖 */
    protected void bindItem(T item) {
    }
}
