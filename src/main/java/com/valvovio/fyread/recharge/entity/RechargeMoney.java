package com.valvovio.fyread.recharge.entity;

import com.valvovio.fyread.comment.entity.BaseEntity;

/**
 * Smallest form written by [reading] so that RechargeApi compiles; [recharge] owns the full class.
 */
public class RechargeMoney extends BaseEntity {
}
