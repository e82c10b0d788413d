/*
 * User profile that UserSession holds and saves as JSON: name, avatar, coin balance, VIP type and
 * expiry, plus id, signature and flag. money is the only field with a setter, and
 * UserSession.changeUserMoney uses it.
 */
package com.valvovio.fyread.lib.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 用户信息：头像、昵称、书币余额、会员类型与到期时间（"false" 表示没有）。
 */
public class UserInfo extends BaseEntity {
    private String user_name;
    private String user_image;
    private int money;
    /**
     * These "false" defaults apply to every new UserInfo(). MonthVipActivity treats any other
     * vip_type value as a member.
     */
    private String vip_type = "false";
    private String vip_time = "false";
    private String user_id;
    private String user_sign;
    private String flag;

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

    public String getUser_id() {
        return user_id;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public String getFlag() {
        return flag;
    }
}
