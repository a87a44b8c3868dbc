// Part of the stand-in for the shop's API server (stubs/mall-api): balance payment, WeChat prepay, pay status, wallet and recharge.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Paying from the balance is done here. WeChat Pay is a billing service outside: the prepay answers
 * are signed like WeChat's (settings wxPay {appId, partnerId, apiKey}) and remembered (table
 * prepays), but nothing gets paid until a test calls Store.markPaid / markMemberPaid /
 * markRechargePaid. Tables: users.balance, walletLogs, rechargeOptions (RechargeBean),
 * rechargeBanners (Banner), rechargeOrders (RechargeCommitVo fields plus amountReceived),
 * bankcards (BankCard: a user's bound card).
 */
public class PayRoutes {
    private final Store store;

    public PayRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("wx/order/balancePrepay", this::balancePay);
        r.post("wx/order/appPrepay", this::orderPrepay);
        r.get("wx/order/checkOrderStatusPay", this::payStatus);
        r.get("wx/account/get", this::balance);
        r.get("wx/account/home", this::rechargeHome);
        r.get("wx/account/recharge/list", this::rechargeLog);
        r.post("wx/account/commitRecharge", this::commitRecharge);
        r.post("wx/account/recharge/appPrepay", this::rechargePrepay);
        r.get("wx/bankcard/select", this::bankCard);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * WeixinPrePayBean for paying amount yuan on the trade (an order, VIP or recharge sn), signed
     * as the app's PayReq expects.
     */
    public static JsonObject prepay(Store store, String tradeSn, double amount) {
        JsonObject wx = store.object("wxPay");
        JsonObject bean = new JsonObject();
        bean.addProperty("appId", Util.str(wx, "appId"));
        bean.addProperty("partnerId", Util.str(wx, "partnerId"));
        // The prepay id is made up here from a random UUID. With real WeChat Pay it comes back
        // from WeChat's unified-order call, but this stub never contacts WeChat, so the id exists
        // only in the prepays table and the app's payment sheet cannot complete against it.
        bean.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        bean.addProperty("packageValue", "Sign=WXPay");
        bean.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        bean.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        bean.addProperty("sign", md5("appid=" + Util.str(bean, "appId") + "&noncestr=" + Util.str(bean, "nonceStr")
                + "&package=" + Util.str(bean, "packageValue") + "&partnerid=" + Util.str(bean, "partnerId")
                + "&prepayid=" + Util.str(bean, "prepayId") + "&timestamp=" + Util.str(bean, "timeStamp")
                + "&key=" + Util.str(wx, "apiKey")));
        JsonObject row = new JsonObject();
        row.addProperty("prepayId", Util.str(bean, "prepayId"));
        row.addProperty("tradeSn", tradeSn);
        row.addProperty("amount", amount);
        row.addProperty("addTime", Util.now());
        store.add("prepays", row);
        return bean;
    }

    private JsonObject unpaidOrder(Request req) {
        JsonObject order = store.find("orders", req.param("orderId"));
        if (order == null || Util.number(order, "userId") != req.userId() || Util.integer(order, "orderStatus", 0) != 101
                || Util.time(Util.str(order, "addTime")) + 30 * 60_000L < System.currentTimeMillis()) {
            return null;
        }
        return order;
    }

    /**
     * Pays an unpaid order from the balance: the balance goes down by actualPrice, the wallet log
     * gets the row, the order becomes 201. A balance too low is refused.
     */
    private Reply balancePay(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject order = unpaidOrder(req);
        if (order == null) {
            return Reply.fail(402, "订单不能支付");
        }
        double price = Util.number(order, "actualPrice");
        if (Util.number(user, "balance") + 0.000001 < price) {
            return Reply.fail(402, "余额不足");
        }
        store.walletLog(user, -price, "订单支付", Util.str(order, "orderSn"));
        store.payOrder(order, "余额支付");
        return Reply.ok(new JsonObject());
    }

    private Reply orderPrepay(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = unpaidOrder(req);
        if (order == null) {
            return Reply.fail(402, "订单不能支付");
        }
        return Reply.ok(prepay(store, Util.str(order, "orderSn"), Util.number(order, "actualPrice")));
    }

    /**
     * 0 when the order is paid, 1 when not.
     */
    private Reply payStatus(Request req) {
        JsonObject order = store.find("orders", req.param("orderId"));
        if (order == null || Util.number(order, "userId") != req.userId()) {
            return req.userId() == 0 ? Reply.notLogin() : Reply.fail(402, "订单不存在");
        }
        int status = Util.integer(order, "orderStatus", 0);
        return Reply.ok(new JsonPrimitive(status == 101 || status == 102 || status == 103 ? 1 : 0));
    }

    /**
     * BalanceVo: account remainAmount / totalAmount (balance plus what it has paid) and count of
     * wallet log rows; no distributor.
     */
    private Reply balance(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        long userId = user.get("id").getAsLong();
        List<JsonObject> logs = store.where("walletLogs", l -> Util.number(l, "userId") == userId);
        double spent = 0;
        for (JsonObject l : logs) {
            spent += Math.min(0, Util.number(l, "amount"));
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", userId);
        account.addProperty("userId", userId);
        account.addProperty("status", 0);
        account.addProperty("remainAmount", Util.number(user, "balance"));
        account.addProperty("totalAmount", OrderRoutes.round(Util.number(user, "balance") - spent));
        account.addProperty("createTime", Util.str(user, "addTime"));
        account.addProperty("modifyTime", logs.isEmpty() ? Util.str(user, "addTime") : Util.str(logs.get(logs.size() - 1), "addTime"));
        JsonObject out = new JsonObject();
        out.add("account", account);
        out.addProperty("count", logs.size());
        return Reply.ok(out);
    }

    private Reply rechargeHome(Request req) {
        JsonArray options = new JsonArray();
        List<JsonObject> list = store.where("rechargeOptions", o -> Util.integer(o, "status", 1) == 1 && !Util.bool(o, "deleted"));
        list.sort(Comparator.comparingInt(o -> Util.integer(o, "sort", 0)));
        for (JsonObject o : list) {
            options.add(o.deepCopy());
        }
        JsonArray ads = new JsonArray();
        for (JsonObject b : store.where("rechargeBanners", b -> Util.bool(b, "enabled") && !Util.bool(b, "deleted"))) {
            ads.add(b.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("ad", ads);
        out.add("rechargeHome", options);
        return Reply.ok(out);
    }

    /**
     * RechargeLogVo: the user's paid recharges and bonuses, newest first. The app sends its page
     * number as offset.
     */
    private Reply rechargeLog(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        List<JsonObject> list = store.where("rechargeOrders", o -> Util.number(o, "userId") == userId && Util.integer(o, "status", 0) == 1);
        list.sort(Comparator.comparing((JsonObject o) -> Util.str(o, "rechargeTime")).thenComparing(o -> Util.number(o, "id")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : Util.page(list, req.intParam("offset", 1), req.intParam("limit", 20))) {
            JsonObject row = Util.pick(o, "id", "orderSn", "rechargeMethod", "rechargeMoney", "rechargeMtId", "rechargeTime", "status", "userId");
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("dtsRechargeOrders", rows);
        out.addProperty("total", list.size());
        return Reply.ok(out);
    }

    /**
     * An unpaid recharge order for one of the options ({id, money} where money is its paymentAmount).
     */
    private Reply commitRecharge(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject option = store.find("rechargeOptions", req.param("id"));
        if (option == null || Util.integer(option, "status", 1) != 1 || Util.number(option, "paymentAmount") != req.intParam("money", -1)) {
            return Reply.fail(402, "充值金额有误");
        }
        JsonObject order = new JsonObject();
        long id = store.nextId("rechargeOrders");
        order.addProperty("id", id);
        order.addProperty("orderSn", "CZ" + System.currentTimeMillis() + id);
        order.addProperty("userId", userId);
        order.addProperty("rechargeMethod", 0);
        order.addProperty("rechargeMtId", option.get("id").getAsInt());
        order.addProperty("rechargeMoney", Util.number(option, "paymentAmount"));
        order.addProperty("amountReceived", Util.number(option, "amountReceived"));
        order.addProperty("status", 0);
        order.addProperty("rechargeTime", Util.now());
        store.add("rechargeOrders", order);
        JsonObject out = order.deepCopy();
        out.remove("amountReceived");
        return Reply.ok(out);
    }

    private Reply rechargePrepay(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject order = store.find("rechargeOrders", req.param("orderId"));
        if (order == null || Util.number(order, "userId") != userId || Util.integer(order, "status", 0) != 0) {
            return Reply.fail(402, "充值订单不存在");
        }
        return Reply.ok(prepay(store, Util.str(order, "orderSn"), Util.number(order, "rechargeMoney")));
    }

    /**
     * BindBankCardVo: the user's bound card, null when none is bound.
     */
    private Reply bankCard(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject out = new JsonObject();
        out.add("dtsBankcard", store.find("bankcards", "userId", String.valueOf(userId)));
        return Reply.ok(out);
    }
}
