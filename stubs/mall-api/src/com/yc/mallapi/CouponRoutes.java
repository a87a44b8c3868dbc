// Part of the stand-in for the shop's API server (stubs/mall-api): my coupons, redeem codes, gifts, coupons usable for a cart.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: dtsCoupons (the coupon kinds, DtsCoupon fields; "code" makes one redeemable, "total" is
 * how many codes can be redeemed in all), coupons (a user's coupon: userId, couponId, status 0
 * unused / 1 used / 2 expired, startTime, endTime, sendType 1 while given to a friend with
 * sendTime / sendExpireTime, orderId once used).
 * Coupon kinds: type 1 spend min get discount off, 3 discount off, 4 pay discount percent
 * (80 = 8折); goodsType 0 all goods, 1 the categories in goodsValue, 2 the goods in goodsValue.
 * A gift not taken within 24 hours comes back to its owner.
 */
public class CouponRoutes {
    private static final long GIFT_MILLIS = 24 * 3600_000L;

    private final Store store;

    public CouponRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/home/coupon/listApp", this::myCoupons);
        r.post("wx/coupon/queryCouponCode", this::queryCode);
        r.post("wx/coupon/couponCodeExchange", this::exchange);
        r.get("wx/doupon/sendCoupon", this::give);
        r.get("wx/doupon/cancelSend", this::undoGive);
        r.get("wx/cart/getUserCoupon", this::usableForCart);
    }

    /**
     * Brings the user's coupons up to date: ended ones expire, unclaimed gifts come back.
     */
    public static List<JsonObject> couponsOf(Store store, long userId) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = store.where("coupons", c -> Util.number(c, "userId") == userId);
        for (JsonObject c : list) {
            if (Util.integer(c, "status", 0) == 0 && Util.time(Util.str(c, "endTime")) < now) {
                c.addProperty("status", 2);
                c.addProperty("sendType", 0);
            }
            if (Util.integer(c, "sendType", 0) == 1 && Util.time(Util.str(c, "sendExpireTime")) < now) {
                c.addProperty("sendType", 0);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> Util.str(c, "endTime")));
        return list;
    }

    /**
     * CouponVo: the user's coupon with its kind; dtsCoupon.sendType is the gift state the coupon
     * list reads (1 being given).
     */
    public static JsonObject couponVo(Store store, JsonObject c) {
        JsonObject out = Util.pick(c, "id", "userId", "couponId", "addTime", "updateTime", "status", "sendType",
                "startTime", "endTime", "sendExpireTime");
        JsonObject kind = store.find("dtsCoupons", Util.str(c, "couponId"));
        JsonObject dts = kind == null ? new JsonObject() : kind.deepCopy();
        dts.remove("code");
        dts.addProperty("sendType", Util.integer(c, "sendType", 0));
        out.add("dtsCoupon", dts);
        if (Util.integer(dts, "goodsType", 0) == 2) {
            List<String> names = new ArrayList<>();
            for (String id : Util.strings(dts.get("goodsValue"))) {
                JsonObject goods = store.find("goods", id);
                if (goods != null) {
                    names.add(Util.str(goods, "name"));
                }
            }
            out.addProperty("dtsGoodsName", String.join("、", names));
        }
        return out;
    }

    /**
     * The part of the amount the coupon kind applies to: lines are {goodsId, amount}.
     */
    public static double eligible(Store store, JsonObject kind, List<double[]> lines) {
        int goodsType = Util.integer(kind, "goodsType", 0);
        List<String> values = Util.strings(kind.get("goodsValue"));
        double sum = 0;
        for (double[] line : lines) {
            JsonObject goods = store.find("goods", String.valueOf((long) line[0]));
            boolean fits = goodsType == 0
                    || (goodsType == 1 && goods != null && values.contains(Util.str(goods, "categoryId")))
                    || (goodsType == 2 && values.contains(String.valueOf((long) line[0])));
            sum += fits ? line[1] : 0;
        }
        return sum;
    }

    /**
     * The discount of the user's coupon on the lines, 0 when it cannot be used on them.
     */
    public static double discount(Store store, JsonObject user, JsonObject c, List<double[]> lines) {
        JsonObject kind = store.find("dtsCoupons", Util.str(c, "couponId"));
        long now = System.currentTimeMillis();
        if (kind == null || Util.integer(c, "status", 0) != 0 || Util.integer(c, "sendType", 0) == 1
                || Util.time(Util.str(c, "startTime")) > now
                || (Util.integer(kind, "getCondition", 0) == 1 && AccountRoutes.memberStatus(user) != 1)) {
            return 0;
        }
        double base = eligible(store, kind, lines);
        if (base <= 0 || base < Util.number(kind, "min")) {
            return 0;
        }
        double off = Util.integer(kind, "type", 1) == 4
                ? base * (1 - Util.number(kind, "discount") / 100) : Math.min(base, Util.number(kind, "discount"));
        return Math.round(off * 100) / 100.0;
    }

    private Reply myCoupons(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        int type = req.intParam("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : couponsOf(store, userId)) {
            if (Util.integer(c, "status", 0) == type) {
                list.add(c);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject c : Util.page(list, req.intParam("page", 1), req.intParam("limit", 20))) {
            items.add(couponVo(store, c));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("couponList", items);
        return Reply.ok(out);
    }

    private JsonObject kindByCode(String code) {
        for (JsonObject kind : store.all("dtsCoupons")) {
            if (!code.isEmpty() && Util.str(kind, "code").equalsIgnoreCase(code) && !Util.bool(kind, "deleted")) {
                return kind;
            }
        }
        return null;
    }

    /**
     * codeStatus for the user: 0 can redeem, 1 already redeemed, 2 none left, 3 not for this user
     * (switched off, ended, VIP only, or new users only).
     */
    private int codeStatus(JsonObject kind, JsonObject user) {
        String kindId = Util.str(kind, "id");
        long userId = user.get("id").getAsLong();
        List<JsonObject> taken = store.where("coupons", c -> Util.str(c, "couponId").equals(kindId) && Util.integer(c, "fromCode", 0) == 1);
        if (taken.stream().anyMatch(c -> Util.number(c, "userId") == userId)) {
            return 1;
        }
        if (taken.size() >= Util.integer(kind, "total", 0)) {
            return 2;
        }
        boolean ended = Util.integer(kind, "timeType", 0) == 1 && Util.time(Util.str(kind, "endTime")) < System.currentTimeMillis();
        boolean vipOnly = Util.integer(kind, "getCondition", 0) == 1 && AccountRoutes.memberStatus(user) != 1;
        boolean newOnly = Util.integer(kind, "getCondition", 0) == 2 && !store.where("orders", o -> Util.number(o, "userId") == userId).isEmpty();
        return Util.integer(kind, "status", 0) != 0 || ended || vipOnly || newOnly ? 3 : 0;
    }

    private Reply queryCode(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject kind = kindByCode(req.param("code").trim());
        if (kind == null) {
            return Reply.fail(402, "未找到对应的优惠券");
        }
        String kindId = Util.str(kind, "id");
        JsonObject out = kind.deepCopy();
        out.addProperty("codeStatus", codeStatus(kind, user));
        out.addProperty("surplus", Math.max(0, Util.integer(kind, "total", 0)
                - store.where("coupons", c -> Util.str(c, "couponId").equals(kindId) && Util.integer(c, "fromCode", 0) == 1).size()));
        return Reply.ok(out);
    }

    /**
     * Redeems the code: a new coupon, valid "days" days from now (timeType 0) or in the kind's
     * dates (timeType 1). Answers the new coupon's id.
     */
    private Reply exchange(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject kind = kindByCode(req.param("code").trim());
        if (kind == null) {
            return Reply.fail(402, "未找到对应的优惠券");
        }
        int status = codeStatus(kind, user);
        if (status != 0) {
            return Reply.fail(402, status == 1 ? "您已兑换过该优惠券" : status == 2 ? "优惠券已兑完" : "兑换码已失效");
        }
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("coupons"));
        c.addProperty("userId", user.get("id").getAsLong());
        c.addProperty("couponId", kind.get("id").getAsInt());
        c.addProperty("status", 0);
        c.addProperty("sendType", 0);
        c.addProperty("fromCode", 1);
        if (Util.integer(kind, "timeType", 0) == 1) {
            c.addProperty("startTime", Util.str(kind, "startTime"));
            c.addProperty("endTime", Util.str(kind, "endTime"));
        } else {
            c.addProperty("startTime", Util.formatTime(now));
            c.addProperty("endTime", Util.formatTime(now + Util.integer(kind, "days", 30) * 86_400_000L));
        }
        c.addProperty("addTime", Util.formatTime(now));
        c.addProperty("updateTime", Util.formatTime(now));
        store.add("coupons", c);
        return Reply.ok(c.get("id").deepCopy());
    }

    private JsonObject ownCoupon(Request req) {
        long userId = req.userId();
        couponsOf(store, userId);
        JsonObject c = store.find("coupons", req.param("userCouponId"));
        return c == null || Util.number(c, "userId") != userId ? null : c;
    }

    /**
     * Puts an unused coupon up as a gift for 24 hours (the friend takes it in the mini program);
     * VIP coupons cannot be given.
     */
    private Reply give(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject c = ownCoupon(req);
        if (c == null || Util.integer(c, "status", 0) != 0) {
            return Reply.fail(402, "优惠券不可赠送");
        }
        JsonObject kind = store.find("dtsCoupons", Util.str(c, "couponId"));
        if (kind != null && Util.integer(kind, "getCondition", 0) == 1) {
            return Reply.fail(402, "会员专享券不可赠送");
        }
        if (Util.integer(c, "sendType", 0) == 1) {
            return Reply.fail(402, "优惠券正在赠送中");
        }
        long now = System.currentTimeMillis();
        c.addProperty("sendType", 1);
        c.addProperty("sendTime", Util.formatTime(now));
        c.addProperty("sendExpireTime", Util.formatTime(now + GIFT_MILLIS));
        c.addProperty("updateTime", Util.formatTime(now));
        JsonObject out = new JsonObject();
        out.addProperty("userCouponId", c.get("id").getAsInt());
        out.addProperty("couponId", c.get("couponId").getAsInt());
        out.addProperty("sendUserId", (int) req.userId());
        out.addProperty("sendTime", Util.str(c, "sendTime"));
        out.addProperty("expireTime", Util.str(c, "sendExpireTime"));
        out.addProperty("addTime", Util.str(c, "addTime"));
        out.addProperty("updateTime", Util.str(c, "updateTime"));
        return Reply.ok(out);
    }

    private Reply undoGive(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject c = ownCoupon(req);
        if (c == null || Util.integer(c, "sendType", 0) != 1) {
            return Reply.fail(402, "优惠券未在赠送中");
        }
        c.addProperty("sendType", 0);
        c.remove("sendTime");
        c.remove("sendExpireTime");
        c.addProperty("updateTime", Util.now());
        return Reply.ok(new JsonPrimitive(1));
    }

    /**
     * The user's coupons usable on the cart row, best discount first.
     */
    private Reply usableForCart(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject cart = store.find("carts", req.param("cartId"));
        if (cart == null || Util.number(cart, "userId") != user.get("id").getAsLong()) {
            return Reply.fail(402, "购物车不存在");
        }
        List<double[]> lines = OrderRoutes.lines(store, user, cart);
        JsonArray items = new JsonArray();
        for (JsonObject c : usable(store, user, lines)) {
            items.add(couponVo(store, c));
        }
        return Reply.ok(items);
    }

    public static List<JsonObject> usable(Store store, JsonObject user, List<double[]> lines) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : couponsOf(store, user.get("id").getAsLong())) {
            if (discount(store, user, c, lines) > 0) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingDouble((JsonObject c) -> -discount(store, user, c, lines)));
        return list;
    }
}
