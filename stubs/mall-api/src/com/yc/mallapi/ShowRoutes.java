// Part of the stand-in for the shop's API server (stubs/mall-api): buyers' shows and photographer (master) cases.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Buyers' shows are the goods evaluations that carry pictures (table evaluations); photographer
 * cases are the table photography (goodsValue = ids of the goods they link to).
 */
public class ShowRoutes {
    private final Store store;

    public ShowRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/homeApp/OrderEvaluateList", this::showList);
        r.get("wx/homePage/OrderEvaluateDetail", this::showDetail);
        r.get("wx/homeApp/photographyDetail", this::photographyDetail);
    }

    public static List<JsonObject> shows(Store store) {
        return CatalogRoutes.evaluations(store, e -> !Util.str(e, "evaluateImg").isEmpty()
                && CatalogRoutes.onSale(store.find("goods", Util.str(e, "goodsId"))));
    }

    /**
     * UserOrderDto of an evaluation.
     */
    public static JsonObject userOrderDto(Store store, JsonObject evaluation) {
        JsonObject c = CatalogRoutes.comment(store, evaluation);
        return Util.pick(c, "id", "goodsId", "nickName", "goodsTitle", "goodsImg", "avatar", "evaluateContent", "evaluateImg");
    }

    /**
     * PhotographyDto of a case (the home master-case module).
     */
    public static JsonObject photographyDto(JsonObject case_) {
        return Util.pick(case_, "id", "name", "introduce", "imageUrl", "word", "headUrl", "goodsValue");
    }

    private Reply showList(Request req) {
        List<JsonObject> list = shows(store);
        int limit = req.intParam("limit", 20);
        JsonArray items = new JsonArray();
        for (JsonObject e : Util.page(list, req.intParam("page", 1), limit)) {
            items.add(userOrderDto(store, e));
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.addProperty("totalPages", Util.pages(list.size(), limit));
        return Reply.ok(out);
    }

    private Reply showDetail(Request req) {
        JsonObject evaluation = store.find("evaluations", req.param("id"));
        if (evaluation == null) {
            return Reply.fail(402, "晒单不存在");
        }
        JsonObject out = userOrderDto(store, evaluation);
        JsonObject goods = store.find("goods", Util.str(evaluation, "goodsId"));
        if (CatalogRoutes.onSale(goods)) {
            out.add("dtsGoods", CatalogRoutes.goodsInfo(goods));
        }
        return Reply.ok(out);
    }

    private Reply photographyDetail(Request req) {
        JsonObject case_ = store.find("photography", req.param("photographyId"));
        if (case_ == null) {
            return Reply.fail(402, "案例不存在");
        }
        JsonObject detail = photographyDto(case_);
        detail.add("goodsList", CatalogRoutes.goodsInfos(store, Util.strings(case_.get("goodsValue"))));
        JsonObject out = new JsonObject();
        out.add("dtsPhotography", detail);
        return Reply.ok(out);
    }
}
