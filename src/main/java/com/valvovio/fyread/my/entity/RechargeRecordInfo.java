/*
 * Holds one recharge record row with the date, type, rtype and amount kept as strings, so any
 * numeric comparison of rtype needs parsing first.
 */
package com.valvovio.fyread.my.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * 充值记录：rtype 0 为充书币（number 元），1-4 为包月套餐
 */
public class RechargeRecordInfo extends BaseEntity {
    private String result_date;
    private String type;
    private String rtype;
    private String number;

    public String getResult_date() {
        return result_date;
    }

    public String getType() {
        return type;
    }

    public String getRtype() {
        return rtype;
    }

    public String getNumber() {
        return number;
    }
}
