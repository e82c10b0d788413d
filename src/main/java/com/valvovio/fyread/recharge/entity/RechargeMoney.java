/*
 * Response entity that pairs the inherited list of recharge amounts with a comments text; comments
 * has a getter only.
 */
package com.valvovio.fyread.recharge.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;

/**
 * 一种支付方式的充值金额列表 (data) 与充值说明 (comments)。
 */
public class RechargeMoney extends BaseListEntity<RechargeExchangInfo> {
    private String comments;

    public String getComments() {
        return comments;
    }
}
