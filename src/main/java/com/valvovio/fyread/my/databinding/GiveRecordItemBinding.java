/*
 * Binds an item_giverecord row. The constructor looks up the cover image and four text views
 * through RowBinding. bindItem then copies one GiveRecordInfo's book name, title, formatted coin
 * amount and time into them. The cover view is found but not filled here.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.entity.GiveRecordInfo;

/**
 * item_giverecord 的绑定：封面，该行的书名、礼物、书币和时间
 */
public class GiveRecordItemBinding extends RowBinding {
    public final ImageView cover;
    public final TextView bookNameView;
    public final TextView titleView;
    public final TextView moneyView;
    public final TextView timeView;

    public GiveRecordItemBinding(View root) {
        // The five ids take slots 1 to 5 in the order listed, and the casts below rely on that
        // order; reordering the ids without the casts swaps views or fails a cast.
        super(root, "item_giverecord", R.id.cover, R.id.tv_book_name, R.id.tv_title, R.id.tv_money, R.id.tv_time);
        cover = (ImageView) views[1];
        bookNameView = (TextView) views[2];
        titleView = (TextView) views[3];
        moneyView = (TextView) views[4];
        timeView = (TextView) views[5];
    }

    public static GiveRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new GiveRecordItemBinding(view);
    }

    @Override
    protected void bindItem(Object item) {
        // The item must be a GiveRecordInfo; any other type throws ClassCastException.
        GiveRecordInfo record = (GiveRecordInfo) item;
        TextViewBindingAdapter.setText(bookNameView, record.getBook_name());
        TextViewBindingAdapter.setText(titleView, record.getTitle());
        TextViewBindingAdapter.setText(moneyView, getRoot().getContext().getString(R.string.rechargecoin_text, record.getMoney()));
        TextViewBindingAdapter.setText(timeView, record.getSubmit_time());
    }
}
