// Part of the stand-in for the shop's API server (stubs/mall-api): SMS / WeChat login, phone and WeChat binding, account cancellation.
package com.yc.mallapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.UUID;

/**
 * There is no SMS gateway: regCaptcha writes the code to the stand-in's log (and the store's
 * captchas, read by tests through Store.lastCaptcha). There is no WeChat either: a WeChat auth code
 * is known only once a test has put it in the store (Store.putWechatCode), any other code is refused.
 * Tables: users, tokens (token -> user id); settings captchas {phone: {code, time}}, wechatCodes
 * {code: openId}. A code is good for 5 minutes and one use.
 */
public class LoginRoutes {
    private static final long CAPTCHA_MILLIS = 5 * 60_000L;
    private static final long TOKEN_DAYS = 7;

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public LoginRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("wx/auth/regCaptcha", this::regCaptcha);
        r.post("wx/auth/login", this::login);
        r.post("wx/auth/loginAppByWechat", this::loginByWechat);
        r.post("wx/auth/pcBindMobile", this::bindMobile);
        r.post("wx/user/bindWx", this::bindWx);
        r.post("wx/auth/logout", this::cancelAccount);
    }

    private Reply regCaptcha(Request req) {
        String mobile = req.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(701, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("code", code);
        captcha.addProperty("time", System.currentTimeMillis());
        store.object("captchas").add(mobile, captcha);
        System.out.println("[mall-api] SMS code for " + mobile + ": " + code);
        return Reply.ok();
    }

    /**
     * Whether the code is the one last sent to the phone and still fresh; a match uses it up.
     */
    private boolean takeCaptcha(String mobile, String code) {
        JsonObject captcha = store.object("captchas").getAsJsonObject(mobile);
        if (captcha == null || code.isEmpty() || !Util.str(captcha, "code").equals(code)
                || System.currentTimeMillis() - (long) Util.number(captcha, "time") > CAPTCHA_MILLIS) {
            return false;
        }
        store.object("captchas").remove(mobile);
        return true;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : store.where("users", u -> !Util.bool(u, "deleted"))) {
            if (Util.str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String mobile) {
        long id = store.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", mobile.isEmpty() ? "wx" + id : mobile);
        user.addProperty("nickname", mobile.isEmpty() ? "微信用户" + id : "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("avatar", "{base}/img/avatar-user-" + id + ".png");
        user.addProperty("mobile", mobile);
        user.addProperty("gender", 0);
        user.addProperty("birthday", "");
        user.addProperty("memberStatus", 0);
        user.addProperty("userLevel", 0);
        user.addProperty("status", 0);
        user.addProperty("integral", 0);
        user.addProperty("inIntegral", 0);
        user.addProperty("outIntegral", 0);
        user.addProperty("balance", 0);
        user.addProperty("commission", 0);
        user.addProperty("weixinOpenid", "");
        user.addProperty("isFirst", 0);
        user.addProperty("addTime", Util.now());
        store.add("users", user);
        return user;
    }

    /**
     * LoginBean with a new token for the user. isFirst is 0 only in the answer of the first login.
     */
    private JsonObject loginBean(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long id = user.get("id").getAsLong();
        store.putToken(token, id);
        user.addProperty("lastLoginTime", Util.now());
        JsonObject info = new JsonObject();
        info.addProperty("userId", String.valueOf(id));
        info.addProperty("nickName", Util.str(user, "nickname"));
        info.addProperty("avatarUrl", Util.str(user, "avatar"));
        info.addProperty("phone", Util.str(user, "mobile"));
        info.addProperty("registerDate", Util.str(user, "addTime"));
        info.addProperty("status", Util.integer(user, "status", 0));
        info.addProperty("memberStatus", AccountRoutes.memberStatus(user));
        info.addProperty("userLevel", Util.str(user, "userLevel"));
        info.addProperty("userLevelDesc", Util.integer(user, "userLevel", 0) == 0 ? "普通用户" : "VIP用户");
        info.addProperty("isFirst", Util.integer(user, "isFirst", 1));
        info.addProperty("openId", Util.str(user, "weixinOpenid"));
        user.addProperty("isFirst", 1);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("tokenExpire", Util.formatTime(System.currentTimeMillis() + TOKEN_DAYS * 86_400_000L));
        bean.add("userInfo", info);
        return bean;
    }

    /**
     * Phone + SMS code; an unknown phone registers a new user.
     */
    private Reply login(Request req) {
        String mobile = req.param("mobile");
        if (!takeCaptcha(mobile, req.param("code"))) {
            return Reply.fail(702, "验证码错误或已过期");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        return Reply.ok(loginBean(user));
    }

    /**
     * The WeChat user of the code: the user bound to its openId, or a new user without a phone
     * (the app then asks to bind one).
     */
    private Reply loginByWechat(Request req) {
        String openId = Util.str(store.object("wechatCodes"), req.param("code"));
        if (openId.isEmpty()) {
            return Reply.fail(402, "微信授权失败，请重试");
        }
        store.object("wechatCodes").remove(req.param("code"));
        JsonObject user = null;
        for (JsonObject u : store.where("users", u -> !Util.bool(u, "deleted"))) {
            if (Util.str(u, "weixinOpenid").equals(openId)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser("");
            user.addProperty("weixinOpenid", openId);
            JsonObject wx = req.body.getAsJsonObject("userInfo");
            if (wx != null && !Util.str(wx, "nickname").isEmpty()) {
                user.addProperty("nickname", Util.str(wx, "nickname"));
                user.addProperty("gender", Util.integer(wx, "gender", 0));
            }
        }
        return Reply.ok(loginBean(user));
    }

    /**
     * Binds the SMS-checked phone to the WeChat user. When the phone already has an account, the
     * WeChat login moves onto that account and the phone-less one is dropped.
     */
    private Reply bindMobile(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        String mobile = req.param("mobile");
        if (!takeCaptcha(mobile, req.param("code"))) {
            return Reply.fail(702, "验证码错误或已过期");
        }
        JsonObject owner = userByMobile(mobile);
        if (owner != null && owner != user) {
            if (!Util.str(owner, "weixinOpenid").isEmpty()) {
                return Reply.fail(402, "该手机号已绑定其他微信");
            }
            owner.addProperty("weixinOpenid", Util.str(user, "weixinOpenid"));
            dropUser(user);
            user = owner;
        } else {
            user.addProperty("mobile", mobile);
            user.addProperty("username", mobile);
        }
        return Reply.ok(loginBean(user));
    }

    /**
     * Binds a WeChat account to the logged-in user. The app sends the WeChat unionid only.
     */
    private Reply bindWx(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        String unionId = req.param("unionId");
        if (unionId.isEmpty()) {
            return Reply.fail(402, "微信授权失败，请重试");
        }
        for (JsonObject u : store.where("users", u -> !Util.bool(u, "deleted"))) {
            if (u != user && Util.str(u, "weixinOpenid").equals(unionId)) {
                return Reply.fail(402, "该微信已绑定其他账号");
            }
        }
        user.addProperty("weixinOpenid", unionId);
        return Reply.ok(new JsonPrimitive("绑定成功"));
    }

    private void dropUser(JsonObject user) {
        user.addProperty("deleted", true);
        user.addProperty("weixinOpenid", "");
        String id = Util.str(user, "id");
        for (String token : new ArrayList<>(store.object("tokens").keySet())) {
            if (Util.str(store.object("tokens"), token).equals(id)) {
                store.removeToken(token);
            }
        }
    }

    /**
     * The app calls wx/auth/logout only to cancel the account: every token of the user stops
     * working, and the phone and WeChat are freed (a later login with them makes a new account).
     */
    private Reply cancelAccount(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        dropUser(user);
        user.addProperty("mobile", "");
        return Reply.ok(new JsonPrimitive("注销成功"));
    }
}
