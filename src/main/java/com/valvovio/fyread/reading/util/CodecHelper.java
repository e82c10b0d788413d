/*
 * Maps a string to a short code through NetworkUtils.md5. String.valueOf turns null into the text
 * "null", so a null input still yields a code.
 */
package com.valvovio.fyread.reading.util;

import com.valvovio.fyread.lib.utils.NetworkUtils;

/**
 * 书架数据的编码：同样的数据得到同样的短串，用来判断书架是否变了
 */
public class CodecHelper {
    private static final CodecHelper instance = new CodecHelper();

    public static CodecHelper getInstance() {
        return instance;
    }

    public String encode(String text) {
        return NetworkUtils.md5(String.valueOf(text));
    }
}
