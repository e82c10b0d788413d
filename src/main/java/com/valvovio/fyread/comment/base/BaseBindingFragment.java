/*
 * Base fragment that inflates its layout through DataBindingUtil in onCreateView and keeps the
 * binding. Once the view exists it runs three overridable steps in order.
 */
package com.valvovio.fyread.comment.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 数据绑定 Fragment：binding 绑定 getLayoutId() 的布局。
 * 视图建好后依次调用 initData、initViews、initListener：子类在 initData 里取参数和控件，后两者要用到。
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {
    protected T binding;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is already set here, since onCreateView runs before onViewCreated.
        initData();
        initViews();
        initListener();
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }
}
