/*
 * Shows the user's evaluations. convert only sets the book-name line, highlighting the book title,
 * and the row binding handles the rest.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.lib.utils.NetworkUtils;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.databinding.MyEvaluateItemBinding;
import com.valvovio.fyread.my.entity.MyEvaluate;

import java.util.List;

public class MyEvaluateAdapter extends BaseRecyclerAdapter<MyEvaluate> {

    public MyEvaluateAdapter(List<MyEvaluate> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_myevaluate_list;
    }

    @Override
    protected int getErrorLayoutRes() {
        return AdapterLayouts.errorMyEvaluate;
    }

    @Override
    protected void convert(ViewDataBinding binding, MyEvaluate data) {
        MyEvaluateItemBinding bind = (MyEvaluateItemBinding) binding;
        String bookNameText = "作品 《" + data.getBook_name() + "》";
        // The prefix "作品 《" is 4 characters including the space, so the title spans 4 to 4 + its
        // length. A 5-character name colours indices 4 to 9. Changing the prefix means changing
        // both offsets.
        bind.bookNameView.setText(NetworkUtils.highlight(ContextCompat.getColor(bind.getRoot().getContext(), R.color.thirteen_color), bookNameText, 4, data.getBook_name().length() + 4));
    }
}
