/*
 * Base for the "my" list row bindings: it maps each given view id to a slot and collects the
 * matching views under the root into one array.
 */
package com.valvovio.fyread.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.databinding.ItemBinding;

/**
 * 我的各行布局的绑定：按 id 取控件，views[i + 1] 为第 i 个 id 的控件；要显示该行数据的覆盖 bindItem。
 */
public abstract class RowBinding extends ItemBinding<Object> {
    protected final Object[] views;

    protected RowBinding(View root, String layout, int... ids) {
        super(null, checkTag(root, layout));
        SparseIntArray slots = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            // Slot numbers start at 1, so slot 0 goes to no id; with three ids the array has four
            // entries.
            slots.put(ids[i], i + 1);
        }
        views = mapBindings(null, root, ids.length + 1, null, slots);
    }
}
