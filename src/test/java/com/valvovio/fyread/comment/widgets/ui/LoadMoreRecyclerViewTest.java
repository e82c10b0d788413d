/*
 * Pages data through LoadMoreRecyclerView into a BaseRecyclerAdapter that also has a header view
 * and a footer, and reads back the item count and view types after each step. Type 0 marks a data
 * row; 1002, 1003 and 1004 are the types expected for the footer or state row in each case.
 */
package com.valvovio.fyread.comment.widgets.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valvovio.fyread.R;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewTest {

    /** 第一页替换、后面的页追加；满一页才显示加载更多的底部；空列表显示加载行或错误行。 */
    @Test
    public void pagesWithHeaderAndLoadMoreFooter() {
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(RuntimeEnvironment.getApplication());
        List<String> data = new ArrayList<>();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(data) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_load_more;
            }
        };
        list.setHeaderView(new View(RuntimeEnvironment.getApplication()));
        list.setFooterResource(R.layout.view_load_more);
        list.setAdapter(adapter);

        list.setState(BaseRecyclerAdapter.STATE_LOADING);
        // Empty list while loading: one header plus one state row, 1 + 0 + 1 = 2, and that row at
        // position 1 has type 1003.
        assertEquals(2, adapter.getItemCount());
        assertEquals(1003, adapter.getItemViewType(1));

        // true starts over, replacing data; ten items make a full page, so a load-more footer
        // follows at position 11.
        list.addPage(data, Collections.nCopies(10, "a"), true);
        assertEquals(1 + 10 + 1, adapter.getItemCount());
        assertEquals(1002, adapter.getItemViewType(11));

        list.addPage(data, Collections.nCopies(3, "b"), false);
        // false appends: 10 + 3 = 13 rows after the header, and a short page brings no footer, so
        // the last position, 13, is a plain data row.
        assertEquals(1 + 13, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(13));

        list.addPage(data, Collections.nCopies(2, "c"), true);
        // A new first page of two replaces all 13 rows.
        assertEquals(1 + 2, adapter.getItemCount());

        list.addPage(data, null, true);
        // A null first page empties the list and leaves the header plus a state row of type 1004.
        assertEquals(2, adapter.getItemCount());
        assertEquals(1004, adapter.getItemViewType(1));
    }
}
