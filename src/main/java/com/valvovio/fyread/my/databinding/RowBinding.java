package com.valvovio.fyread.my.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * 我的各行布局的绑定：没有变量，只按 id 取控件，views[i + 1] 为第 i 个 id 的控件。
 */
public abstract class RowBinding extends ViewDataBinding {
    protected final Object[] views;

    protected RowBinding(View root, String layout, int... ids) {
        super(null, root, 0);
        if (!("layout/" + layout + "_0").equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        SparseIntArray slots = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            slots.put(ids[i], i + 1);
        }
        views = mapBindings(null, root, ids.length + 1, null, slots);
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
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
