package com.valvovio.fyread.category.adapter;

import android.content.Context;

import com.valvovio.fyread.adapter.CommentAdapter;

import java.util.ArrayList;

/** [details] 为编译写的最小形式，由 [category] 的正式实现取代。 */
public class BookCommentAdapter extends CommentAdapter {
    public BookCommentAdapter(Context context, ArrayList comments) {
        super(context, comments, null);
    }
}
