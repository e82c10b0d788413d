/*
 * Lists a book's chapters for listening, one row per ChapterInfo, showing only the chapter name in
 * the item_category_text layout. Clicks reach the adapter's listeners with the ChapterInfo through
 * BaseRecyclerAdapter.
 */
package com.valvovio.fyread.category.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.valvovio.fyread.category.R;
import com.valvovio.fyread.category.databinding.ItemCategoryTextBinding;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.reading.data.entity.ChapterInfo;

import java.util.List;

/**
 * 听书目录：每行一个章节名
 */
public class VoiceDirectoryAdapter extends BaseRecyclerAdapter<ChapterInfo> {

    public VoiceDirectoryAdapter(Activity activity, List<ChapterInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_text;
    }

    @Override
    protected void convert(ViewDataBinding binding, ChapterInfo data) {
        ((ItemCategoryTextBinding) binding).tvName.setText(data.getChapter_name());
    }
}
