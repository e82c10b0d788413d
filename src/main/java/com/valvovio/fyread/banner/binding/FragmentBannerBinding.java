/*
 * Wraps the fragment_banner layout, whose root view is itself the ConvenientBanner, in a
 * data-binding object. bind checks the root's layout tag before building the wrapper.
 */
package com.valvovio.fyread.banner.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.databinding.PlainBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * fragment_banner 的绑定：根布局就是横幅。
 */
public class FragmentBannerBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConvenientBanner banner;

    public FragmentBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Maps one view from the root. The id table is empty, so slot 0 holds the root, which is
        // the banner.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.banner = (ConvenientBanner) bindings[0];
    }

    public static FragmentBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_banner fails at once, with its actual tag in the
        // message.
        if (!"layout/fragment_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBannerBinding(bindingComponent, view);
    }
}
