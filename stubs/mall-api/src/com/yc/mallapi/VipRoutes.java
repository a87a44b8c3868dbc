// Part of the stand-in for the shop's API server (stubs/mall-api): VIP membership price, orders, open records and rights.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Settings memberPrice {money, days}; tables memberRights (UserRight fields as the operator sets
 * them), memberOrders (MemberOrderVo fields plus days, payTime; status 0 unpaid, 1 paid). Paying is
 * WeChat's: the order is opened here and paid only through Store.markMemberPaid. The VIP saving
 * (discountSum) is the member price cut of the user's paid orders.
 */
public class VipRoutes {
    private final Store store;

    public VipRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("yc-member/member/getMemberMoney", this::price);
        r.get("wx/user/discountSum", this::discountSum);
        r.get("yc-member/member/rights/getMemberRightsByUserId", this::rights);
        r.post("yc-member/member/memberOrder/create", this::createOrder);
        r.post("yc-member/member/paymember/appPrepay", this::prepay);
        r.get("yc-member/member/memberOrder/queryOrderRecordByUserId", this::records);
    }

    private Reply price(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("money", Util.integer(store.object("memberPrice"), "money", 0));
        return Reply.ok(out);
    }

    private double saved(long userId) {
        double sum = 0;
        for (JsonObject o : store.where("orders", o -> Util.number(o, "userId") == userId && !Util.str(o, "payTime").isEmpty())) {
            sum += Util.number(o, "memberPayMoney");
        }
        return OrderRoutes.round(sum);
    }

    private Reply discountSum(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject out = new JsonObject();
        out.addProperty("alreadyCouponPrice", saved(userId));
        return Reply.ok(out);
    }

    /**
     * UserRightVo of the logged-in user; a coupon right tells how many of its coupons the user still
     * has unused.
     */
    private Reply rights(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        long userId = user.get("id").getAsLong();
        List<JsonObject> coupons = CouponRoutes.couponsOf(store, userId);
        JsonArray rights = new JsonArray();
        for (JsonObject right : store.all("memberRights")) {
            JsonObject out = right.deepCopy();
            if (Util.str(right, "type").equals("coupon")) {
                List<String> kinds = Util.strings(right.get("couponIds"));
                out.remove("couponIds");
                out.addProperty("canUseCouponNum", (int) coupons.stream().filter(c -> Util.integer(c, "status", 0) == 0
                        && kinds.contains(Util.str(c, "couponId"))).count());
            }
            rights.add(out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("memberStatus", AccountRoutes.memberStatus(user));
        out.addProperty("expireTime", Util.str(user, "memberExpireTime"));
        out.addProperty("alreadyCouponPrice", saved(userId));
        out.add("rights", rights);
        return Reply.ok(out);
    }

    /**
     * A new unpaid membership order at the current price; a price other than the current one is
     * refused.
     */
    private Reply createOrder(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject setting = store.object("memberPrice");
        int money = Util.integer(setting, "money", 0);
        if (req.intParam("price", -1) != money) {
            return Reply.fail(402, "会员价格已变更，请刷新");
        }
        long id = store.nextId("memberOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("memberId", 1);
        order.addProperty("memberOrderSn", "VIP" + System.currentTimeMillis() + id);
        order.addProperty("payMoney", money);
        order.addProperty("days", Util.integer(setting, "days", 365));
        order.addProperty("status", 0);
        order.addProperty("userId", userId);
        order.addProperty("addTime", Util.now());
        store.add("memberOrders", order);
        JsonObject out = order.deepCopy();
        out.remove("days");
        return Reply.ok(out);
    }

    private Reply prepay(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject order = store.find("memberOrders", "memberOrderSn", req.param("orderSn"));
        if (order == null || Util.number(order, "userId") != userId || Util.integer(order, "status", 0) != 0) {
            return Reply.fail(402, "会员订单不存在");
        }
        return Reply.ok(PayRoutes.prepay(store, Util.str(order, "memberOrderSn"), Util.number(order, "payMoney")));
    }

    /**
     * OpenRecordVo: the user's paid membership orders, newest first; orderStatus 1 running, 2 not yet
 * started (a renewal), 0 over.
     */
    private Reply records(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        List<JsonObject> list = store.where("memberOrders", o -> Util.number(o, "userId") == userId && Util.integer(o, "status", 0) == 1);
        list.sort(Comparator.comparing((JsonObject o) -> Util.str(o, "payTime")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            JsonObject row = Util.pick(o, "payTime", "startTime", "endTime");
            row.addProperty("payMoney", Util.str(o, "payMoney"));
            long now = System.currentTimeMillis();
            row.addProperty("orderStatus", Util.time(Util.str(o, "startTime")) > now ? 2 : Util.time(Util.str(o, "endTime")) > now ? 1 : 0);
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("orderRecord", rows);
        return Reply.ok(out);
    }
}
