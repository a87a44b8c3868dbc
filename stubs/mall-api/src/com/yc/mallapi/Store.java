// Part of the stand-in for the shop's API server (stubs/mall-api): the in-memory data, loaded from seed.json.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The seed's top-level arrays are the tables ("goods", "news", ...), its objects single settings
 * ("appVersion", ...). Handlers read and change them in place; nothing is written back to disk.
 * "tokens" maps a login token to a user id. The server runs each request's handler holding this
 * store's lock. Uploaded files are kept in memory by name (served as {base}/uploads/NAME).
 * <p>
 * Hooks for tests (no HTTP route reaches them): {@link #lastCaptcha}, {@link #putWechatCode},
 * {@link #markPaid}, {@link #markMemberPaid}, {@link #markRechargePaid}.
 */
public class Store {
    private final JsonObject root;
    private final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /**
     * The named table; an empty one is created when the seed has none.
     */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray array = new JsonArray();
            root.add(name, array);
            return array;
        }
        return e.getAsJsonArray();
    }

    public List<JsonObject> all(String name) {
        return Util.objects(list(name));
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (test.test(o)) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * The first row whose field, compared as text, equals value; null when none.
     */
    public JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (Util.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject find(String name, String id) {
        return find(name, "id", id);
    }

    /**
     * A settings object; an empty one is created when the seed has none.
     */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    public void add(String name, JsonObject row) {
        list(name).add(row);
    }

    public void remove(String name, JsonObject row) {
        list(name).remove(row);
    }

    /**
     * One more than the largest numeric id of the table (1 for an empty table).
     */
    public long nextId(String name) {
        long max = 0;
        for (JsonObject o : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(Util.str(o, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    public JsonObject user(long id) {
        return find("users", String.valueOf(id));
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonElement id = object("tokens").get(token);
        return id == null || id.isJsonNull() ? null : user(id.getAsLong());
    }

    public void putToken(String token, long userId) {
        object("tokens").addProperty(token, userId);
    }

    public void removeToken(String token) {
        object("tokens").remove(token);
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /**
     * The SMS code last sent to the phone and not yet used, or null.
     */
    public String lastCaptcha(String phone) {
        JsonObject captcha = object("captchas").getAsJsonObject(phone);
        return captcha == null ? null : Util.str(captcha, "code");
    }

    /**
     * Makes a WeChat auth code known, as WeChat would after the user agreed in its app: login and
     * binding with this code then act for the WeChat user openId (unionId the same).
     */
    public void putWechatCode(String code, String openId) {
        object("wechatCodes").addProperty(code, openId);
    }

    /**
     * Marks an unpaid order (101) paid by WeChat: orderStatus 201, as the payment notice would.
     * Returns false when the order is missing or not unpaid.
     */
    public boolean markPaid(long orderId) {
        return payOrder(find("orders", String.valueOf(orderId)), "微信支付");
    }

    boolean payOrder(JsonObject order, String payMethod) {
        if (order == null || Util.integer(order, "orderStatus", 0) != 101) {
            return false;
        }
        order.addProperty("orderStatus", 201);
        order.addProperty("payMethodText", payMethod);
        order.addProperty("payTime", Util.now());
        return true;
    }

    /**
     * Changes the user's balance and writes the row of the wallet log (table walletLogs).
     */
    void walletLog(JsonObject user, double amount, String source, String orderSn) {
        double balance = Math.round((Util.number(user, "balance") + amount) * 100) / 100.0;
        user.addProperty("balance", balance);
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId("walletLogs"));
        log.addProperty("userId", Util.integer(user, "id", 0));
        log.addProperty("amount", amount);
        log.addProperty("balance", balance);
        log.addProperty("source", source);
        log.addProperty("orderSn", orderSn);
        log.addProperty("addTime", Util.now());
        add("walletLogs", log);
    }

    /**
     * Marks a VIP order paid: the user becomes a member for the order's days, counted on from a
     * membership still running.
     */
    public boolean markMemberPaid(String orderSn) {
        JsonObject order = find("memberOrders", "memberOrderSn", orderSn);
        if (order == null || Util.integer(order, "status", 0) != 0) {
            return false;
        }
        JsonObject user = user((long) Util.number(order, "userId"));
        long now = System.currentTimeMillis();
        long start = Math.max(now, Util.time(Util.str(user, "memberExpireTime")));
        long end = start + Util.integer(order, "days", 365) * 86_400_000L;
        order.addProperty("status", 1);
        order.addProperty("payTime", Util.now());
        order.addProperty("startTime", Util.formatTime(start));
        order.addProperty("endTime", Util.formatTime(end));
        user.addProperty("memberStatus", 1);
        user.addProperty("memberExpireTime", Util.formatTime(end));
        return true;
    }

    /**
     * Marks a recharge paid: the balance grows by the option's amountReceived, and the wallet log
     * gets the payment (rechargeMethod 0) and any bonus over it (rechargeMethod 9).
     */
    public boolean markRechargePaid(String orderSn) {
        JsonObject order = find("rechargeOrders", "orderSn", orderSn);
        if (order == null || Util.integer(order, "status", 0) != 0) {
            return false;
        }
        JsonObject user = user((long) Util.number(order, "userId"));
        double paid = Util.number(order, "rechargeMoney");
        double received = Util.number(order, "amountReceived");
        order.addProperty("status", 1);
        order.addProperty("rechargeTime", Util.now());
        walletLog(user, received, "充值", orderSn);
        if (received > paid) {
            JsonObject bonus = order.deepCopy();
            bonus.addProperty("id", nextId("rechargeOrders"));
            bonus.addProperty("rechargeMethod", 9);
            bonus.addProperty("rechargeMoney", received - paid);
            add("rechargeOrders", bonus);
        }
        return true;
    }
}
