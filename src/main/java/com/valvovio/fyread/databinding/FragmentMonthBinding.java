/*
 * Gives a fragment layout typed access to its seventeen id-tagged views, among them a
 * SwipeRefreshLayout, a CircleImageView, several text views and frame layouts. mapBindings fills
 * an 18-slot array in one walk of the tree, guided by the static id table. The constructor casts
 * each slot to its field before tagging the root and requesting a first rebind. No variables are
 * bound, so executeBindings only clears the dirty mask it takes under the binding's lock.
 */
package com.valvovio.fyread.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.lib.ui.CircleImageView;

public class FragmentMonthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 17; slot 0 is the root FrameLayout, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.ly_monthtips1, 3);
        sViewsWithIds.put(R.id.iv_userportrait, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_viptime, 6);
        sViewsWithIds.put(R.id.ly_buymonth1, 7);
        sViewsWithIds.put(R.id.tv_buy_month1, 8);
        sViewsWithIds.put(R.id.ly_monthtips2, 9);
        sViewsWithIds.put(R.id.tv_monthtips1, 10);
        sViewsWithIds.put(R.id.ly_buymonth2, 11);
        sViewsWithIds.put(R.id.tv_buy_month2, 12);
        sViewsWithIds.put(R.id.item_first_bookrecommend, 13);
        sViewsWithIds.put(R.id.item_second_bookrecommend, 14);
        sViewsWithIds.put(R.id.item_third_bookrecommend, 15);
        sViewsWithIds.put(R.id.item_fourth_recommend, 16);
        sViewsWithIds.put(R.id.Neterror, 17);
    }
    // views
    public final LinearLayout neterrorLayout;
    public final FrameLayout firstBookRecommend;
    public final FrameLayout fourthBookRecommend;
    public final FrameLayout secondBookRecommend;
    public final FrameLayout thirdBookRecommend;
    public final CircleImageView userPortrait;
    public final LinearLayout buyMonthLayout1;
    public final LinearLayout buyMonthLayout2;
    public final FrameLayout contentLayout;
    public final RelativeLayout monthTipsLayout1;
    public final RelativeLayout monthTipsLayout2;
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView buyMonthText1;
    public final TextView buyMonthText2;
    public final TextView monthTipsText1;
    public final TextView userNameText;
    public final TextView vipTimeText;
    // runtime
    private long dirtyFlags = -1;

    public FragmentMonthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 equals the root plus the 17 ids; a new id needs both a table entry and a larger count
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.neterrorLayout = (LinearLayout) bindings[17];
        this.firstBookRecommend = (FrameLayout) bindings[13];
        this.fourthBookRecommend = (FrameLayout) bindings[16];
        this.secondBookRecommend = (FrameLayout) bindings[14];
        this.thirdBookRecommend = (FrameLayout) bindings[15];
        // The portrait slot is cast to the app's CircleImageView, so the layout must use that
        // class for this id or the cast throws ClassCastException.
        this.userPortrait = (CircleImageView) bindings[4];
        this.buyMonthLayout1 = (LinearLayout) bindings[7];
        this.buyMonthLayout2 = (LinearLayout) bindings[11];
        this.contentLayout = (FrameLayout) bindings[1];
        this.monthTipsLayout1 = (RelativeLayout) bindings[3];
        this.monthTipsLayout2 = (RelativeLayout) bindings[9];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; setRootTag below records this
        // binding on it.
        this.rootLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.buyMonthText1 = (TextView) bindings[8];
        this.buyMonthText2 = (TextView) bindings[12];
        this.monthTipsText1 = (TextView) bindings[10];
        this.userNameText = (TextView) bindings[5];
        this.vipTimeText = (TextView) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit here, and the constructor's call to this method is what
            // schedules the first executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the same lock that executeBindings uses to clear the mask,
            // so the long is never read mid-update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is declined with false, since no variable is declared in this binding.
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
            // The local copy is taken and the field zeroed together, so later invalidations start
            // a fresh mask.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentMonthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is this layout's own; a view inflated from another layout is rejected,
        // with its actual tag in the message.
        if (!"layout/fragment_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMonthBinding(bindingComponent, view);
    }
}
