package com.valvovio.fyread.recharge.entity;

import com.valvovio.fyread.comment.entity.BaseListEntity;

/** [details] 为编译写的最小形式，由 [recharge] 的正式实现取代。 */
public class RechargeMoney extends BaseListEntity<RechargeExchangInfo> {
}
