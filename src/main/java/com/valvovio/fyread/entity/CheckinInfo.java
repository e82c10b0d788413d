/*
 * Whether the user has checked in today; false when never set.
 */
package com.valvovio.fyread.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 签到信息：今天是否已签到。
 */
public class CheckinInfo extends BaseEntity {
    private boolean is_sign;

    public boolean is_sign() {
        return is_sign;
    }
}
