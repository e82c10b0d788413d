/*
 * Result of registering an install: user id, signature and flag. UserSession.isLogin treats a flag
 * of "0" as not logged in.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 注册新安装的返回：用户 id、签名与登录标志（游客为 "0"）。
 */
public class RegisterInfo extends BaseEntity {
    private String user_id;
    private String user_sign;
    private String flag;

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
