/*
 * Holds one monthly plan price entry, with current and previous amounts as strings, exposed
 * through getters only.
 */
package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 包月价格：type_id 为充值类型
 */
public class Month extends BaseEntity {
    private String type_id;
    private String money;
    private String old_money;

    public String getType_id() {
        return type_id;
    }

    public String getMoney() {
        return money;
    }

    public String getOld_money() {
        return old_money;
    }
}
