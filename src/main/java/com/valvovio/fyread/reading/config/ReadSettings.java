package com.valvovio.fyread.reading.config;

/**
 * 阅读设置的当前值，启动时由 SettingsStore.load 读回
 */
public class ReadSettings {
    /** 音量键翻页 */
    public static boolean volumeKeyPaging = false;
    /** 翻页方式："仿真翻页"、"水平滑屏" 或 "上下滑屏" */
    public static String pageMode = "仿真翻页";
    /** 1 简体，2 繁体 */
    public static int chineseScriptMode = 1;
    /** 1 夜间，2 日间 */
    public static int readTheme = 2;
}
