package com.valvovio.fyread.reading;

import android.app.IntentService;
import android.content.Intent;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class ChapterListService extends IntentService {
    public ChapterListService() {
        super("ChapterListService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
