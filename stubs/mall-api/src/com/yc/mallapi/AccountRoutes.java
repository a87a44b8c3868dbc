// Part of the stand-in for the shop's API server (stubs/mall-api): profile, extended profile, addresses, points, feedback, uploads.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Tables: users, userExts (one per userId), dicts {type, name, value}, regions {id, name} (the
 * app's province.json), addresses, integralLogs {userId, number, type 1 in / 2 out, source, ...},
 * feedbacks. Uploaded files (wx/refund/avatar) go to the store's files and are served back at
 * {base}/uploads/NAME. Every call but uploads/ needs the login token.
 */
public class AccountRoutes {
    /** Profile and extended-profile fields that count toward completeness. */
    private static final String[] PROFILE = {"nickname", "avatar", "gender", "birthday", "mobile"};
    private static final String[] EXT = {"name", "age", "provinceId", "education", "income", "engagedIndustry",
            "photographyIdentity", "photographyPreference", "photographyEquipment"};

    private final Store store;

    public AccountRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/user/getAppInfo", this::appInfo);
        r.post("wx/user/updateAppInfo", this::updateAppInfo);
        r.post("wx/refund/avatar", this::upload);
        r.prefix("GET", "uploads/", this::uploaded);
        r.get("wx/userDetail/getUserDetailById", this::userExt);
        r.post("wx/userDetail/save", this::saveUserExt);
        r.get("wx/dict/getDict", this::dict);
        r.get("wx/address/list", this::addresses);
        r.post("wx/address/save", this::saveAddress);
        r.post("wx/address/delete", this::deleteAddress);
        r.get("wx/user/getIntegralCountInfo", this::integral);
        r.get("wx/user/list", this::integralLogs);
        r.post("wx/user/feedback", this::feedback);
    }

    /**
     * 0 not a member, 1 member, 2 membership expired.
     */
    public static int memberStatus(JsonObject user) {
        int status = Util.integer(user, "memberStatus", 0);
        String expire = Util.str(user, "memberExpireTime");
        if (status == 1 && !expire.isEmpty() && Util.time(expire) < System.currentTimeMillis()) {
            return 2;
        }
        return status;
    }

    /**
     * Percentage of the profile and extended-profile fields that are filled.
     */
    public static int completeness(Store store, JsonObject user) {
        JsonObject ext = store.find("userExts", "userId", Util.str(user, "id"));
        int filled = 0;
        for (String key : PROFILE) {
            filled += filled(user, key) ? 1 : 0;
        }
        for (String key : EXT) {
            filled += ext != null && filled(ext, key) ? 1 : 0;
        }
        return filled * 100 / (PROFILE.length + EXT.length);
    }

    private static boolean filled(JsonObject o, String key) {
        String value = Util.str(o, key);
        return !value.isEmpty() && !value.equals("0") && !value.equals("[]");
    }

    /**
     * Stores an uploaded file under a new name and gives its URL.
     */
    public static String saveUpload(Store store, Multipart.Part part) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String stored = UUID.randomUUID().toString().replace("-", "") + ext;
        store.putFile(stored, part.bytes);
        return "{base}/uploads/" + stored;
    }

    private Reply uploaded(Request req) {
        String name = req.path.substring("uploads/".length());
        byte[] bytes = store.file(name);
        if (bytes == null) {
            return Reply.status(404, "no file: " + name);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
        return Reply.file(type, bytes);
    }

    /**
     * ImageUploadVo of the multipart part "file".
     */
    private Reply upload(Request req) {
        if (req.user() == null) {
            return Reply.notLogin();
        }
        Multipart.Part file = new Multipart(req).file();
        if (file == null || file.bytes.length == 0) {
            return Reply.fail(402, "请选择图片");
        }
        JsonObject out = new JsonObject();
        out.addProperty("url", saveUpload(store, file));
        return Reply.ok(out);
    }

    /**
     * UserInfoVo: the envelope itself carries errno / errmsg, so Reply.ok fits it.
     */
    private Reply appInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        String id = Util.str(user, "id");
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("id").getAsInt());
        info.addProperty("isWechat", !Util.str(user, "weixinOpenid").isEmpty());
        info.addProperty("isFollw", false);
        info.addProperty("phone", Util.str(user, "mobile"));
        info.addProperty("describe", Util.str(user, "describe"));
        info.addProperty("label", Util.str(user, "label"));
        info.addProperty("cover", Util.str(user, "cover"));
        info.addProperty("icon", Util.str(user, "avatar"));
        info.addProperty("birthday", Util.str(user, "birthday"));
        info.addProperty("name", Util.str(user, "nickname"));
        info.addProperty("likeCount", 0);
        info.addProperty("fansCount", 0);
        info.addProperty("attentionCount", store.where("follows", f -> Util.str(f, "userId").equals(id)).size());
        info.addProperty("memberStatus", memberStatus(user));
        return Reply.ok(info);
    }

    /**
     * Takes UserInfo (or the user home's PhotoGraphper): name, icon, describe, label, cover and a
     * birthday that is not yet set. Absent or empty fields keep their value.
     */
    private Reply updateAppInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        String[][] fields = {{"name", "nickname"}, {"icon", "avatar"}, {"describe", "describe"}, {"label", "label"}, {"cover", "cover"}};
        for (String[] field : fields) {
            String value = req.param(field[0]);
            if (!value.isEmpty()) {
                if (field[0].equals("name") && value.length() > 20) {
                    return Reply.fail(402, "昵称不能超过20个字");
                }
                user.addProperty(field[1], value);
            }
        }
        String birthday = req.param("birthday");
        if (!birthday.isEmpty() && Util.str(user, "birthday").isEmpty()) {
            user.addProperty("birthday", birthday);
        }
        return Reply.ok(new JsonPrimitive("修改成功"));
    }

    private JsonObject extOf(JsonObject user) {
        JsonObject ext = store.find("userExts", "userId", Util.str(user, "id"));
        if (ext == null) {
            ext = new JsonObject();
            ext.addProperty("userId", user.get("id").getAsInt());
            ext.addProperty("gender", Util.integer(user, "gender", 0));
            ext.add("photographyPreferenceList", new JsonArray());
            ext.add("photographyEquipmentList", new JsonArray());
        }
        return ext;
    }

    private Reply userExt(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject ext = extOf(user).deepCopy();
        ext.remove("userId");
        ext.addProperty("completeness", completeness(store, user));
        if (Util.integer(ext, "age", 0) > 0) {
            ext.addProperty("ageStr", Util.integer(ext, "age", 0) + "岁");
        }
        return Reply.ok(ext);
    }

    /**
     * Saves UserExt; the lists are kept, and also joined into the string fields.
     */
    private Reply saveUserExt(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject ext = extOf(user);
        if (!ext.has("id")) {
            ext.addProperty("id", store.nextId("userExts"));
            store.add("userExts", ext);
        }
        for (String key : new String[]{"name", "age", "gender", "provinceId", "areaId", "channelId", "cityLineLevel",
                "education", "income", "engagedIndustry", "photographyIdentity"}) {
            JsonElement value = req.body.get(key);
            if (value != null && !value.isJsonNull()) {
                ext.add(key, value.deepCopy());
            }
        }
        for (String key : new String[]{"photographyPreference", "photographyEquipment"}) {
            JsonElement list = req.body.get(key + "List");
            if (list != null && list.isJsonArray()) {
                ext.add(key + "List", list.deepCopy());
                ext.addProperty(key, String.join(",", Util.strings(list)));
            }
        }
        if (Util.integer(ext, "gender", 0) > 0) {
            user.addProperty("gender", Util.integer(ext, "gender", 0));
        }
        JsonObject out = new JsonObject();
        out.addProperty("completeness", completeness(store, user));
        return Reply.ok(out);
    }

    private Reply dict(Request req) {
        String type = req.param("type");
        JsonArray items = new JsonArray();
        for (JsonObject d : store.where("dicts", d -> Util.str(d, "type").equals(type))) {
            items.add(Util.pick(d, "name", "type", "value"));
        }
        return Reply.ok(items);
    }

    // ---- addresses ----

    private static String regionName(Store store, int id) {
        JsonObject region = store.find("regions", String.valueOf(id));
        return region == null ? "" : Util.str(region, "name");
    }

    /**
     * AddressBean; detailedAddress is the region names, a space, then the street part.
     */
    public static JsonObject addressBean(Store store, JsonObject a) {
        JsonObject out = Util.pick(a, "id", "name", "mobile", "provinceId", "cityId", "areaId", "address", "isDefault");
        out.addProperty("detailedAddress", regionName(store, Util.integer(a, "provinceId", 0)) + regionName(store, Util.integer(a, "cityId", 0))
                + regionName(store, Util.integer(a, "areaId", 0)) + " " + Util.str(a, "address"));
        return out;
    }

    public static List<JsonObject> addressesOf(Store store, long userId) {
        List<JsonObject> list = store.where("addresses", a -> Util.number(a, "userId") == userId);
        list.sort(Comparator.comparing((JsonObject a) -> !Util.bool(a, "isDefault")).thenComparing(a -> -Util.number(a, "id")));
        return list;
    }

    private Reply addresses(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonArray items = new JsonArray();
        for (JsonObject a : addressesOf(store, userId)) {
            items.add(addressBean(store, a));
        }
        return Reply.ok(items);
    }

    /**
     * New address without id, else an update of the user's own. One default per user: a new
     * default clears the others, and the user's first address becomes the default.
     */
    private Reply saveAddress(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        if (req.param("name").trim().isEmpty() || req.param("address").trim().isEmpty()) {
            return Reply.fail(402, "请填写收货人和详细地址");
        }
        if (!req.param("mobile").matches("1\\d{10}")) {
            return Reply.fail(402, "请填写正确的手机号");
        }
        if (store.find("regions", req.param("areaId")) == null) {
            return Reply.fail(402, "请选择所在地区");
        }
        List<JsonObject> mine = addressesOf(store, userId);
        JsonObject a;
        int id = req.intParam("id", 0);
        if (id > 0) {
            a = store.find("addresses", String.valueOf(id));
            if (a == null || Util.number(a, "userId") != userId) {
                return Reply.fail(402, "地址不存在");
            }
        } else {
            a = new JsonObject();
            a.addProperty("id", store.nextId("addresses"));
            a.addProperty("userId", userId);
            a.addProperty("addTime", Util.now());
            store.add("addresses", a);
        }
        a.addProperty("name", req.param("name").trim());
        a.addProperty("mobile", req.param("mobile"));
        a.addProperty("provinceId", req.intParam("provinceId", 0));
        a.addProperty("cityId", req.intParam("cityId", 0));
        a.addProperty("areaId", req.intParam("areaId", 0));
        a.addProperty("address", req.param("address").trim());
        boolean isDefault = req.boolParam("isDefault");
        if (isDefault) {
            for (JsonObject other : mine) {
                other.addProperty("isDefault", false);
            }
        }
        a.addProperty("isDefault", isDefault);
        if (addressesOf(store, userId).stream().noneMatch(o -> Util.bool(o, "isDefault"))) {
            a.addProperty("isDefault", true);
        }
        a.addProperty("updateTime", Util.now());
        return Reply.ok(a.get("id").deepCopy());
    }

    /**
     * Deletes one of the user's addresses; when it was the default, the newest other one takes over.
     * No data: the app reads it as ApiResponse&lt;Void&gt;, which Gson cannot fill with a value.
     */
    private Reply deleteAddress(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject a = store.find("addresses", req.param("id"));
        if (a == null || Util.number(a, "userId") != userId) {
            return Reply.fail(402, "地址不存在");
        }
        store.remove("addresses", a);
        List<JsonObject> rest = addressesOf(store, userId);
        if (Util.bool(a, "isDefault") && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefault", true);
        }
        return Reply.ok();
    }

    // ---- points ----

    /**
     * Points worth one yuan (settings integralRule.divide).
     */
    public static int divide(Store store) {
        return Math.max(1, Util.integer(store.object("integralRule"), "divide", 100));
    }

    /**
     * Changes the user's points and writes the log row (type 1 income, 2 expense).
     */
    public static void integralLog(Store store, JsonObject user, int number, String source, String orderSn) {
        user.addProperty("integral", Util.integer(user, "integral", 0) + number);
        String total = number > 0 ? "inIntegral" : "outIntegral";
        user.addProperty(total, Util.integer(user, total, 0) + Math.abs(number));
        JsonObject log = new JsonObject();
        log.addProperty("id", store.nextId("integralLogs"));
        log.addProperty("userId", Util.integer(user, "id", 0));
        log.addProperty("userName", Util.str(user, "nickname"));
        log.addProperty("number", number);
        log.addProperty("newNumber", Util.integer(user, "integral", 0));
        log.addProperty("source", source);
        log.addProperty("orderSn", orderSn);
        log.addProperty("type", number > 0 ? 1 : 2);
        log.addProperty("addTime", Util.now());
        store.add("integralLogs", log);
    }

    /**
     * Integral: balance, its worth in yuan, income and expense totals.
     */
    private Reply integral(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        int points = Util.integer(user, "integral", 0);
        JsonObject out = new JsonObject();
        out.addProperty("divide", divide(store));
        out.addProperty("integrall", points);
        out.addProperty("actialIntegral", points);
        out.addProperty("integrallMoney", points / divide(store));
        out.addProperty("integrallStatus", points > 0 ? 0 : 1);
        out.addProperty("inIntrgal", Util.integer(user, "inIntegral", 0));
        out.addProperty("outIntrgal", Util.integer(user, "outIntegral", 0));
        return Reply.ok(out);
    }

    /**
     * IntegralLogVo of one type (1 income, 2 expense), newest first.
     */
    private Reply integralLogs(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        int type = req.intParam("type", 1);
        List<JsonObject> list = store.where("integralLogs", l -> Util.number(l, "userId") == userId && Util.integer(l, "type", 1) == type);
        list.sort(Comparator.comparing((JsonObject l) -> Util.str(l, "addTime")).reversed());
        int size = req.intParam("size", 20);
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.addProperty("totalPages", Util.pages(list.size(), size));
        out.add("integralLogs", Util.array(Util.page(list, req.intParam("page", 1), size)));
        return Reply.ok(out);
    }

    private Reply feedback(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        String content = req.param("content").trim();
        if (content.isEmpty()) {
            return Reply.fail(402, "请填写反馈内容");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("feedbacks"));
        row.addProperty("userId", userId);
        row.addProperty("mobile", req.param("mobile"));
        row.addProperty("content", content);
        row.addProperty("addTime", Util.now());
        store.add("feedbacks", row);
        return Reply.ok(row.get("id").deepCopy());
    }
}
