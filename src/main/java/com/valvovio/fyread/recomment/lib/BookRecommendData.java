/*
 * Entity for one recommend section as the server sends it: type id and name, UI style, a time
 * value and the list of books. ui_type is the only field with a setter, so it alone can be changed
 * after parsing.
 */
package com.valvovio.fyread.recomment.lib;

import com.valvovio.fyread.comment.entity.BaseEntity;

import java.util.List;

/**
 * 一个推荐栏目：type_id 栏目，ui_type 样式，time 倒计时剩余秒数，booklist 书籍。
 */
public class BookRecommendData extends BaseEntity {
    private int type_id;
    private String type_name;
    private int ui_type;
    /**
     * Held as long, so a large seconds value cannot overflow.
     */
    private long time;
    private List<BookRecommendInfo> booklist;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public long getTime() {
        return time;
    }

    public List<BookRecommendInfo> getBooklist() {
        return booklist;
    }
}
