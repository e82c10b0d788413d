package com.valvovio.fyread.lib.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 用户信息：头像、昵称、书币余额、会员类型与到期时间（"false" 表示没有）。
 */
public class UserInfo extends BaseEntity {
    private String user_name;
    private String user_image;
    private int money;
    private String vip_type = "false";
    private String vip_time = "false";

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getVip_type() {
        return vip_type;
    }

    public String getVip_time() {
        return vip_time;
    }
}
