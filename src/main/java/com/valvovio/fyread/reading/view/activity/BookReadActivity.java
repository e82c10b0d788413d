package com.valvovio.fyread.reading.view.activity;

import android.app.Activity;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class BookReadActivity extends Activity {
}
