// Part of the stand-in for the shop's API server (stubs/mall-api): the logged-in user's dashboard and system messages.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The user is the one whose token (header X-Dts-Token / token) is in the store's tokens map;
 * without one these calls answer errno 501 "请登录".
 * Tables: users, notices (userId 0 = every user), noticeReads {userId, noticeId}; the dashboard
 * also counts the rows of orders, coupons as their lists show them (an order
 * unpaid for 30 minutes is cancelled, an ended coupon expired) and the settings memberPromo.
 */
public class UserRoutes {
    private final Store store;

    public UserRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/user/index", this::index);
        r.get("wx/home/sysNotices/list", this::notices);
        r.get("wx/home/sysNotices/viewDetails", this::viewNotice);
    }

    public static List<JsonObject> noticesOf(Store store, long userId) {
        List<JsonObject> list = store.where("notices", n -> Util.integer(n, "userId", 0) == 0 || Util.number(n, "userId") == userId);
        list.sort(Comparator.comparing((JsonObject n) -> Util.str(n, "addTime")).reversed());
        return list;
    }

    public static boolean isRead(Store store, long userId, String noticeId) {
        return !store.where("noticeReads", r -> Util.number(r, "userId") == userId && Util.str(r, "noticeId").equals(noticeId)).isEmpty();
    }

    private int count(String table, long userId, int... statuses) {
        return store.where(table, o -> {
            if (Util.number(o, "userId") != userId || OrderRoutes.payExpired(o)) {
                return false;
            }
            for (int status : statuses) {
                if (Util.integer(o, table.equals("orders") ? "orderStatus" : "status", -1) == status) {
                    return true;
                }
            }
            return false;
        }).size();
    }

    /**
     * UserDetailBean.
     */
    private Reply index(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        long userId = user.get("id").getAsLong();
        JsonObject dtsUser = user.deepCopy();
        dtsUser.addProperty("userId", userId);
        dtsUser.addProperty("memberStatus", AccountRoutes.memberStatus(user));
        dtsUser.addProperty("isBind", !Util.str(user, "weixinOpenid").isEmpty());
        dtsUser.add("unOpenMemberDescription", store.list("memberPromo").deepCopy());
        int unread = 0;
        for (JsonObject n : noticesOf(store, userId)) {
            if (!isRead(store, userId, Util.str(n, "id"))) {
                unread++;
            }
        }
        dtsUser.addProperty("notReadNumber", unread);

        CouponRoutes.couponsOf(store, userId);
        JsonObject order = new JsonObject();
        order.addProperty("unpaid", count("orders", userId, 101));
        order.addProperty("unpayment", count("orders", userId, 101));
        order.addProperty("unship", count("orders", userId, 501));
        order.addProperty("unrecv", count("orders", userId, 301));
        JsonObject info = new JsonObject();
        info.addProperty("notReadNumber", unread);
        info.addProperty("couponCount", count("coupons", userId, 0));
        info.addProperty("remainAmount", Util.number(user, "balance"));
        info.addProperty("totalAmount", Util.number(user, "balance"));
        info.addProperty("commissionAmount", Util.number(user, "commission"));
        info.addProperty("paymentNumber", count("orders", userId, 201));
        info.addProperty("refundNumber", count("orders", userId, 202));
        info.add("order", order);

        JsonObject out = new JsonObject();
        out.addProperty("completeness", AccountRoutes.completeness(store, user));
        out.add("dtsUser", dtsUser);
        out.addProperty("isBind", Util.str(user, "weixinOpenid").isEmpty() ? "0" : "1");
        out.add("userOrderInfoVo", info);
        return Reply.ok(out);
    }

    /**
     * MessageBean page; each item's userId is 1 once the user has opened it, else 0.
     */
    private Reply notices(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        List<JsonObject> list = noticesOf(store, userId);
        int limit = req.intParam("limit", 20);
        JsonArray items = new JsonArray();
        for (JsonObject n : Util.page(list, req.intParam("page", 1), limit)) {
            JsonObject item = Util.pick(n, "id", "title", "content", "type", "pcLink", "appLink", "addTime");
            item.addProperty("userId", isRead(store, userId, Util.str(n, "id")) ? 1 : 0);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("totalPages", Util.pages(list.size(), limit));
        return Reply.ok(out);
    }

    private Reply viewNotice(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        String noticeId = req.param("articleId");
        if (store.find("notices", noticeId) == null) {
            return Reply.fail(402, "消息不存在");
        }
        if (!isRead(store, userId, noticeId)) {
            JsonObject read = new JsonObject();
            read.addProperty("userId", userId);
            read.addProperty("noticeId", noticeId);
            store.add("noticeReads", read);
        }
        return Reply.ok();
    }
}
