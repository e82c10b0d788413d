/*
 * Search screen whose list first shows hot words, then the results of a search by book name or
 * author. loadData only requests hot words when the tag is -1. onClick resets page and sends the
 * search with the same tag, so the results go through the same list handling. Both responses fill
 * rows typed as CommonBookInfo, using the bookshelf list row layout. Tapping a row opens the book
 * details through an implicit intent action.
 */
package com.valvovio.fyread.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovio.fyread.R;
import com.valvovio.fyread.api.ApiService;
import com.valvovio.fyread.comment.activity.BaseRecyclerViewActivity;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.comment.listener.ApiListener;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;
import com.valvovio.fyread.databinding.ItemBookshelfBinding;
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.lib.utils.ImageLoader;

/**
 * 搜索：先列出热门搜索的书，输入书名或作者搜索后列出结果；点一本书打开详情。
 */
public class SearchHomeActivity extends BaseRecyclerViewActivity<ApiService> implements View.OnClickListener, ApiListener {
    private EditText searchEdit;
    private TextView labelText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchHomeActivity.class));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_home);
        ((HeadBar) findViewById(R.id.headBar)).setTitle(getString(R.string.search_title));
        searchEdit = (EditText) findViewById(R.id.et_search);
        labelText = (TextView) findViewById(R.id.tv_search_label);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_search_go).setOnClickListener(this);
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // Any other tag requests nothing.
        if (tag == -1) {
            request(tag, api.getHotWords(UserSession.getUserId(), UserSession.getToken(), "1"), isLoading);
        }
    }

    @Override
    public void onClick(View v) {
        String word = searchEdit.getText().toString().trim();
        if (word.isEmpty()) {
            return;
        }
        labelText.setText(R.string.search_result);
        // Paging starts again at 1 for the new search word.
        page = 1;
        // Uses tag -1 like the first hot-word load, so the search response must also parse as
        // CommonBookInfo items for the adapter's rows.
        request(-1, api.searchBooks(UserSession.getUserId(), UserSession.getToken(), word, "1"), true);
    }

    /** 一本书一行，用书架列表的行：封面、书名、作者。 */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter<CommonBookInfo> adapter = new BaseRecyclerAdapter<CommonBookInfo>(datas) {
            @Override
            public int getLayoutRes() {
                return R.layout.item_bookshelf_list;
            }

            @Override
            protected void convert(ViewDataBinding binding, CommonBookInfo book) {
                ItemBookshelfBinding item = (ItemBookshelfBinding) binding;
                ImageLoader.loadImage(book.getCover_url(), item.cover);
                item.bookName.setText(book.getBook_name());
                item.bookInfo.setText(book.getAuthor_name());
            }
        };
        // Row taps reach onViewEvent below, carrying that row's CommonBookInfo as data.
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // This action string must match the intent filter of the details screen, and the "bookid"
        // extra carries the book id.
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", ((CommonBookInfo) data).getBook_id());
        startActivity(intent);
    }
}
