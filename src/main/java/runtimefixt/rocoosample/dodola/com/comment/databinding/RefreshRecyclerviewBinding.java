/*
 * Data-binding class for a layout whose root is a SwipeRefreshLayout containing a
 * LoadMoreRecyclerView. It has no variables. The constructor resolves both views once from the
 * inflated root, and bind checks the root's tag before building one.
 */
package runtimefixt.rocoosample.dodola.com.comment.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valvovio.fyread.databinding.PlainBinding;
import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;

/**
 * refresh_recyclerview 的绑定：下拉刷新的根布局和其中的列表，没有变量。
 */
public class RefreshRecyclerviewBinding extends PlainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeRefreshLayout refreshLayout;
    public final LoadMoreRecyclerView recyclerView;

    static {
        // The list is looked up by id into slot 1; the tagged root fills slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RefreshRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Two slots: the root and the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped.
        this.refreshLayout.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
    }

    public static RefreshRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as inflated from this layout.
        if (!"layout/refresh_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshRecyclerviewBinding(bindingComponent, view);
    }
}
