/*
 * Binds an item_notification_list row without looking up any child view, so its views array holds
 * only slot 0.
 */
package com.valvovio.fyread.my.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * item_notification_list 的绑定
 */
public class NotificationItemBinding extends RowBinding {

    public NotificationItemBinding(View root) {
        super(root, "item_notification_list");
    }

    public static NotificationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new NotificationItemBinding(view);
    }
}
