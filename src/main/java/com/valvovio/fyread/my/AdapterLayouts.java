/*
 * Layout ids for the loading and empty rows of the "my" lists. Every error constant points to the
 * same vw_empty layout, so each list's constant can be changed on its own.
 */
package com.valvovio.fyread.my;

/**
 * 我的各列表的加载行与空行（没有数据或加载失败）布局
 */
public class AdapterLayouts {
    public static final int loadingLayout = R.layout.view_loading;
    public static final int errorGiveRecord = R.layout.vw_empty;
    public static final int errorLike = R.layout.vw_empty;
    public static final int errorMonthVip = R.layout.vw_empty;
    public static final int errorMyEvaluate = R.layout.vw_empty;
    public static final int errorNotification = R.layout.vw_empty;
    public static final int errorOrder = R.layout.vw_empty;
    public static final int errorReply = R.layout.vw_empty;
}
