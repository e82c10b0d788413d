package com.valvovio.fyread.recomment.lib;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐区：样式 ui_type 与书目 booklist（[bookstore] 的类，这里只有包月页用到的成员）。
 */
public class BookRecommendData implements Serializable {
    private int ui_type;
    private List booklist;

    public List getBooklist() {
        return booklist;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }
}
