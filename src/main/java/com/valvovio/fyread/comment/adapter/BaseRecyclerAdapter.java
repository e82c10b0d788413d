/*
 * Data-binding RecyclerView adapter. Positions run as an optional header, then either the data
 * rows or a single loading or error row when the list is empty and the state isn't STATE_CONTENT,
 * then an optional footer. Only data rows get a binding, so the other rows are inflated as plain
 * views and are skipped when binding.
 */
package com.valvovio.fyread.comment.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovio.fyread.BR;
import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.entity.Instances;
import com.valvovio.fyread.comment.listener.ApiListener;

import java.util.List;

/**
 * 列表适配器：每行绑定 getLayoutRes() 的布局，数据设为绑定的变量 item 后交给 convert，点击交给 onViewEvent。
 * 可带一个头部和一个底部；列表为空时按状态显示加载行或错误行（加载失败或没有数据）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerViewHolder> {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    private static final int TYPE_HEADER = 1001;
    private static final int TYPE_FOOTER = 1002;
    private static final int TYPE_LOADING = 1003;
    private static final int TYPE_ERROR = 1004;

    /**
     * The caller's list is stored by reference, so later changes to it show here once the adapter
     * is notified.
     */
    protected List<T> datas;
    protected ApiListener listener;
    protected Instances instances;
    private View headerView;
    private int footerRes;
    private int state = STATE_CONTENT;

    public BaseRecyclerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int getLayoutRes();

    protected int getLoadingLayoutRes() {
        return R.layout.view_loading;
    }

    protected int getErrorLayoutRes() {
        return R.layout.view_error;
    }

    protected int getHeaderViewType() {
        return TYPE_HEADER;
    }

    protected int getFooterViewType() {
        return TYPE_FOOTER;
    }

    protected void convert(ViewDataBinding binding, T data) {
    }

    public void setViewEventListener(ApiListener listener) {
        this.listener = listener;
    }

    public void setInstances(Instances instances) {
        this.instances = instances;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /** 0 表示不显示底部。 */
    public void setFooterResource(int footerRes) {
        this.footerRes = footerRes;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: with a header, a footer and an empty list in STATE_LOADING, the count is 1 + 1
        // + 1 = 3 (header, loading row, footer). With five items, no header and a footer it is 0 +
        // 5 + 1 = 6.
        int rows = datas.isEmpty() && state != STATE_CONTENT ? 1 : datas.size();
        return getHeaderCount() + rows + (footerRes == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return getHeaderViewType();
        }
        // The footer check comes before the empty check, so the last position stays the footer
        // even when the list is empty.
        if (footerRes != 0 && position == getItemCount() - 1) {
            return getFooterViewType();
        }
        if (datas.isEmpty()) {
            // Any state but STATE_LOADING maps to the error row. An empty list in STATE_CONTENT
            // never reaches this line because it has no middle positions.
            return state == STATE_LOADING ? TYPE_LOADING : TYPE_ERROR;
        }
        return 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == getHeaderViewType()) {
            return new RecyclerViewHolder(headerView, null);
        }
        // Data rows have type 0, which matches none of these cases, so res stays 0 and the code
        // falls through to the binding inflate.
        int res = viewType == getFooterViewType() ? footerRes : viewType == TYPE_LOADING ? getLoadingLayoutRes()
                : viewType == TYPE_ERROR ? getErrorLayoutRes() : 0;
        if (res != 0) {
            return new RecyclerViewHolder(inflater.inflate(res, parent, false), null);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false);
        return new RecyclerViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (holder.getBinding() == null) {
            return;
        }
        // Subtracting the header count turns a position into a data index; with a header, position
        // 3 reads datas.get(2).
        final T data = datas.get(position - getHeaderCount());
        // The click handler captures this bind's data, so a recycled holder reports the item it
        // was last bound to. Both listener and instances receive the event when they are set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewEvent(v, data);
                }
                if (instances != null) {
                    instances.onViewEvent(v, data);
                }
            }
        });
        holder.getBinding().setVariable(BR.item, data);
        convert(holder.getBinding(), data);
        // executePendingBindings applies the item variable now rather than on the next frame, so
        // the row shows its content before it is drawn.
        holder.getBinding().executePendingBindings();
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public RecyclerViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
