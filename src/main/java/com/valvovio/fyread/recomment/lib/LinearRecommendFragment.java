/*
 * Configures a one-column list section capped at three books, choosing the header action by type:
 * a 更多 link, a running countdown for type 5, a reading-preference action for type 102, or an entry
 * to the monthly library for type 92. The type 102 header depends on a per-user preference flag.
 * setupView, bindData and onTypeClick each read that flag again, so the header text and the click
 * target follow its current value. Header taps route by type id to separate screens, and types
 * without their own case open a channel screen instead of using the base handler.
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
import com.valvovio.fyread.lib.UserSession;
import com.valvovio.fyread.lib.utils.DensityUtils;
import com.valvovio.fyread.lib.utils.PreferenceUtils;
import com.valvovio.fyread.recomment.R;
import com.valvovio.fyread.recomment.lib.adapter.LinearRecommendAdapter;

public class LinearRecommendFragment extends RecommendSectionFragment {
    private LinearRecommendAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void setupView() {
        switch (section.getType_id()) {
            case 84:
                setHeader("更多", R.mipmap.recomment_more);
                maxCount = 3;
                break;
            case 5://倒计时显示
                View countdownView = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown3, null);
                CountdownView cv = (CountdownView) countdownView.findViewById(R.id.cv_third_recommend);
                // getTime is taken as seconds and multiplied by 1000 for start, which expects
                // milliseconds; for example, 3600 becomes 3600000. The countdown then ticks down
                // on its own.
                cv.start(section.getTime() * 1000);

                RelativeLayout.LayoutParams cvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                cvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cvParams.setMargins(0, 0, DensityUtils.dpToPx(getActivity(), 16.0F), 0);
                countdownView.setLayoutParams(cvParams);
                sectionHolder.container.addView(countdownView);
                // Type 5 never calls setHeader, and the more view is hidden, so the countdown is
                // the only thing at the header's right end.
                sectionHolder.moreView.setVisibility(View.GONE);
                maxCount = 3;
                break;
            case 102://阅读偏好
                // The key joins a fixed prefix with the current user id, so the flag is kept
                // separately for each user. When it is set, the header offers 换一换; otherwise it
                // links to the preference screen.
                if (PreferenceUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())) {
                    setHeader("换一换", R.mipmap.change);
                } else {
                    setHeader("设置我的阅读偏好", R.mipmap.recomment_more);
                }
                setHeaderIcon(R.mipmap.topic_orange);
                maxCount = 3;
                break;
            case 92://包月
                setHeader("进入包月书库", R.mipmap.recomment_more);
                maxCount = 3;
                break;
            default:
                setHeader("更多", R.mipmap.recomment_more);
                maxCount = 3;
                break;
        }
        // Every branch sets maxCount to 3, so displayCount 5 becomes 3 and displayCount 2 stays 2.
        if (maxCount!=0&&displayCount >= maxCount) {
            displayCount = maxCount;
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
        adapter=new LinearRecommendAdapter(dataList, displayCount);
        adapter.setViewEventListener(this);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        return layoutManager;
    }

    @Override
    public void bindData(BookRecommendData bookRecommendData) {
        // The base binding runs first, and the checks below then adjust the header it leaves.
        super.bindData(bookRecommendData);
        // Only the type-102 header depends on the reading preference, which may have been set
        // since setupView chose it. Other types keep the header of setupView.
        if (section.getType_id() == 102) {
            if (PreferenceUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())) {
                setHeader("换一换", R.mipmap.change);
            } else {
                setHeader("设置我的阅读偏好", R.mipmap.recomment_more);
            }
        }
        // Hides the more view when the section has no more books than fit, for example 3 books
        // with maxCount 3, and the action reads 换一换. In this class only type 102 with the flag set
        // writes that text.
        if(section.getBooklist().size()<=maxCount&&sectionHolder.actionView.getText().equals("换一换")){
            sectionHolder.moreView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTypeClick(View v, int typeId) {
        switch (typeId){
            case 84:
                Intent moreIntent = new Intent("android.intent.action.fyread_morefilm");
                moreIntent.putExtra("typename", section.getType_name());
                moreIntent.putExtra("typeid", String.valueOf(section.getType_id()));
                startActivity(moreIntent);
                break;
            case 92:
                Intent intent = new Intent("android.intent.action.fyread_book_depository");
                intent.putExtra("monthvipcategory", "monthvipcategory");
                startActivity(intent);
                break;
            case 102:
                // When the flag is set, the header shows 换一换 and the tap is left to the base
                // class. When it is not set, the preference screen is opened for a result.
                if (PreferenceUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())) {
                    super.onTypeClick(v,typeId);
                }else {
                    Intent settingIntent = new Intent("android.intent.action.fyread_preference");
                    // Started from this fragment, so the result with request code 1 comes back to
                    // its onActivityResult, which shows the section again.
                    startActivityForResult(settingIntent, 1);
                }
                break;
            default:
                // Any type without its own case, including the default 更多 header, opens the
                // channel screen rather than calling the base handler.
                startActivity(new Intent("android.intent.action.fyread_finish_channel"));
                break;
        }
    }
}
