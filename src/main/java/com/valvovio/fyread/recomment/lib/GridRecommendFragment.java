/*
 * Configures a grid-style recommendation section that caps every type at seven books and gives
 * types 104 and 103 their own header icons. The layout manager gives the first four positions one
 * column each in a four-column grid and every later position a full row. Book taps log a fixed
 * analytics event, then open book detail.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.lib.adapter.GridRecommendAdapter;
import com.umeng.analytics.MobclickAgent;

public class GridRecommendFragment extends RecommendSectionFragment {
    private GridRecommendAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void setupView() {
        switch (section.getType_id()) {
            case 104://男生
                setHeaderIcon(R.mipmap.topic_blue);
                maxCount = 7;
                break;
            case 103://女生
                setHeaderIcon(R.mipmap.topic_red);
                maxCount = 7;
                break;
            default:
                maxCount = 7;
                break;
        }
        // maxCount is always 7 here, so displayCount 9 becomes 7 and displayCount 5 stays 5.
        if (maxCount!=0&&displayCount >= maxCount) {
            displayCount = maxCount;
        }
        recyclerView.setPadding(DensityUtils.dpToPx(getActivity(), 9.0F), 0, DensityUtils.dpToPx(getActivity(), 9.0F), 0);
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        // The event id is fixed, whatever the section's type id.
        MobclickAgent.onEvent(getActivity(), "um_event_recommend_new");
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter=new GridRecommendAdapter(getActivity(), dataList, displayCount);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: positions 0 to 3 take one of four spans each and share the first row,
                // and position 4 onward takes all four spans, one per row, so seven items fill
                // rows of 4, 1, 1 and 1.
                return position > 3 ? 4 : 1;
            }
        });
        return layoutManager;
    }
}
