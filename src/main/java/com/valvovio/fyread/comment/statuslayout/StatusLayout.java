/*
 * Status overlay for a page: a full-size FrameLayout that starts hidden and shows either a loading
 * view or an error view. Each view is inflated the first time it is needed and reused after that,
 * and showContent only hides the overlay. The Builder must supply an error layout and a retry view
 * id before showError is first called.
 */
package com.valvovio.fyread.comment.statuslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvovio.fyread.R;

/**
 * 页面状态视图：加载中、错误（点重试视图回调 StatusLayoutListener）；显示内容时隐藏自己。
 * 由 create(context)...build() 生成，getRootView() 放进页面布局。
 */
public class StatusLayout {
    private final FrameLayout rootView;
    private final Builder builder;
    private View loadingView;
    private View errorView;

    private StatusLayout(Builder builder) {
        this.builder = builder;
        rootView = new FrameLayout(builder.context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay stays hidden until a show call, so the page content is visible by default.
        rootView.setVisibility(View.GONE);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public View getRootView() {
        return rootView;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = inflate(R.layout.view_loading);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflate(builder.errorLayout);
            // The retry id must exist in the error layout, or findViewById returns null and this
            // call throws NullPointerException. The click reads the builder's listener when it
            // happens.
            errorView.findViewById(builder.retryViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.retryListener != null) {
                        builder.retryListener.onRetry();
                    }
                }
            });
        }
        show(errorView);
    }

    public void showContent() {
        rootView.setVisibility(View.GONE);
    }

    private View inflate(int layout) {
        // Inflating against rootView with attachToRoot false gives the view FrameLayout layout
        // params without adding it; show() adds it.
        return LayoutInflater.from(builder.context).inflate(layout, rootView, false);
    }

    private void show(View view) {
        // Removing the old child first keeps only one child, so switching between loading and
        // error swaps the views instead of stacking them.
        rootView.removeAllViews();
        rootView.addView(view);
        rootView.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private int errorLayout;
        private int retryViewId;
        private StatusLayoutListener retryListener;

        Builder(Context context) {
            this.context = context;
        }

        /** 空列表由列表适配器的错误行显示，不另用空数据视图。 */
        public Builder setEmptyLayout(int emptyLayout) {
            return this;
        }

        public Builder setErrorLayout(int errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setRetryViewId(int retryViewId) {
            this.retryViewId = retryViewId;
            return this;
        }

        public Builder setRetryListener(StatusLayoutListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public StatusLayout build() {
            return new StatusLayout(this);
        }
    }
}
