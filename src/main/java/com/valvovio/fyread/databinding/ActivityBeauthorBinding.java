/*
 * Caches the six EditText views of this layout in public final fields, so callers reach them
 * without repeated lookups. The constructor has mapBindings walk the view tree once and fill an
 * array whose slots come from the static id table. It then casts each slot, attaches this binding
 * to the root and marks it dirty. No variable is bound, so a rebind only clears the dirty mask.
 */
package com.valvovio.fyread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvovio.fyread.R;

public class ActivityBeauthorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its slot in the bindings array; slot 0 holds the root layout, so the
     * ids take 1 through 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.ed_qqnumber, 2);
        sViewsWithIds.put(R.id.ed_telnumber, 3);
        sViewsWithIds.put(R.id.ed_realname, 4);
        sViewsWithIds.put(R.id.ed_idnumber, 5);
        sViewsWithIds.put(R.id.ed_address, 6);
    }
    // views
    public final EditText addressEdit;
    public final EditText idNumberEdit;
    public final EditText qqNumberEdit;
    public final EditText realNameEdit;
    public final EditText telNumberEdit;
    public final EditText mainEdit;
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivityBeauthorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressEdit = (EditText) bindings[6];
        this.idNumberEdit = (EditText) bindings[5];
        this.qqNumberEdit = (EditText) bindings[2];
        this.realNameEdit = (EditText) bindings[4];
        this.telNumberEdit = (EditText) bindings[3];
        this.mainEdit = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it; setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means a rebind is owed; hasPendingBindings stays true until executeBindings
            // zeroes it.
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
            // Reading and clearing the mask under one lock keeps an invalidateAll that races this
            // pass from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityBeauthorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a binding is built.
        if (!"layout/activity_beauthor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBeauthorBinding(bindingComponent, view);
    }
}
