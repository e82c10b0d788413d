/*
 * Part of the backend stand-in (see Backend): the recharge endpoints, client/user_money,
 * newclientV4/recharge_type, client/recharge_exchange and newclient/recharge_order_sp1. Orders are
 * created and kept, but stay unpaid: no payment channel reports back to this server.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RechargeApi {
    /** 没有这种支付方式，或金额不对 */
    static final int BAD_ORDER = 30;

    static void register(Backend backend) {
        backend.route("client/user_money", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                return one("usermoney", String.valueOf(p.user().money));
            }
        });
        backend.route("newclientV4/recharge_type", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                p.user();
                List<Map<String, Object>> types = new ArrayList<>();
                for (Data.PayType type : p.data.pay_types) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("pay_type", type.pay_type);
                    row.put("pay_name", type.pay_name);
                    row.put("pay_tips", type.pay_tips);
                    row.put("status", type.status);
                    row.put("pay_url", type.pay_url == null ? null : p.address(type.pay_url));
                    types.add(row);
                }
                return one("data", types);
            }
        });
        backend.route("client/recharge_exchange", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                p.user();
                String payType = appType(p).pay_type;
                List<Map<String, Object>> amounts = new ArrayList<>();
                for (Data.Amount amount : p.data.recharge_amounts) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("pay_type", payType);
                    row.put("pay_money", amount.pay_money);
                    row.put("give_money", amount.give_money);
                    row.put("exchange_rate", amount.exchange_rate);
                    amounts.add(row);
                }
                Map<String, Object> content = one("data", amounts);
                content.put("comments", p.data.recharge_comments);
                return content;
            }
        });
        backend.route("newclient/recharge_order_sp1", new Backend.Api() {
            @Override
            public Object answer(Params p) {
                Data.Order order = new Data.Order();
                order.user_id = p.user().user_id;
                order.pay_type = appType(p).pay_type;
                order.rtype = p.need("rtype");
                try {
                    order.pay_money = Integer.parseInt(p.need("pay_money"));
                } catch (NumberFormatException e) {
                    order.pay_money = 0;
                }
                if (order.pay_money <= 0) {
                    throw new Backend.Fail(BAD_ORDER, "充值金额不对");
                }
                order.order_id = p.data.orders.size() + 1;
                p.data.orders.add(order);
                String tradeNo = "R" + order.order_id;
                if ("15".equals(order.pay_type)) {
                    return one("data", "out_trade_no=" + tradeNo + "&total_amount=" + order.pay_money + "&subject=书币充值");
                }
                Map<String, Object> payinfo = one("token_id", "wx" + tradeNo);
                payinfo.put("status", "200");
                return one("data", one("payinfo", payinfo));
            }
        });
    }

    /** 请求的 pay_type 对应的应用内支付方式（网页支付不经过这里） */
    private static Data.PayType appType(Params p) {
        String payType = p.need("pay_type");
        for (Data.PayType type : p.data.pay_types) {
            if (type.pay_type.equals(payType) && !"2".equals(type.status)) {
                return type;
            }
        }
        throw new Backend.Fail(BAD_ORDER, "没有这种支付方式");
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
