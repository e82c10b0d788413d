/*
 * Stand-in for ConvenientBanner's page holder (obfuscated name as the app calls it): a(Context)
 * makes the page view, a(Context, int, T) fills it with one item.
 */
package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

public interface b<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
