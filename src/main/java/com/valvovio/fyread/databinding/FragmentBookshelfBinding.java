/*
 * Binding for fragment_bookshelf that maps seven title-area ids to slots 1 to 7 as plain Views. It
 * has no variables, so it only hands out view references for the caller to wire up.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.R;

/**
 * fragment_bookshelf 的绑定：标题栏的按钮、签到图标和标题下的分隔线，没有变量。
 */
public class FragmentBookshelfBinding extends PlainBinding {
    /**
     * Shared by all instances; each id's slot must equal the bindings index the constructor reads
     * for that id's field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View ivBookshelfMenu;
    public final View ivTitleSearch;
    public final View tvTitleCancel;
    public final View tvTitleCertain;
    public final View ivSignin;
    public final View ivSignSuccess;
    public final View headerExtraView;

    static {
        sViewsWithIds.put(R.id.iv_bookshelf_menu, 1);
        sViewsWithIds.put(R.id.iv_title_search, 2);
        sViewsWithIds.put(R.id.tv_title_cancel, 3);
        sViewsWithIds.put(R.id.tv_title_certain, 4);
        sViewsWithIds.put(R.id.iv_signin, 5);
        sViewsWithIds.put(R.id.iv_sign_success, 6);
        sViewsWithIds.put(R.id.header_extra_view, 7);
    }

    public FragmentBookshelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 8 slots: the seven ids plus slot 0 for the root tagged layout/fragment_bookshelf_0.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.ivBookshelfMenu = (View) bindings[1];
        this.ivTitleSearch = (View) bindings[2];
        this.tvTitleCancel = (View) bindings[3];
        this.tvTitleCertain = (View) bindings[4];
        this.ivSignin = (View) bindings[5];
        this.ivSignSuccess = (View) bindings[6];
        // headerExtraView reads slot 7, the last one; a new id would need slot 8 and a larger
        // count above.
        this.headerExtraView = (View) bindings[7];
    }

    public static FragmentBookshelfBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing against the expected tag also rejects an untagged view, or one already bound,
        // since its tag was cleared.
        if (!"layout/fragment_bookshelf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookshelfBinding(bindingComponent, view);
    }
}
