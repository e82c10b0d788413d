/*
 * Static holder for the channel number and the channel name. The name is built by concatenation,
 * so prefix "ch" with number "12" gives "ch12".
 */
package com.valvovio.fyread.comment;

/**
 * 公共模块的渠道配置，应用启动时设置。
 */
public class CommentConfig {
    private static String channelNo;
    private static String channel;

    public static void setChannelNo(String no) {
        channelNo = no;
    }

    /**
     * 渠道名：渠道前缀加渠道号
     */
    public static void setChannel(String channels, String no) {
        channel = channels + no;
    }
}
