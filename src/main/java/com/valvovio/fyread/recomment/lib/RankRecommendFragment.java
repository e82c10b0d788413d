/*
 * Configures a ranked-list section. setupView maps the section type to a rank style (rankType 0, 1
 * or 2) and a cap of two or four books, and createAdapter hands both rankType and the clamped
 * displayCount to RankRecommendAdapter, so setupView has to run before createAdapter. Type 1 also
 * starts a countdown in the header. Type 89 header taps open a rank detail screen, other header
 * taps go to the base handler, and book taps open book detail.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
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
import com.valvovio.fyread.recomment.lib.adapter.RankRecommendAdapter;

public class RankRecommendFragment extends RecommendSectionFragment {
    private RankRecommendAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set only in setupView; until then it holds Java's default of 0.
     */
    private int rankType;

    @Override
    protected void setupView() {
        switch (section.getType_id()) {
            case 1:
                //倒计时，之后继续执行下面的分支
                View weekCountdownView = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown, null);
                CountdownView weekCv = (CountdownView) weekCountdownView.findViewById(R.id.cv_recommend);
                // getTime seconds are turned into milliseconds for start, for example 86400
                // becomes 86400000, and the countdown begins ticking.
                weekCv.start(section.getTime() * 1000);
                RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                countdownParams.addRule(RelativeLayout.CENTER_VERTICAL);
                countdownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                countdownParams.setMargins(0, 0, DensityUtils.dpToPx(getActivity(), 16.0F), 0);
                weekCountdownView.setLayoutParams(countdownParams);
                sectionHolder.container.addView(weekCountdownView);
            // Type 1 has no break, so after adding its countdown it takes rank style 0, the cap of
            // 2 and the hidden more view shared with 62, 77 and 82.
            case 62:
            case 77:
            case 82:
                rankType = 0;
                maxCount = 2;
                sectionHolder.moreView.setVisibility(View.GONE);
                break;
            case 107:
                setHeaderIcon(R.mipmap.topic_green);
                rankType = 1;
                maxCount = 4;
                break;
            case 89:
                setHeader("进入榜单", R.mipmap.recomment_more);
                rankType = 2;
                maxCount = 4;
                break;
            default:
                rankType = 1;
                maxCount = 4;
                break;
        }
        // Example: displayCount 6 becomes 4 for type 107 (cap 4) and 2 for type 62 (cap 2).
        if (maxCount!=0&&displayCount >= maxCount) {
            displayCount = maxCount;
        }
    }

    @Override
    protected void onTypeClick(View v, int typeId) {
        switch (typeId) {
            case 89:
                Intent intent = new Intent("android.intent.action.fyread_rank_detail");
                intent.putExtra("bookranktypename", section.getType_name());
                // The rank id and the empty channel are fixed values; only the type name comes
                // from the section.
                intent.putExtra("bookrankid", "8");
                intent.putExtra("bookranktypechannel", "");
                getActivity().startActivity(intent);
                break;
            default:
                super.onTypeClick(v,typeId);
        }
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter=new RankRecommendAdapter(dataList, displayCount, rankType);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        return layoutManager;
    }
}
