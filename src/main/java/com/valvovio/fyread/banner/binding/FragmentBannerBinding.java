package com.valvovio.fyread.banner.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * fragment_banner 的绑定：根布局就是横幅。
 */
public class FragmentBannerBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConvenientBanner banner;

    public FragmentBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.banner = (ConvenientBanner) bindings[0];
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static FragmentBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBannerBinding(bindingComponent, view);
    }
}
