/*
 * Holds one recharge exchange option as text: pay type, pay money, give money and exchange rate,
 * each with a plain getter and setter that does no conversion or checking.
 */
package com.valvovio.fyread.recharge.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

public class RechargeExchangInfo extends BaseEntity {
    /**
     * All values stay strings; any conversion to numbers is left to callers.
     */
    private String exchange_rate;
    private String give_money;
    private String pay_money;
    private String pay_type;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return this.pay_type;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_money() {
        return this.pay_money;
    }

    public void setGive_money(String give_money) {
        this.give_money = give_money;
    }

    public String getGive_money() {
        return this.give_money;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getExchange_rate() {
        return this.exchange_rate;
    }
}
