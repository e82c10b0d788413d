/*
 * Binds similar books to rows showing a cover image and a book name. Only the first three entries
 * of the list held by the base adapter are ever shown.
 */
package com.valvovio.fyread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.databinding.ItemSimilarBookBinding;
import com.valvovio.fyread.lib.entity.CommonBookInfo;
import com.valvovio.fyread.lib.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 相似书：一次显示列表前 BATCH 本，“换一批”把它们移到列表末尾
 */
public class SimilarBooksAdapter extends BaseRecyclerAdapter<CommonBookInfo> {
    private static final int BATCH = 3;

    public SimilarBooksAdapter(Context context, ArrayList<CommonBookInfo> books) {
        super(books);
    }

    @Override
    public int getItemCount() {
        // Capping the count limits rows to positions 0 to 2. A list of 5 books gives 3 rows, a
        // list of 2 gives 2, and an empty list gives none.
        return Math.min(BATCH, datas.size());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_similar_book;
    }

    @Override
    protected void convert(ViewDataBinding binding, CommonBookInfo data) {
        ItemSimilarBookBinding item = (ItemSimilarBookBinding) binding;
        ImageLoader.loadImage(data.getCover_url(), item.ivCover);
        item.tvName.setText(data.getBook_name());
    }
}
