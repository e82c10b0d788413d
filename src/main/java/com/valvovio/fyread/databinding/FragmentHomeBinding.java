/*
 * Holds direct references to a title bar, search entry, divider, TabLayout and ViewPager, all
 * found in one pass over the inflated layout. The id table fixes each view's slot in the array
 * mapBindings returns, and the constructor casts those slots into fields, so the table and the
 * casts must change together. With no variables, rebinding only resets the single dirty bit.
 */
package com.valvovio.fyread.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovio.fyread.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 8; slot 0 stays reserved for the root LinearLayout, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_title, 1);
        sViewsWithIds.put(R.id.iv_title_logo, 2);
        sViewsWithIds.put(R.id.ly_title_search, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.iv_title_search, 5);
        sViewsWithIds.put(R.id.vw_line, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.tab_vp, 8);
    }
    // views
    public final ImageView titleLogo;
    public final ImageView titleSearchIcon;
    public final LinearLayout titleLayout;
    public final LinearLayout titleSearchLayout;
    public final TabLayout tabLayout;
    public final ViewPager tabViewPager;
    public final TextView searchText;
    private final LinearLayout rootLayout;
    public final View lineView;
    // runtime
    private long dirtyFlags = -1;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root plus the eight ids above; every index cast below must stay
        // under this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.titleLogo = (ImageView) bindings[2];
        this.titleSearchIcon = (ImageView) bindings[5];
        this.titleLayout = (LinearLayout) bindings[1];
        this.titleSearchLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, after mapping has used it, and setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[7];
        this.tabViewPager = (ViewPager) bindings[8];
        this.searchText = (TextView) bindings[4];
        // The divider is kept as a plain View, so only View methods apply to it without a further
        // cast.
        this.lineView = (View) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the one bit this class uses and then calling requestRebind schedules
            // executeBindings; the constructor relies on this for the first pass.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Matching the tag keeps a view from another layout, whose slots would fail the casts,
        // from being bound.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
