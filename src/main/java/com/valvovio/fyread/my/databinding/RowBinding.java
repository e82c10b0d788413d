package com.valvovio.fyread.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.databinding.PlainBinding;

/**
 * 我的各行布局的绑定：没有变量，只按 id 取控件，views[i + 1] 为第 i 个 id 的控件。
 */
public abstract class RowBinding extends PlainBinding {
    protected final Object[] views;

    protected RowBinding(View root, String layout, int... ids) {
        super(null, checkTag(root, layout));
        SparseIntArray slots = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            slots.put(ids[i], i + 1);
        }
        views = mapBindings(null, root, ids.length + 1, null, slots);
    }
}
