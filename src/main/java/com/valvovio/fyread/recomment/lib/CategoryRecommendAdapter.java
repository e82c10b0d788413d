/*
 * Recommend section that shows its books in a ConvenientBanner, one book per page, in place of the
 * inherited RecyclerView; tapping a page opens book detail. setupView adds the banner to the
 * section root and hides recyclerView. createAdapter fills the banner's pages from dataList and
 * returns null. Because createAdapter uses banner, setupView must already have run when it is
 * called.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.DensityUtils;

/**
 * 免费试读栏目：一页一本书的横幅 (BannerViewHolder)，点击打开书籍详情。
 */
public class CategoryRecommendAdapter extends RecommendSectionFragment {
    /**
     * Created in setupView; createAdapter and the click listener both read it.
     */
    private ConvenientBanner banner;

    @Override
    protected void setupView() {
        banner = new ConvenientBanner(getActivity());
        ((ViewGroup) sectionHolder.getRoot()).addView(banner, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getActivity(), 130.0F)));
        // The list is hidden because the books are shown in the banner instead.
        recyclerView.setVisibility(View.GONE);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes dataList, the same list handed to setPages, so a page and its
                // book stay in step.
                onBookClick(banner, dataList.get(position));
            }
        });
    }

    @Override
    protected void onBookClick(View view, BookRecommendInfo data) {
        // Opens book detail through the implicit action, with the id as a String extra named
        // bookid.
        Intent intent = new Intent("android.intent.action.fyread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));
        getActivity().startActivity(intent);
    }

    /**
     * 书放在横幅里，列表不用适配器。
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerViewHolder();
            }
        }, dataList);
        // Returning null leaves the hidden RecyclerView without an adapter.
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A layout manager is still supplied although the list stays hidden.
        return new LinearLayoutManager(getActivity());
    }
}
