package com.valvovio.fyread.reading.view.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

import com.valvovio.fyread.reading.data.entity.BookInfo;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class RewardDialog extends AppCompatDialog {
    public RewardDialog(Context context, BookInfo bookInfo) {
        super(context);
    }
}
