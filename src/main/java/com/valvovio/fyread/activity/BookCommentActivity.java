/*
 * Hosts BookCommentFragment in ly_content, sets the head-bar title and passes on the intent's
 * "bookid" extra.
 */
package com.valvovio.fyread.activity;

import com.valvovio.fyread.R;
import com.valvovio.fyread.category.fragment.BookCommentFragment;
import com.valvovio.fyread.comment.activity.BaseActivity;
import com.valvovio.fyread.comment.widgets.ui.HeadBar;

/**
 * 描述：一本书的全部书评
 */
public class BookCommentActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bookdirectory);
        ((HeadBar) findViewById(R.id.headbar)).setTitle(getString(R.string.comment_title));
        // replace removes any fragment already in ly_content, so running this again does not stack
        // a second comment list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ly_content, BookCommentFragment.newInstance(getIntent().getStringExtra("bookid"))).commit();
    }
}
