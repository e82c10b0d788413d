package com.valvovio.fyread.reading.util;

import com.valvovio.fyread.lib.utils.NetworkUtils;

/**
 * 文本编码：书架用它把书籍列表记成一个摘要（MD5），以便比较是否有变化。
 */
public class CodecHelper {
    private static final CodecHelper INSTANCE = new CodecHelper();

    public static CodecHelper getInstance() {
        return INSTANCE;
    }

    public String encode(String text) {
        return NetworkUtils.md5(text);
    }
}
