/*
 * Binds the recharge amount list item layout. The constructor takes the root linear layout and
 * five child views found by id out of the inflated hierarchy and exposes them as public fields for
 * outside code to fill. No expressions are bound, so executeBindings only clears the dirty flags.
 * bind is the entry point for an existing view and checks its layout tag first.
 */
package com.valvovio.fyread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.widgets.SendMoneyTextView;

public class ItemRechargeMoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 holds the root,
     * so the array has 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSendMoney;
    public final LinearLayout rootLayout;
    public final RelativeLayout lyRechargeMoney;
    private long mDirtyFlags = -1L;
    public final TextView tvRechargeCoin;
    public final TextView tvRechargeMoney;
    public final SendMoneyTextView tvSendMoney;

    static {
        sViewsWithIds.put(R.id.ly_recharge_money, 1);
        sViewsWithIds.put(R.id.tv_recharge_money, 2);
        sViewsWithIds.put(R.id.tv_recharge_coin, 3);
        sViewsWithIds.put(R.id.iv_send_money, 4);
        sViewsWithIds.put(R.id.tv_send_money, 5);
    }

    public ItemRechargeMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSendMoney = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so the tag check in bind no longer
        // matches this view.
        this.rootLayout.setTag(null);
        this.lyRechargeMoney = (RelativeLayout) bindings[1];
        this.tvRechargeCoin = (TextView) bindings[3];
        this.tvRechargeMoney = (TextView) bindings[2];
        this.tvSendMoney = (SendMoneyTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this binding uses and marks the whole layout for a rebind;
            // hasPendingBindings reports true until executeBindings resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 27 is accepted so that setting it reports success, but the value is dropped and
            // nothing is rebound.
            case 27:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRechargeMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag its inflated layout gives it; any other tag, including null,
        // raises a RuntimeException that shows the tag found.
        if ("layout/item_recharge_money_0".equals(view.getTag())) {
            return new ItemRechargeMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
