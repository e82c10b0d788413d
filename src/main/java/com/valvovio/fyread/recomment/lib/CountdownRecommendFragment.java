/*
 * Configures a recommendation section shown as a four-column grid of books, picking header extras
 * and a book cap from the section's type id. Types 2, 3 and 4 add a pair of fixed countdowns to
 * the header and hide the more view, type 83 gets a 更多 header, and every type is capped at four or
 * eight books. setupView clamps displayCount, and createAdapter passes that value into
 * GridCountdownAdapter, so the cap only reaches the adapter when setupView runs before
 * createAdapter. Book taps open book detail; header taps for type 83 open a more list and all
 * other types go to the base handler.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.lib.adapter.GridCountdownAdapter;

public class CountdownRecommendFragment extends RecommendSectionFragment {
    private GridCountdownAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void setupView() {
        // Types 2, 3 and 4 differ only in the two values shown by the countdowns, which are passed
        // as milliseconds.
        switch (section.getType_id()) {
            case 2:
                addCountdowns(43200000L, 50400000L);
                maxCount = 4;
                sectionHolder.moreView.setVisibility(View.GONE);
                break;
            case 3:
                addCountdowns(72000000L, 79200000L);
                maxCount = 4;
                sectionHolder.moreView.setVisibility(View.GONE);
                break;
            case 4:
                addCountdowns(79200000L, 86400000L);
                maxCount = 4;
                sectionHolder.moreView.setVisibility(View.GONE);
                break;
            case 6:
                maxCount = 4;
                break;
            case 78:
                maxCount = 4;
                break;
            case 90:
                maxCount = 4;
                break;
            case 91:
                maxCount = 4;
                break;
            case 63:
                maxCount = 4;
                break;
            case 83:
                setHeader("更多", R.mipmap.recomment_more);
                maxCount = 4;
                break;
            default:
                maxCount = 8;
                break;
        }
        // Every branch above sets maxCount to 4 or 8, so the non-zero guard always passes here.
        // Example: displayCount 10 with maxCount 4 becomes 4, while displayCount 3 stays 3.
        if (maxCount!=0&&displayCount >= maxCount) {
            displayCount = maxCount;
        }
        // 8dp of padding on the left and right, converted to pixels for the current screen
        // density; top and bottom stay 0.
        recyclerView.setPadding(DensityUtils.dpToPx(getActivity(), 8.0F), 0, DensityUtils.dpToPx(getActivity(), 8.0F), 0);
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        // Book detail is opened by action string, with the numeric book id sent as a String extra
        // under "bookid".
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter=new GridCountdownAdapter(dataList, displayCount);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four spans with the default span size of 1 put four books in each row.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        return layoutManager;
    }
    @Override
    protected void onTypeClick(View v, int typeId) {
        // Only type 83 has its own target, matching the 更多 header that setupView gives that type;
        // every other type falls through to the base handler.
        switch (typeId) {
            case 83:
                Intent intent = new Intent("android.intent.action.fyread_morefilm");
                intent.putExtra("typename", section.getType_name());
                intent.putExtra("typeid", String.valueOf(section.getType_id()));
                getActivity().startActivity(intent);
                break;

            default:
                super.onTypeClick(v,typeId);
                break;
        }
    }
    //在标题栏右侧加入两个倒计时
    private void addCountdowns(long startTime, long endTime) {
        // Built without a parent and given RelativeLayout params, so sectionHolder.container is
        // used as a RelativeLayout. The params pin the pair vertically centred at the right edge
        // with a 16dp right margin.
        View twoCountdownView = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown2, null);
        CountdownView startCv = (CountdownView) twoCountdownView.findViewById(R.id.cv_start);
        CountdownView endCv = (CountdownView) twoCountdownView.findViewById(R.id.cv_end);
        // updateShow only displays the given milliseconds and does not start a countdown, unlike
        // the start call used by the linear and rank sections.
        startCv.updateShow(startTime);
        endCv.updateShow(endTime);
        RelativeLayout.LayoutParams twoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        twoParams.addRule(RelativeLayout.CENTER_VERTICAL);
        twoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        twoParams.setMargins(0, 0, DensityUtils.dpToPx(getActivity(), 16.0F), 0);
        twoCountdownView.setLayoutParams(twoParams);
        sectionHolder.container.addView(twoCountdownView);
    }
}
