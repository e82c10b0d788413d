/*
 * Adapts one recommended book to a page of a convenientbanner carousel: createView inflates the
 * page layout and keeps its child views in fields, and UpdateUI later fills those same views from
 * a BookRecommendInfo, loading the cover image and showing or hiding the monthly sign.
 */
package com.valvovio.fyread.recomment.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.valvovio.fyread.lib.utils.ImageLoader;
import com.valvovio.fyread.recomment.R;

/**
 * Binds one book to a banner page. createView must run before UpdateUI,
 * because the latter writes into the views found there.
 */
public class BannerViewHolder implements Holder<BookRecommendInfo> {
    ImageView monthSignView;
    ImageView coverView;
    TextView nameView;
    TextView authorView;
    TextView descriptionView;
    private int bookId;
    private View itemView;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so layout params on the XML root are not applied here; the
        // banner that receives the returned view supplies them.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_first_freeread, null);
        monthSignView = (ImageView) itemView.findViewById(R.id.iv_bookmonthsign);
        coverView = (ImageView) itemView.findViewById(R.id.iv_firstrecommendbookcover);
        nameView = (TextView) itemView.findViewById(R.id.tv_firstrecommendbookname);
        authorView = (TextView) itemView.findViewById(R.id.tv_firstrecommendbookauthor);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_firstrecommendbookdescription);
        return itemView;
    }

    @Override
    public void UpdateUI(final Context context, int position, BookRecommendInfo bookRecommendInfo) {
        //绑定数据
        ImageLoader.loadImage(bookRecommendInfo.getCover_url(), coverView);
        bookId = bookRecommendInfo.getBook_id();
        nameView.setText(bookRecommendInfo.getBook_name());
        authorView.setText(bookRecommendInfo.getAuthor_name());
        descriptionView.setText(bookRecommendInfo.getDescription());
        // Only the exact string "1" shows the monthly sign; any other value, such as "0" or "01",
        // hides it.
        if (bookRecommendInfo.getMonth_vip().equals("1")) {// 1表示 是包月
            monthSignView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the sign's space, so the other views keep their
            // place from one banner page to the next.
            monthSignView.setVisibility(View.INVISIBLE);
        }
    }
}
