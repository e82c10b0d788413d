package com.valvovio.fyread.reading.listener;

/**
 * 阅读页菜单项点击后的结果回调
 */
public interface MenuItemClickCallback {

    /**
     * @param msg 给用户看的结果
     */
    public void onMenuItemResult(String msg);
}
