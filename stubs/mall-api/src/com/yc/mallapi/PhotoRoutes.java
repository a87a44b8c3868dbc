// Part of the stand-in for the shop's API server (stubs/mall-api): the cloud photo library, folders, uploads, enhancing, theme picks.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Tables: photos (UserPhotoListItemDto fields plus userId, folderId, classifyId, fileType,
 * createTime / shootTime in ms), folders {id, userId, folderName, createTime}, themeRecommends
 * (ThemesBean fields plus goodsIds); settings photoFilters (FilterItemDto lists), oss {accessId,
 * secret}. A seeded photo's uploadedDaysAgo / shotDaysAgo become its times at start.
 * Upload: ossSign hands out a policy for the user and folder signed with the secret; the upload
 * host is this server's /oss/upload, which checks the signature, keeps the file and its thumbnail
 * in the store's files and lists the photo in the history (one photo per file content: the key is
 * the folder dir plus the file's MD5).
 */
public class PhotoRoutes {
    private static final int THUMB = 300;
    private static final long SIGN_MILLIS = 3600_000L;

    private final Store store;

    public PhotoRoutes(Store store) {
        this.store = store;
        long now = System.currentTimeMillis();
        for (JsonObject photo : store.all("photos")) {
            if (!photo.has("createTime")) {
                photo.addProperty("createTime", now - (long) (Util.number(photo, "uploadedDaysAgo") * 86_400_000L));
                photo.addProperty("shootTime", now - (long) (Util.number(photo, "shotDaysAgo") * 86_400_000L));
            }
        }
    }

    public void register(Router r) {
        r.get("app-service/tag/filterItems", this::filterItems);
        r.get("app-service/tag/photo", this::photos);
        r.post("app-service/photo/delete", this::deletePhotos);
        r.get("app-service/folder/list", this::folders);
        r.post("app-service/folder/create", this::createFolder);
        r.post("app-service/folder/update", this::renameFolder);
        r.post("app-service/folder/delete", this::deleteFolders);
        r.get("app-service/folder/photoList", this::folderPhotos);
        r.get("file/ossSign", this::ossSign);
        r.post("oss/upload", this::upload);
        r.post("app-service/photo/improveImg", this::improve);
        r.get("wx/themeRecommend/getThemeRecommendGoodsListWechat", this::themes);
    }

    private List<JsonObject> photosOf(long userId) {
        return store.where("photos", p -> Util.number(p, "userId") == userId && !Util.bool(p, "deleted"));
    }

    private Reply filterItems(Request req) {
        return Reply.edit(store.object("photoFilters").deepCopy());
    }

