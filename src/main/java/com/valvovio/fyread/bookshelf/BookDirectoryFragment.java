/*
 * Lists a book's chapters page by page under a header line built from the chapter count and the
 * finished flag, and forwards each tapped chapter to the registered listener. setParams supplies
 * the header values and the book id, so it must be called before the views are built and the first
 * page loads. The base list fragment drives loadData and provides the list, the page number and
 * the recycler view.
 */
package com.valvovio.fyread.bookshelf;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.base.BaseListFragment;
import com.valvovio.fyread.comment.entity.BaseListEntity;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.widgets.ui.LoadMoreRecyclerView;
import com.valvovio.fyread.databinding.ItemChapterBinding;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import runtimefixt.rocoosample.dodola.com.comment.databinding.RefreshRecyclerviewBinding;

/**
 * 书籍目录：分页列出章节，头部显示章数和连载状态，点一章交给 OnChapterClickListener。
 */
public class BookDirectoryFragment extends BaseListFragment<ApiService, BaseListEntity<ChapterInfo>, RefreshRecyclerviewBinding> implements ApiListener {
    /**
     * Set by setParams. chapterCount is only shown as header text, while bookId goes into every
     * page request.
     */
    private String chapterCount, bookId;
    private boolean isFinish;
    private OnChapterClickListener listener;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BookDirectoryFragment setParams(String chapterCount, String bookId, boolean isFinish) {
        this.chapterCount = chapterCount;
        this.bookId = bookId;
        this.isFinish = isFinish;
        return this;
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The header is a plain TextView with 12 dp of padding on every side, converted to pixels
        // for the current screen.
        TextView header = new TextView(getActivity());
        int padding = DensityUtils.dpToPx(getActivity(), 12);
        header.setPadding(padding, padding, padding, padding);
        // Fills directory_header with the chapter count and the serial or finished label, chosen
        // by isFinish.
        header.setText(getString(R.string.directory_header, chapterCount, getString(isFinish ? R.string.book_finished : R.string.book_serial)));
        recyclerView.setHeaderView(header);
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        // Requests ascending order with the shared page size and the base class's current page
        // number.
        request(flag, api.getChapterList(UserSession.getUserId(), UserSession.getToken(), "1", bookId, "asc",
                String.valueOf(LoadMoreRecyclerView.PAGE_SIZE), String.valueOf(pageNum), "4.0"), showLoading);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter<ChapterInfo> adapter = new BaseRecyclerAdapter<ChapterInfo>(dataList) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_chapter;
            }

            @Override
            protected void convert(ViewDataBinding binding, ChapterInfo data) {
                ((ItemChapterBinding) binding).tvChapterName.setText(data.getChapter_name());
            }
        };
        // Row taps reach onViewEvent with that row's ChapterInfo as data.
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // Without a listener, chapter taps are ignored.
        if (listener != null) {
            listener.onChapterClick((ChapterInfo) data);
        }
    }

    public interface OnChapterClickListener {
        void onChapterClick(ChapterInfo bean);
    }
}
