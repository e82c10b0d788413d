package com.valvovio.fyread.reading.config;

/** [details] 为编译写的最小形式，由 [reading] 的正式实现取代。 */
public class ReadSettings {
    public static int readTheme;
    public static boolean volumeKeyPaging;
}