    private static long day(String date, boolean end) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            return end ? start + 86_400_000L - 1 : start;
        } catch (ParseException e) {
            return end ? Long.MAX_VALUE : 0;
        }
    }

    /**
     * UserPhotoListDto: the user's photos of the classify ("" all), within the shoot / upload
     * dates (yyyy-MM-dd, both ends included), of the file types named in fileTypeList (names such
     * as "JPG"; numbers are file tags to leave out), sorted by upload or shoot time (1 newest
     * first, 0 oldest first; newest upload first by default).
     */
    private Reply photos(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        String classify = req.param("classifyId");
        long shootFrom = day(req.param("shootStartTime"), false);
        long shootTo = req.param("shootEndTime").isEmpty() ? Long.MAX_VALUE : day(req.param("shootEndTime"), true);
        long uploadFrom = day(req.param("uploadStartTime"), false);
        long uploadTo = req.param("uploadEndTime").isEmpty() ? Long.MAX_VALUE : day(req.param("uploadEndTime"), true);
        List<String> types = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        for (String t : req.param("fileTypeList").split(",")) {
            if (!t.trim().isEmpty()) {
                (t.trim().matches("\\d+") ? tags : types).add(t.trim().toUpperCase());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : photosOf(userId)) {
            long shot = (long) Util.number(p, "shootTime");
            long uploaded = (long) Util.number(p, "createTime");
            if ((classify.isEmpty() || classify.equals("0") || Util.str(p, "classifyId").equals(classify))
                    && shot >= shootFrom && shot <= shootTo && uploaded >= uploadFrom && uploaded <= uploadTo
                    && (types.isEmpty() || types.contains(Util.str(p, "fileType").toUpperCase()))
                    && !tags.contains(Util.str(p, "fileTag"))) {
                list.add(p);
            }
        }
        boolean byShoot = req.param("uploadTimeSort").isEmpty() && !req.param("shootTimeSort").isEmpty();
        int sort = req.intParam(byShoot ? "shootTimeSort" : "uploadTimeSort", 1);
        Comparator<JsonObject> order = Comparator.comparingDouble(p -> Util.number(p, byShoot ? "shootTime" : "createTime"));
        list.sort(sort == 1 ? order.reversed() : order);
        int pageNum = req.intParam("pageNum", 1);
        int pageSize = req.intParam("pageSize", 50);
        JsonArray items = new JsonArray();
        for (JsonObject p : Util.page(list, pageNum, pageSize)) {
            items.add(item(p));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.addProperty("hasNextPage", pageNum * pageSize < list.size());
        out.add("list", items);
        return Reply.edit(out);
    }

    private static JsonObject item(JsonObject p) {
        JsonObject out = Util.pick(p, "id", "photoId", "imgPath", "thumbnailUrl", "fileType", "clientImgName", "width", "height",
                "compressImgWidth", "compressImgHeight", "size", "status", "createTime", "shootTime");
        out.addProperty("absoluteImgPath", Util.str(p, "imgPath"));
        return out;
    }

    private Reply deletePhotos(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        List<String> ids = Util.strings(req.body.get("photoIds"));
        int n = 0;
        for (JsonObject p : photosOf(userId)) {
            if (ids.contains(Util.str(p, "id"))) {
                p.addProperty("deleted", true);
                n++;
            }
        }
        return n == 0 ? Reply.editFail("5001", "照片不存在") : Reply.edit(null);
    }

    // ---- folders ----

    private List<JsonObject> folderPhotos(long userId, String folderId) {
        List<JsonObject> list = store.where("photos", p -> Util.number(p, "userId") == userId && !Util.bool(p, "deleted")
                && Util.str(p, "folderId").equals(folderId));
        list.sort(Comparator.comparingDouble((JsonObject p) -> -Util.number(p, "shootTime")));
        return list;
    }

    /**
     * FolderDto: the user's folders, newest first, each with its photo count, cover and first photos.
     */
    private Reply folders(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        List<JsonObject> list = store.where("folders", f -> Util.number(f, "userId") == userId && !Util.bool(f, "deleted"));
        list.sort(Comparator.comparing((JsonObject f) -> Util.str(f, "createTime")).reversed());
        JsonArray folders = new JsonArray();
        for (JsonObject f : Util.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20))) {
            List<JsonObject> photos = folderPhotos(userId, Util.str(f, "id"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Util.str(f, "id"));
            bean.addProperty("folderId", Util.str(f, "id"));
            bean.addProperty("folderName", Util.str(f, "folderName"));
            bean.addProperty("createTime", Util.str(f, "createTime"));
            bean.addProperty("num", photos.size());
            bean.addProperty("thumbnailUrl", photos.isEmpty() ? "" : Util.str(photos.get(0), "thumbnailUrl"));
            JsonArray imgList = new JsonArray();
            for (JsonObject p : Util.page(photos, 1, 4)) {
                JsonObject img = new JsonObject();
                img.addProperty("photoId", Util.str(p, "id"));
                img.addProperty("folderId", Util.str(f, "id"));
                img.addProperty("thumbnailUrl", Util.str(p, "thumbnailUrl"));
                img.addProperty("shootTime", (long) Util.number(p, "shootTime"));
                imgList.add(img);
            }
            bean.add("imgList", imgList);
            folders.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("folderList", folders);
        return Reply.edit(out);
    }

    private String folderNameError(long userId, String name, String exceptId) {
        if (name.isEmpty() || name.length() > 20) {
            return "文件夹名称为1-20个字";
        }
        boolean taken = !store.where("folders", f -> Util.number(f, "userId") == userId && !Util.bool(f, "deleted")
                && Util.str(f, "folderName").equals(name) && !Util.str(f, "id").equals(exceptId)).isEmpty();
        return taken ? "文件夹名称已存在" : null;
    }

    private Reply createFolder(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        String name = req.param("name").trim();
        String error = folderNameError(userId, name, "");
        if (error != null) {
            return Reply.editFail("5001", error);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("folders"));
        f.addProperty("userId", userId);
        f.addProperty("folderName", name);
        f.addProperty("createTime", Util.now());
        store.add("folders", f);
        return Reply.edit(f.get("id").deepCopy());
    }

    private JsonObject ownFolder(long userId, String id) {
        JsonObject f = store.find("folders", id);
        return f == null || Util.number(f, "userId") != userId || Util.bool(f, "deleted") ? null : f;
    }

    private Reply renameFolder(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        JsonObject f = ownFolder(userId, req.param("folderId"));
        if (f == null) {
            return Reply.editFail("5001", "文件夹不存在");
        }
        String name = req.param("name").trim();
        String error = folderNameError(userId, name, Util.str(f, "id"));
        if (error != null) {
            return Reply.editFail("5001", error);
        }
        f.addProperty("folderName", name);
        return Reply.edit(null);
    }

    /**
     * Deletes the folders; their photos stay in the history, out of any folder.
     */
    private Reply deleteFolders(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        int n = 0;
        for (String id : Util.strings(req.body.get("folderIds"))) {
            JsonObject f = ownFolder(userId, id);
            if (f != null) {
                f.addProperty("deleted", true);
                for (JsonObject p : folderPhotos(userId, id)) {
                    p.addProperty("folderId", "");
                }
                n++;
            }
        }
        return n == 0 ? Reply.editFail("5001", "文件夹不存在") : Reply.edit(null);
    }

    /**
     * FolderPhotoDto: one page of the folder's photos, newest shot first.
     */
    private Reply folderPhotos(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        if (ownFolder(userId, req.param("folderId")) == null) {
            return Reply.editFail("5001", "文件夹不存在");
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : Util.page(folderPhotos(userId, req.param("folderId")), req.intParam("pageNum", 1), req.intParam("pageSize", 20))) {
            items.add(item(p));
        }
        JsonObject out = new JsonObject();
        out.add("folderList", items);
        return Reply.edit(out);
    }

    // ---- upload ----

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Util.str(store.object("oss"), "secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * UploadPreInfoDto: an hour's upload policy for the user (and folder).
     */
    private Reply ossSign(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return WorksRoutes.notLogin();
        }
        String folderId = req.param("folderId");
        if (!folderId.isEmpty() && ownFolder(userId, folderId) == null) {
            return Reply.editFail("5001", "文件夹不存在");
        }
        long expire = System.currentTimeMillis() + SIGN_MILLIS;
        // The policy holds only userId, folderId and an expire time in milliseconds. A real OSS
        // PostObject policy carries an ISO "expiration" and a "conditions" list, such as a key
        // prefix or a size range, which OSS enforces on the upload. Here only the expiry and the
        // signature are checked.
        JsonObject policy = new JsonObject();
        policy.addProperty("userId", userId);
        policy.addProperty("folderId", folderId);
        policy.addProperty("expire", expire);
        String encoded = Base64.getEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("accessId", Util.str(store.object("oss"), "accessId"));
        out.addProperty("host", "{base}/oss/upload");
        out.addProperty("dir", "photos/" + userId + "/");
        out.addProperty("expire", String.valueOf(expire / 1000));
        out.addProperty("policy", encoded);
        out.addProperty("signature", sign(encoded));
        // A callback is handed out as OSS expects, but upload below never posts to it. It answers
        // with its own UploadImageRespDto, whereas real OSS would store the object, call the
        // callbackUrl and relay that server's reply.
        out.addProperty("callback", Base64.getEncoder().encodeToString("{\"callbackUrl\":\"{base}/oss/callback\"}".getBytes(StandardCharsets.UTF_8)));
        return Reply.edit(out);
    }

    private static JsonObject uploadFail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("Status", "Fail");
        out.addProperty("message", message);
        return out;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static BufferedImage scaled(BufferedImage image, int max) {
        double scale = Math.min(1.0, (double) max / Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
        g.dispose();
        return out;
    }

    /**
     * The object-storage upload (multipart: policy, key, signature, OSSAccessKeyId, callback, file):
     * UploadImageRespDto with Status "OK", the photo's URLs and sizes.
     */
    private Reply upload(Request req) throws IOException {
        Multipart form = new Multipart(req);
        String policy = form.text("policy");
        if (policy.isEmpty() || !sign(policy).equals(form.text("signature"))
                || !Util.str(store.object("oss"), "accessId").equals(form.text("OSSAccessKeyId"))) {
            return Reply.json(uploadFail("签名错误"));
        }
        JsonObject grant = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        Multipart.Part file = form.file();
        if (Util.number(grant, "expire") < System.currentTimeMillis() || file == null) {
            return Reply.json(uploadFail("上传许可已过期"));
        }
        long userId = (long) Util.number(grant, "userId");
        String key = form.text("key");
        // An existing live photo of the same user with this key keeps its old file, and the new
        // bytes are dropped. Only its folder may change. Real OSS would overwrite the object
        // stored under that key.
        JsonObject photo = store.find("photos", "key", key);
        if (photo == null || Util.bool(photo, "deleted") || Util.number(photo, "userId") != userId) {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes));
            // Files that ImageIO cannot read are refused here. Real OSS stores any bytes under the
            // key, whatever their content.
            if (image == null) {
                return Reply.json(uploadFail("不支持的图片格式"));
            }
            String name = UUID.randomUUID().toString().replace("-", "");
            boolean isPng = file.bytes.length > 4 && file.bytes[1] == 'P' && file.bytes[2] == 'N' && file.bytes[3] == 'G';
            store.putFile(name + (isPng ? ".png" : ".jpg"), file.bytes);
            BufferedImage thumb = scaled(image, THUMB);
            store.putFile(name + "-thumb.png", png(thumb));
            long now = System.currentTimeMillis();
            photo = new JsonObject();
            long id = store.nextId("photos");
            photo.addProperty("id", id);
            photo.addProperty("photoId", id);
            photo.addProperty("userId", userId);
            photo.addProperty("key", key);
            photo.addProperty("folderId", Util.str(grant, "folderId"));
            photo.addProperty("classifyId", "");
            photo.addProperty("fileType", isPng ? "PNG" : "JPG");
            photo.addProperty("clientImgName", file.filename);
            photo.addProperty("imgPath", "{base}/uploads/" + name + (isPng ? ".png" : ".jpg"));
            photo.addProperty("thumbnailUrl", "{base}/uploads/" + name + "-thumb.png");
            photo.addProperty("width", image.getWidth());
            photo.addProperty("height", image.getHeight());
            photo.addProperty("compressImgWidth", thumb.getWidth());
            photo.addProperty("compressImgHeight", thumb.getHeight());
            photo.addProperty("size", file.bytes.length);
            photo.addProperty("status", 1);
            photo.addProperty("createTime", now);
            photo.addProperty("shootTime", now);
            store.add("photos", photo);
        } else if (!Util.str(grant, "folderId").isEmpty()) {
            photo.addProperty("folderId", Util.str(grant, "folderId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("Status", "OK");
        out.addProperty("photoId", photo.get("id").getAsInt());
        out.addProperty("imgPath", Util.str(photo, "imgPath"));
        out.addProperty("thumbnailUrl", Util.str(photo, "thumbnailUrl"));
        out.addProperty("originalImgWidth", Util.number(photo, "width"));
        out.addProperty("originalImgHeight", Util.number(photo, "height"));
        out.addProperty("compressImgWidth", Util.number(photo, "compressImgWidth"));
        out.addProperty("compressImgHeight", Util.number(photo, "compressImgHeight"));
        out.addProperty("width", Util.number(photo, "width"));
        out.addProperty("height", Util.number(photo, "height"));
        out.addProperty("bigImg", Util.number(photo, "width") * Util.number(photo, "height") > 4000 * 3000);
        return Reply.json(out);
    }

    /**
     * The bytes behind one of this server's image URLs (an upload or a placeholder), or null.
     */
    private byte[] imageBytes(String url) throws IOException {
        int at = url.indexOf("/uploads/");
        if (at >= 0) {
            return store.file(url.substring(at + "/uploads/".length()));
        }
        at = url.indexOf("/img/");
        if (at >= 0) {
            String name = url.substring(at + "/img/".length()).split("\\?")[0].replace(".png", "");
            return StaticRoutes.placeholder(name, 400, 400);
        }
        return null;
    }

    /**
     * ImproveImgDto: the photo brightened and its contrast raised, kept as a new file.
     */
    private Reply improve(Request req) throws IOException {
        if (req.userId() == 0) {
            return WorksRoutes.notLogin();
        }
        byte[] bytes = imageBytes(req.param("imgPath"));
        BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            return Reply.editFail("5001", "图片不存在");
        }
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(image, 0, 0, null);
        BufferedImage better = new RescaleOp(1.15f, 12f, null).filter(rgb, null);
        String name = "improve-" + UUID.randomUUID().toString().replace("-", "");
        store.putFile(name + ".png", png(better));
        store.putFile(name + "-thumb.png", png(scaled(better, THUMB)));
        JsonObject out = new JsonObject();
        out.addProperty("improveStatus", 1);
        out.addProperty("improveImgUrl", "{base}/uploads/" + name + ".png");
        out.addProperty("improveImgThumbnailUrl", "{base}/uploads/" + name + "-thumb.png");
        return Reply.edit(out);
    }

    /**
     * ThemesDto list for a photo classify ("0" all): the theme and its goods on sale.
     */
    private Reply themes(Request req) {
        String code = req.param("picTypeCode");
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("themeRecommends", t -> code.isEmpty() || code.equals("0") || Util.str(t, "picTypeCode").equals(code))) {
            JsonObject dto = new JsonObject();
            dto.add("dtsThemeRecommend", Util.pick(t, "id", "picTypeCode", "pcPicUrl", "wxUrl"));
            JsonArray goodsList = new JsonArray();
            for (String id : Util.strings(t.get("goodsIds"))) {
                JsonObject goods = store.find("goods", id);
                if (CatalogRoutes.onSale(goods)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", Util.str(goods, "id"));
                    g.addProperty("goodsSn", Util.str(goods, "goodsSn"));
                    g.addProperty("goodsName", Util.str(goods, "name"));
                    g.addProperty("goodsUrl", Util.str(goods, "picUrl"));
                    g.addProperty("isOnSale", true);
                    g.addProperty("retailPrice", CatalogRoutes.salePrice(goods));
                    g.addProperty("themeId", Util.str(t, "id"));
                    goodsList.add(g);
                }
            }
            dto.add("goodsList", goodsList);
            list.add(dto);
        }
        return Reply.ok(list);
    }
}
