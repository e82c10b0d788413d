/*
 * Binds a scrollable layout that embeds three reward item layouts and one comment layout, each
 * with its own binding. The static tables tell mapBindings that the includes sit inside the
 * container at slot 1 and take slots 2 to 5, while six plain views take 6 to 11. Invalidation,
 * pending checks and execution all cascade from this binding to the four child bindings, so the
 * whole screen rebinds as one unit.
 */
package com.valvovio.fyread.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;

public class FragmentNewbookintroductionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is built for the container at index 1: its four layout names, their
        // slots 2 to 5 and their layout resources line up by position, so the three reward items
        // share one resource but get separate bindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"item_reward1", "item_reward1", "item_reward1", "list_bookintroduction_comment"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.item_reward1, R.layout.item_reward1, R.layout.item_reward1, R.layout.list_bookintroduction_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bookdescription, 6);
        sViewsWithIds.put(R.id.iv_voice_sign, 7);
        sViewsWithIds.put(R.id.iv_cartoon_sign, 8);
        sViewsWithIds.put(R.id.tv_empty_reward_tips, 9);
        sViewsWithIds.put(R.id.tv_fansrankdetail, 10);
        sViewsWithIds.put(R.id.tv_reward, 11);
    }
    // views
    public final ItemReward1Binding rewardItem1;
    public final ItemReward1Binding rewardItem2;
    public final ItemReward1Binding rewardItem3;
    public final ImageView cartoonSign;
    public final ImageView voiceSign;
    public final ListBookintroductionCommentBinding commentItem;
    public final View headerView;
    private final NestedScrollView scrollView;
    private final LinearLayout headerLayout;
    public final TextView bookDescription;
    public final TextView emptyRewardTips;
    public final TextView fansRankDetail;
    public final TextView rewardText;
    // runtime
    private long dirtyFlags = -1;

    public FragmentNewbookintroductionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Twelve slots: the root scroll view, the container, four included bindings and six id
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rewardItem1 = (ItemReward1Binding) bindings[2];
        this.rewardItem2 = (ItemReward1Binding) bindings[3];
        this.rewardItem3 = (ItemReward1Binding) bindings[4];
        this.cartoonSign = (ImageView) bindings[8];
        this.voiceSign = (ImageView) bindings[7];
        this.commentItem = (ListBookintroductionCommentBinding) bindings[5];
        this.headerView = (View) bindings[1];
        // headerView and headerLayout both read slot 1, so they are two typed references to the
        // same container view.
        this.headerView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.bookDescription = (TextView) bindings[6];
        this.emptyRewardTips = (TextView) bindings[9];
        this.fansRankDetail = (TextView) bindings[10];
        this.rewardText = (TextView) bindings[11];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class's dirty bit is 0x10 rather than 0x1; any nonzero value still counts as
            // pending.
            dirtyFlags = 0x10L;
        }
        // Each child binding is invalidated too, so a full refresh reaches the included reward and
        // comment views.
        this.rewardItem1.invalidateAll();
        this.rewardItem2.invalidateAll();
        this.rewardItem3.invalidateAll();
        this.commentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after the own mask is found clean; the first child with
        // pending work ends the search with true.
        if (rewardItem1.hasPendingBindings()) {
            return true;
        }
        if (rewardItem2.hasPendingBindings()) {
            return true;
        }
        if (rewardItem3.hasPendingBindings()) {
            return true;
        }
        if (commentItem.hasPendingBindings()) {
            return true;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Running each child's pending bindings here keeps them in step with this binding's pass,
        // in declaration order.
        rewardItem1.executePendingBindings();
        rewardItem2.executePendingBindings();
        rewardItem3.executePendingBindings();
        commentItem.executePendingBindings();
    }

    public static FragmentNewbookintroductionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_newbookintroduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewbookintroductionBinding(bindingComponent, view);
    }
}
