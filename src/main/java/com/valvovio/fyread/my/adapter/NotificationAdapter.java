/*
 * Notification list adapter on item_notification_list with its own error layout; it adds no
 * per-row work beyond the base class.
 */
package com.valvovio.fyread.my.adapter;

import android.databinding.ViewDataBinding;

import com.valvovio.fyread.comment.adapter.BaseRecyclerAdapter;
import com.valvovio.fyread.my.AdapterLayouts;
import com.valvovio.fyread.my.R;
import com.valvovio.fyread.my.entity.Notification;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerAdapter<Notification> {

    public NotificationAdapter(List<Notification> datas) {
        super(datas);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_notification_list;
    }

    @Override
    protected int getErrorLayoutRes() {
        return AdapterLayouts.errorNotification;
    }

    @Override
    protected void convert(ViewDataBinding binding, Notification data) {
        // Delegates wholly to the base convert, so what a row shows is set by the base class or
        // the layout's binding.
        super.convert(binding, data);
    }
}
