/*
 * Binding for list_bookintroduction_comment that exposes no child views. bind only verifies that
 * the root is tagged "layout/list_bookintroduction_comment_0", then wraps it with no variables.
 */
package com.valvovio.fyread.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * list_bookintroduction_comment 的绑定：介绍页的评论块，没有按 id 取的控件。
 */
public class ListBookintroductionCommentBinding extends PlainBinding {

    public ListBookintroductionCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ListBookintroductionCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListBookintroductionCommentBinding(bindingComponent, checkTag(view, "list_bookintroduction_comment"));
    }
}
