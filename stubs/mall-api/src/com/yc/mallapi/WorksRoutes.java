// Part of the stand-in for the shop's API server (stubs/mall-api): photo products (works) on the works / editor hosts.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The hosts editapi*, edit-service and editfile answer in the PhotoEditApiResponse envelope.
 * Tables: workTemplates (a blank WorksInfoDto per product kind: tempCode, categoryCode CL book /
 * MDC desk calendar / other, editList pages with photo slots imgType 1, categoryIds of the goods
 * groups it makes), works (WorksInfoDto fields plus id = worksId, userId, orderId, createTime),
 * pageFormats (page layouts, slot frames as fractions of the page), shares {token, worksId}.
 * As the app reads them, page sizes (with bordure, bleedLine, grooveWidth, bookRidgeWidth) are in
 * mm, frames, photo placements and font sizes in px at {@link #PX_PER_MM}. A seeded photo without
 * its placement (imageZoomRatio) gets at start the one the editor gives a photo put in its frame.
 * saveType: 3 finalized (read only, the "定稿" list; its paid order goes to 501), anything else a
 * draft (0 made for an order, 2 a copy). The check: an empty photo slot is a failure (group 1),
 * a photo with fewer pixels than half its frame a warning (group 2); a work with failures cannot
 * be finalized.
 */
public class WorksRoutes {
    /**
     * The app's px of a page per mm (NumberUtil.pxToMm).
     */
    static final double PX_PER_MM = 2.83;

    private final Store store;

    public WorksRoutes(Store store) {
        this.store = store;
        for (JsonObject work : store.all("works")) {
            for (JsonObject page : Util.objects(work.get("editList"))) {
                for (JsonObject slot : Util.objects(page.get("editPicList"))) {
                    if (!Util.str(slot, "imgPath").isEmpty() && !slot.has("imageZoomRatio")) {
                        place(slot, "CL".equals(Util.str(work, "categoryCode")));
                    }
                }
            }
        }
    }

    /**
     * The placement the editor (PhotoEditImageView) writes for a photo put in its frame: the photo
     * scaled to cover the frame (a book) or to fit in it (other works), centred on it; imageX/Y its
     * corner on the page and imageCrop* the part of it inside the frame, in px.
     */
    private static void place(JsonObject slot, boolean cover) {
        double x = Util.number(slot, "frameX");
        double y = Util.number(slot, "frameY");
        double width = Util.number(slot, "frameWidth");
        double height = Util.number(slot, "frameHeight");
        double zoomX = width / Util.number(slot, "originalImgWidth");
        double zoomY = height / Util.number(slot, "originalImgHeight");
        double zoom = cover ? Math.max(zoomX, zoomY) : Math.min(zoomX, zoomY);
        double imageWidth = Util.number(slot, "originalImgWidth") * zoom;
        double imageHeight = Util.number(slot, "originalImgHeight") * zoom;
        long imageX = Math.round(x + (width - imageWidth) / 2);
        long imageY = Math.round(y + (height - imageHeight) / 2);
        slot.addProperty("imageZoomRatio", zoom);
        slot.addProperty("imageWidth", imageWidth);
        slot.addProperty("imageHeight", imageHeight);
        slot.addProperty("imageX", imageX);
        slot.addProperty("imageY", imageY);
        slot.addProperty("imageRotateX", imageX);
        slot.addProperty("imageRotateY", imageY);
        slot.addProperty("imageCropX", Math.max(0, Math.round(x - imageX)));
        slot.addProperty("imageCropY", Math.max(0, Math.round(y - imageY)));
        slot.addProperty("imageCropWidth", Math.round(Math.min(width, imageWidth)));
        slot.addProperty("imageCropHeight", Math.round(Math.min(height, imageHeight)));
    }

    public void register(Router r) {
        r.get("app-service/works/v2List", this::myWorks);
        r.get("app-service/works/queryWorksListByUserId", this::publicWorks);
        r.get("app-service/works/againCopy", this::copy);
        r.post("app-service/works/againCopy", this::copy);
        r.post("app-service/works/delWorks", this::delete);
        r.post("app-service/works/share", this::share);
        r.get("app-service/works/count", this::count);
        r.post("app-service/works/autoMakeBySkuCode", this::autoMake);
        r.post("app-service/works/check", this::check);
        r.get("app-service/works/checkMessage", this::checkMessage);
        r.prefix("GET", "app-service/works/", this::work);
        r.post("app-service/edit/update", this::update);
        r.get("app-service/pageFormat/list", this::pageFormats);
        r.get("wx/order/createPDF", this::createPdf);
        r.prefix("GET", "share/", this::sharePage);
    }

    static Reply notLogin() {
        return Reply.editFail("1001", "请登录");
    }

    private JsonObject work(String worksId) {
        JsonObject work = store.find("works", "worksId", worksId);
        return work == null || Util.bool(work, "deleted") ? null : work;
    }

    private JsonObject ownWork(Request req, String worksId) {
        JsonObject work = work(worksId);
        return work == null || Util.number(work, "userId") != req.userId() ? null : work;
    }

    private static boolean isFinal(JsonObject work) {
        return Util.integer(work, "saveType", 0) == 3;
    }

    /**
     * UserWork of a work.
     */
    private static JsonObject userWork(JsonObject w) {
        JsonObject out = Util.pick(w, "worksId", "name", "skuName", "sceneName", "categoryCode", "categoryName", "goodsName",
                "worksType", "thumbnailUrl", "yzOrderCode", "productType", "pageNum", "pageHeight", "pageWidth", "saveType");
        out.addProperty("createTime", (long) Util.number(w, "createTime"));
        out.addProperty("skuStatus", 1);
        return out;
    }

    private Reply workPage(Request req, List<JsonObject> list) {
        list.sort(Comparator.comparingDouble((JsonObject w) -> -Util.number(w, "updateTime")));
        int pageNum = req.intParam("pageNum", 1);
        int pageSize = req.intParam("pageSize", 20);
        JsonArray items = new JsonArray();
        for (JsonObject w : Util.page(list, pageNum, pageSize)) {
            items.add(userWork(w));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("count", list.size());
        out.add("worksList", items);
        return Reply.edit(out);
    }

    /**
     * saveType 2 the finalized works, 1 the drafts; another user's works (userId) only finalized.
     */
    private Reply myWorks(Request req) {
        long me = req.userId();
        long userId = req.param("userId").isEmpty() ? me : (long) Double.parseDouble(req.param("userId"));
        if (me == 0 && userId == 0) {
            return notLogin();
        }
        boolean finals = req.intParam("saveType", 2) == 2 || userId != me;
        return workPage(req, store.where("works", w -> !Util.bool(w, "deleted") && Util.number(w, "userId") == userId
                && isFinal(w) == finals));
    }

    private Reply publicWorks(Request req) {
        String userId = req.param("userId");
        return workPage(req, store.where("works", w -> !Util.bool(w, "deleted") && Util.str(w, "userId").equals(userId) && isFinal(w)));
    }

    private Reply count(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return notLogin();
        }
        JsonObject out = new JsonObject();
        out.addProperty("worksNum", store.where("works", w -> !Util.bool(w, "deleted") && Util.number(w, "userId") == userId).size());
        return Reply.edit(out);
    }

    private JsonObject newWork(JsonObject from, long userId, int saveType) {
        JsonObject work = from.deepCopy();
        long id = store.nextId("works");
        long now = System.currentTimeMillis();
        work.addProperty("id", id);
        work.addProperty("worksId", id);
        work.addProperty("userId", userId);
        work.addProperty("saveType", saveType);
        work.addProperty("status", 0);
        work.addProperty("createTime", now);
        work.addProperty("updateTime", now);
        work.remove("orderId");
        work.remove("categoryIds");
        work.remove("deleted");
        store.add("works", work);
        return work;
    }

    /**
     * A new work of the goods' template for the product of skuCode ("去制作" and customizable buys).
     */
    private Reply autoMake(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return notLogin();
        }
        JsonObject goods = store.find("goods", req.param("goodsId"));
        JsonObject product = null;
        for (JsonObject p : goods == null ? new ArrayList<JsonObject>() : Util.objects(goods.get("products"))) {
            if (Util.str(p, "skuCode").equals(req.param("skuCode")) || (product == null && req.param("skuCode").isEmpty())) {
                product = p;
            }
        }
        JsonObject template = null;
        for (JsonObject t : store.all("workTemplates")) {
            if (goods != null && Util.strings(t.get("categoryIds")).contains(Util.str(goods, "categoryId"))) {
                template = t;
            }
        }
        if (product == null || template == null) {
            return Reply.editFail("5001", "该商品暂无可用模板");
        }
        JsonObject work = newWork(template, userId, 0);
        work.addProperty("templateName", Util.str(template, "name"));
        work.addProperty("name", Util.str(goods, "name"));
        work.addProperty("goodsId", Util.integer(goods, "id", 0));
        work.addProperty("goodsName", Util.str(goods, "name"));
        work.addProperty("productId", Util.str(product, "id"));
        work.addProperty("skuCode", Util.str(product, "skuCode"));
        work.addProperty("skuName", String.join(" ", Util.strings(product.get("specifications"))));
        work.addProperty("originalPrice", Util.number(product, "price"));
        work.addProperty("currentPrice", OrderRoutes.unitPrice(store, req.user(), goods, product));
        work.addProperty("sourceCode", req.param("sourceCode"));
        work.addProperty("pageNum", Util.objects(work.get("editList")).size());
        JsonObject out = new JsonObject();
        out.addProperty("worksId", work.get("worksId").getAsInt());
        out.addProperty("productType", Util.integer(work, "productType", 0));
        return Reply.edit(out);
    }

    /**
     * A copy of the user's work with the given saveType (the works list copies into the drafts with
     * 2; a reprint copies with 0 to change it or 3 to print it as it is).
     */
    private Reply copy(Request req) {
        if (req.userId() == 0) {
            return notLogin();
        }
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null) {
            return Reply.editFail("5001", "作品不存在");
        }
        JsonObject copy = newWork(work, req.userId(), req.intParam("saveType", 2));
        return Reply.edit(copy.get("worksId").deepCopy());
    }

    private Reply delete(Request req) {
        if (req.userId() == 0) {
            return notLogin();
        }
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null) {
            return Reply.editFail("5001", "作品不存在");
        }
        JsonObject order = store.find("orders", Util.str(work, "orderId"));
        if (order != null && Util.integer(order, "orderStatus", 0) != 102 && Util.integer(order, "orderStatus", 0) != 103) {
            return Reply.editFail("5001", "作品已关联订单，不能删除");
        }
        work.addProperty("deleted", true);
        return Reply.edit(new JsonPrimitive(Util.str(work, "worksId")));
    }

    /**
     * WorksInfoDto: the user's own work, or anyone's finalized one; with its maker's name and head.
     */
    private Reply work(Request req) {
        String id = req.path.substring("app-service/works/".length());
        JsonObject work = work(id);
        if (work == null || (!isFinal(work) && Util.number(work, "userId") != req.userId())) {
            return req.userId() == 0 ? notLogin() : Reply.editFail("5001", "作品不存在");
        }
        JsonObject out = work.deepCopy();
        JsonObject owner = store.user((long) Util.number(work, "userId"));
        out.addProperty("nickName", Util.str(owner, "nickname"));
        out.addProperty("headUrl", Util.str(owner, "avatar"));
        return Reply.edit(out);
    }

    /**
     * The thumbnail of the first filled photo slot, else the template's picture.
     */
    private static String thumbnail(JsonObject work) {
        for (JsonObject page : Util.objects(work.get("editList"))) {
            for (JsonObject slot : Util.objects(page.get("editPicList"))) {
                if (!Util.str(slot, "thumbnailUrl").isEmpty()) {
                    return Util.str(slot, "thumbnailUrl");
                }
            }
        }
        return Util.str(work, "thumbnailUrl");
    }

    /**
     * Saves the edited work (the app sends the whole WorksInfoDto). saveType 3 finalizes it when
     * the check has no failures; the paid order it belongs to then waits for shipping (501).
     */
    private Reply update(Request req) {
        if (req.userId() == 0) {
            return notLogin();
        }
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null) {
            return Reply.editFail("5001", "作品不存在");
        }
        if (isFinal(work)) {
            return Reply.editFail("5001", "作品已定稿，不能修改");
        }
        JsonObject edited = work.deepCopy();
        for (String key : new String[]{"name", "coverColor", "editList", "picList", "worksEdit", "borderName", "borderThumbnailUrl"}) {
            JsonElement value = req.body.get(key);
            if (value != null && !value.isJsonNull()) {
                edited.add(key, value.deepCopy());
            }
        }
        boolean finish = req.intParam("saveType", 0) == 3;
        if (finish) {
            for (JsonObject item : checkList(edited)) {
                if (Util.integer(item, "group", 0) == 1) {
                    return Reply.editFail("5001", "作品未通过检查：" + Util.str(item, "title") + Util.str(item, "desc"));
                }
            }
            edited.addProperty("saveType", 3);
        }
        for (String key : edited.keySet()) {
            work.add(key, edited.get(key));
        }
        work.addProperty("pageNum", Util.objects(work.get("editList")).size());
        work.addProperty("thumbnailUrl", thumbnail(work));
        work.addProperty("updateTime", System.currentTimeMillis());
        JsonObject order = store.find("orders", Util.str(work, "orderId"));
        if (finish && order != null && Util.integer(order, "orderStatus", 0) == 201) {
            order.addProperty("orderStatus", 501);
            order.addProperty("makeType", 1);
        }
        return Reply.edit(new JsonPrimitive(Util.str(work, "worksId")));
    }

    private static String pageTitle(JsonObject work, int index, int pages) {
        if (index == 0) {
            return "封面";
        }
        return pages == 13 && !"CL".equals(Util.str(work, "categoryCode")) ? index + "月" : "第" + index + "页";
    }

    /**
     * The CheckItemDto list of the work's pages.
     */
    static List<JsonObject> checkList(JsonObject work) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> pages = Util.objects(work.get("editList"));
        for (int i = 0; i < pages.size(); i++) {
            int empty = 0;
            int blurry = 0;
            for (JsonObject slot : Util.objects(pages.get(i).get("editPicList"))) {
                if (Util.integer(slot, "imgType", 0) != 1) {
                    continue;
                }
                if (Util.str(slot, "imgPath").isEmpty() && Util.str(slot, "thumbnailUrl").isEmpty()) {
                    empty++;
                } else if (Util.number(slot, "originalImgWidth") > 0 && (Util.number(slot, "originalImgWidth") * 2 < Util.number(slot, "frameWidth")
                        || Util.number(slot, "originalImgHeight") * 2 < Util.number(slot, "frameHeight"))) {
                    blurry++;
                }
            }
            if (empty > 0) {
                items.add(checkItem(pageTitle(work, i, pages.size()), 1, i, "有" + empty + "个照片框未放入照片"));
            }
            if (blurry > 0) {
                items.add(checkItem(pageTitle(work, i, pages.size()), 2, i, "有" + blurry + "张照片像素过低，打印可能模糊"));
            }
        }
        return items;
    }

    private static JsonObject checkItem(String title, int group, int page, String desc) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("group", group);
        item.addProperty("page", page);
        item.addProperty("desc", desc);
        return item;
    }

    /**
     * Checks the work as saved and keeps the result for checkMessage.
     */
    private Reply check(Request req) {
        if (req.userId() == 0) {
            return notLogin();
        }
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null) {
            return Reply.editFail("5001", "作品不存在");
        }
        JsonArray list = Util.array(checkList(work));
        work.add("checkList", list);
        return Reply.edit(list.deepCopy());
    }

    private Reply checkMessage(Request req) {
        if (req.userId() == 0) {
            return notLogin();
        }
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null) {
            return Reply.editFail("5001", "作品不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("worksId", work.get("worksId").getAsInt());
        out.add("checkList", work.has("checkList") ? work.get("checkList").deepCopy() : Util.array(checkList(work)));
        return Reply.edit(out);
    }

    /**
     * PageFormatDto: the layouts for pages with acrossPage (1 single, 2 spread), as EditInfoDto
     * with their slot frames laid out on the asked page size (mm), in px.
     */
    private Reply pageFormats(Request req) {
        int width = req.intParam("pageWidth", 0);
        int height = req.intParam("pageHeight", 0);
        double pxWidth = width * PX_PER_MM;
        double pxHeight = height * PX_PER_MM;
        int across = req.intParam("acrossPage", 1);
        JsonArray list = new JsonArray();
        for (JsonObject f : store.where("pageFormats", f -> Util.integer(f, "acrossPage", 1) == across)) {
            JsonObject page = new JsonObject();
            page.addProperty("id", f.get("formatId").getAsInt());
            page.addProperty("formatId", f.get("formatId").getAsInt());
            page.addProperty("title", Util.str(f, "name"));
            page.addProperty("tempCode", req.param("tempCode"));
            page.addProperty("pageNumber", req.intParam("pageNumber", 0));
            page.addProperty("type", req.intParam("pageType", 0));
            page.addProperty("acrossPage", across);
            page.addProperty("pageWidth", width);
            page.addProperty("pageHeight", height);
            page.addProperty("bordure", req.intParam("bordure", 0));
            page.addProperty("bookRidgeWidth", req.param("bookRidgeWidth").isEmpty() ? 0 : Double.parseDouble(req.param("bookRidgeWidth")));
            page.addProperty("grooveWidth", req.intParam("grooveWidth", 0));
            page.addProperty("backgroundColor", "#FFFFFF");
            page.addProperty("lockType", "normal");
            JsonArray slots = new JsonArray();
            int n = 0;
            for (JsonElement frame : f.getAsJsonArray("frames")) {
                JsonArray xywh = frame.getAsJsonArray();
                JsonObject slot = new JsonObject();
                slot.addProperty("imgType", 1);
                slot.addProperty("formatId", f.get("formatId").getAsInt());
                slot.addProperty("frameNumber", ++n);
                slot.addProperty("frameX", Math.round(xywh.get(0).getAsDouble() * pxWidth));
                slot.addProperty("frameY", Math.round(xywh.get(1).getAsDouble() * pxHeight));
                slot.addProperty("frameWidth", Math.round(xywh.get(2).getAsDouble() * pxWidth));
                slot.addProperty("frameHeight", Math.round(xywh.get(3).getAsDouble() * pxHeight));
                slot.addProperty("improve", 1);
                slots.add(slot);
            }
            page.add("editPicList", slots);
            page.add("editTextList", new JsonArray());
            list.add(page);
        }
        JsonObject out = new JsonObject();
        out.add("formatList", list);
        return Reply.edit(out);
    }

    /**
     * The share of a work (PicShareInfoDto and ShareWorkVo in one): a link to a page of its photos.
     */
    private Reply share(Request req) {
        JsonObject work = work(req.param("worksId"));
        if (work == null || (!isFinal(work) && Util.number(work, "userId") != req.userId())) {
            return req.userId() == 0 ? notLogin() : Reply.editFail("5001", "作品不存在");
        }
        String worksId = Util.str(work, "worksId");
        JsonObject share = store.find("shares", "worksId", worksId);
        if (share == null) {
            share = new JsonObject();
            share.addProperty("token", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            share.addProperty("worksId", worksId);
            share.addProperty("channelCode", req.intParam("channelCode", 2));
            share.addProperty("addTime", Util.now());
            store.add("shares", share);
        }
        String token = Util.str(share, "token");
        JsonObject owner = store.user((long) Util.number(work, "userId"));
        JsonObject out = new JsonObject();
        out.addProperty("title", Util.str(work, "name"));
        out.addProperty("categoryCode", Util.str(work, "categoryCode"));
        out.addProperty("nickName", Util.str(owner, "nickname"));
        out.addProperty("link", "{base}/share/" + token);
        out.addProperty("aphotoUrl", "{base}/img/app-logo.png");
        out.addProperty("secAphotoUrl", "{base}/img/app-logo-small.png");
        out.addProperty("qrcodeUrl", "{base}/img/qr-" + token + ".png");
        out.addProperty("thumbnailUrl", thumbnail(work));
        out.addProperty("topThumbnailUrl", thumbnail(work));
        out.addProperty("shareImageUrl", thumbnail(work));
        return Reply.edit(out);
    }

    /**
     * The shared link: a page with the work's name and its photos, page by page.
     */
    private Reply sharePage(Request req) {
        JsonObject share = store.find("shares", "token", req.path.substring("share/".length()));
        JsonObject work = share == null ? null : work(Util.str(share, "worksId"));
        if (work == null) {
            return Reply.status(404, "作品不存在");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(Util.str(work, "name")).append("</title></head><body><h1>").append(Util.str(work, "name")).append("</h1>");
        List<JsonObject> pages = Util.objects(work.get("editList"));
        for (int i = 0; i < pages.size(); i++) {
            html.append("<h2>").append(pageTitle(work, i, pages.size())).append("</h2>");
            for (JsonObject slot : Util.objects(pages.get(i).get("editPicList"))) {
                if (!Util.str(slot, "thumbnailUrl").isEmpty()) {
                    html.append("<img src=\"").append(Util.str(slot, "thumbnailUrl").replace("{base}", req.base)).append("\" width=\"30%\"/>");
                }
            }
        }
        html.append("</body></html>");
        return Reply.file("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The print PDF of the user's finalized work; the two callers read the answer as ApiResponse
     * and as PhotoEditApiResponse, so it carries both envelopes, data the PDF's URL.
     */
    private Reply createPdf(Request req) {
        JsonObject work = ownWork(req, req.param("worksId"));
        if (work == null || !isFinal(work)) {
            JsonObject fail = new JsonObject();
            fail.addProperty("errno", 402);
            fail.addProperty("errmsg", req.userId() == 0 ? "请登录" : "作品不存在或未定稿");
            fail.addProperty("code", "5001");
            fail.addProperty("msg", Util.str(fail, "errmsg"));
            return Reply.json(fail);
        }
        List<String> lines = new ArrayList<>();
        lines.add("Works " + Util.str(work, "worksId") + "  " + Util.str(work, "skuCode"));
        List<JsonObject> pages = Util.objects(work.get("editList"));
        for (int i = 0; i < pages.size(); i++) {
            int photos = 0;
            for (JsonObject slot : Util.objects(pages.get(i).get("editPicList"))) {
                photos += Util.str(slot, "imgPath").isEmpty() ? 0 : 1;
            }
            lines.add("Page " + (i + 1) + ": " + photos + " photo(s)");
        }
        String name = "works-" + Util.str(work, "worksId") + ".pdf";
        store.putFile(name, Pdf.text(lines));
        JsonObject out = new JsonObject();
        out.addProperty("errno", 0);
        out.addProperty("errmsg", "成功");
        out.addProperty("code", "ARTUP-200");
        out.addProperty("msg", "成功");
        out.addProperty("data", "{base}/uploads/" + name);
        return Reply.json(out);
    }
}
