/*
 * Binds one pay method list row to a RechargeTypeInfo and a click handler. setRecharge and
 * setEvent, also reached through setVariable with ids 26 and 15, store the value, set a dirty bit
 * and request a rebind. executeBindings then copies the pay name and tips into the two text views
 * and, on a full rebind, hooks up the row's click. A click goes through mCallback to
 * _internalCallbackOnClick, which hands the row view and the current RechargeTypeInfo to the
 * Instances object's onViewEvent.
 */
package com.valvovio.fyread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.recharge.R;
import com.valvovio.fyread.recharge.entity.RechargeTypeInfo;

public class ItemRechargeWayBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    private Instances mEvent;
    private RechargeTypeInfo mRecharge;
    /**
     * Bit 1 marks a new event, bit 2 a new recharge item and bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivListItemMore;
    public final ImageView ivRechargeTypeIcon;
    public final RelativeLayout rootLayout;
    public final TextView tvPayName;
    public final TextView tvPayTips;

    static {
        // Only the two image views are looked up by id. The root and the two text views fill slots
        // 0 to 2 through the tags mapBindings reads, which is why their tags are cleared below.
        sViewsWithIds.put(R.id.iv_rechargetypeicon1, 3);
        sViewsWithIds.put(R.id.iv_list_item_more1, 4);
    }

    public ItemRechargeWayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivListItemMore = (ImageView) bindings[4];
        this.ivRechargeTypeIcon = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPayName = (TextView) bindings[1];
        this.tvPayName.setTag(null);
        this.tvPayTips = (TextView) bindings[2];
        this.tvPayTips.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the full rebind it requests has a listener to
        // install; source id 1 is the value _internalCallbackOnClick receives.
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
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
            case 15:
                setEvent((Instances) variable);
                return true;
            case 26:
                setRecharge((RechargeTypeInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(Instances Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setRecharge(RechargeTypeInfo Recharge) {
        this.mRecharge = Recharge;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rechargePayTips = null;
        Instances event = this.mEvent;
        String rechargePayName = null;
        RechargeTypeInfo recharge = this.mRecharge;
        // Mask 6 matches a changed recharge item or a full rebind; with a null item both strings
        // stay null and the text views are cleared. Example: after setRecharge on a bound row the
        // flags are 2, so 2 & 6 updates the text while 2 & 4 skips the click listener.
        if ((6 & dirtyFlags) != 0 && recharge != null) {
            rechargePayTips = recharge.getPay_tips();
            rechargePayName = recharge.getPay_name();
        }
        // The listener is installed only on a full rebind. A new event needs no rebind because the
        // click reads mEvent when it happens.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPayName, rechargePayName);
            TextViewBindingAdapter.setText(this.tvPayTips, rechargePayTips);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Instances event = this.mEvent;
        RechargeTypeInfo recharge = this.mRecharge;
        // With no event set a click does nothing; the recharge item is passed as it is and may be
        // null.
        boolean hasEvent = event != null;
        if (hasEvent) {
            event.onViewEvent(view, recharge);
        }
    }

    public static ItemRechargeWayBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_recharge_way_0".equals(view.getTag())) {
            return new ItemRechargeWayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
