/*
 * Describes one pay method in the pay list. Its name and tips feed the row text in
 * ItemRechargeWayBinding, while RechargeTypeFragment reads pay_type, status and pay_url to decide
 * where a tap leads.
 */
package com.valvovio.fyread.recharge.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

public class RechargeTypeInfo extends BaseEntity {
    /**
     * RechargeTypeFragment compares this value with status to send a type 19 tap to the pay_url
     * web page.
     */
    public static final String WAP = "2";
    private String icon_url;
    private String pay_name;
    private String pay_tips;
    /**
     * Numeric text such as "15" or "19"; the fragment parses it with Integer.parseInt, while the
     * factory compares it as text.
     */
    private String pay_type;
    private String pay_url;
    private String status;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return this.pay_type;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_name() {
        return this.pay_name;
    }

    public void setPay_tips(String pay_tips) {
        this.pay_tips = pay_tips;
    }

    public String getPay_tips() {
        return this.pay_tips;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public String getPay_url() {
        return this.pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
