/*
 * Stand-in for ConvenientBanner's page holder: createView(Context) makes the page view,
 * UpdateUI(Context, int, T) fills it with one item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
