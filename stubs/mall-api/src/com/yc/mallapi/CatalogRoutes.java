// Part of the stand-in for the shop's API server (stubs/mall-api): categories, goods, search, flash sale, comments, packages.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Tables: productCategories (Works tab entries; categoryIds name their goods groups), categories,
 * goods (GoodsInfoBean fields plus "products"), seckill, evaluations (goods comments, also the
 * buyers' shows), setMeals, carts.
 * A goods product holds its sale "price" and, for goods with showMemberTag 1, a "memberPrice"; the
 * answer turns them into the app's price/initialPrice pair and applies a running flash sale.
 */
public class CatalogRoutes {
    private final Store store;

    public CatalogRoutes(Store store) {
        this.store = store;
        // Flash sales are seeded relative to the start: endsInHours becomes an absolute endTime.
        long now = System.currentTimeMillis();
        for (JsonObject sale : store.all("seckill")) {
            if (!sale.has("endTime") && sale.has("endsInHours")) {
                sale.addProperty("endTime", now + (long) (Util.number(sale, "endsInHours") * 3600_000L));
            }
        }
    }

    public void register(Router r) {
        r.get("wx/homePage/queryProductCategoryList", this::categoryList);
        r.get("wx/homePage/queryProductCategoryInfoById", this::categoryInfo);
        r.get("wx/goods/list", this::goodsList);
        r.get("wx/seckill/getSeckillGoodsList", this::seckillList);
        r.get("wx/goods/detail", this::goodsDetail);
        r.get("wx/goods/evaluate/getGoodsEvaluate", this::goodsComments);
        r.get("wx/setMeal/list", this::setMealList);
        r.get("wx/setMeal/getSetMealActivity", this::setMealActivity);
    }

    // ---- shared shaping, also used by the other route groups ----

    public static boolean onSale(JsonObject goods) {
        return goods != null && Util.bool(goods, "isOnSale") && !Util.bool(goods, "deleted");
    }

    /**
     * The price a goods card shows as its sale price: counterPrice for goods with a member price
     * (showMemberTag 1, retailPrice is then the VIP price), else retailPrice.
     */
    public static double salePrice(JsonObject goods) {
        return Util.number(goods, Util.integer(goods, "showMemberTag", 0) == 1 ? "counterPrice" : "retailPrice");
    }

    /**
     * GoodsInfoBean: the goods row without its products.
     */
    public static JsonObject goodsInfo(JsonObject goods) {
        JsonObject info = goods.deepCopy();
        info.remove("products");
        return info;
    }

    public static JsonArray goodsInfos(Store store, List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            JsonObject goods = store.find("goods", id);
            if (onSale(goods)) {
                array.add(goodsInfo(goods));
            }
        }
        return array;
    }

    /**
     * The running flash sale of a product, or null.
     */
    public static JsonObject activeSeckill(Store store, String productId) {
        long now = System.currentTimeMillis();
        for (JsonObject sale : store.all("seckill")) {
            if (Util.str(sale, "productId").equals(productId) && Util.number(sale, "endTime") > now
                    && Util.integer(sale, "status", 1) == 1) {
                return sale;
            }
        }
        return null;
    }

    /**
     * ProductBean of one product of the goods.
     */
    public static JsonObject product(Store store, JsonObject goods, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("memberPrice");
        double price = Util.number(p, "price");
        int memberTag = Util.integer(goods, "showMemberTag", 0);
        out.addProperty("goodsId", Util.str(goods, "id"));
        out.addProperty("showMemberTag", memberTag);
        out.addProperty("defaultPrice", price);
        out.addProperty("initialPrice", price);
        if (memberTag == 1 && p.has("memberPrice")) {
            out.addProperty("price", Util.number(p, "memberPrice"));
        }
        out.addProperty("spec", String.join(" ", Util.strings(p.get("specifications"))));
        JsonObject sale = activeSeckill(store, Util.str(p, "id"));
        if (sale != null) {
            out.addProperty("price", Util.number(sale, "seckillPrice"));
            out.addProperty("seckillPrice", Util.number(sale, "seckillPrice"));
            out.addProperty("seckillNumber", Util.integer(sale, "surplusNumber", 0));
            out.addProperty("endTime", (long) Util.number(sale, "endTime"));
        }
        out.addProperty("buyPrice", Util.number(out, "price"));
        return out;
    }

    public static JsonArray products(Store store, JsonObject goods) {
        JsonArray array = new JsonArray();
        for (JsonObject p : Util.objects(goods.get("products"))) {
            array.add(product(store, goods, p));
        }
        return array;
    }

    public static JsonObject findProduct(JsonObject goods, String productId) {
        for (JsonObject p : Util.objects(goods.get("products"))) {
            if (Util.str(p, "id").equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /**
     * CommentSubBean of an evaluation row; anonymous ones hide the writer.
     */
    public static JsonObject comment(Store store, JsonObject evaluation) {
        JsonObject out = evaluation.deepCopy();
        JsonObject goods = store.find("goods", Util.str(evaluation, "goodsId"));
        if (goods != null) {
            out.addProperty("goodsImg", Util.str(goods, "picUrl"));
            out.addProperty("goodsTitle", Util.str(goods, "name"));
        }
        if (Util.integer(evaluation, "anonymityShow", 0) == 1) {
            out.addProperty("nickName", "匿名用户");
            out.addProperty("avatar", "{base}/img/avatar-anonymous.png");
            out.addProperty("memberStatus", 0);
        }
        return out;
    }

    /**
     * Evaluations, pinned ones first, then newest first.
     */
    public static List<JsonObject> evaluations(Store store, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = store.where("evaluations", test);
        list.sort(Comparator.comparingInt((JsonObject e) -> -Util.integer(e, "top", 0))
                .thenComparing((JsonObject e) -> Util.str(e, "evaluateTime"), Comparator.reverseOrder()));
        return list;
    }

    // ---- handlers ----

    private Reply categoryList(Request req) {
        String modelType = req.param("productCategoryModelType");
        List<JsonObject> list = store.where("productCategories", pc -> Util.integer(pc, "status", 1) == 1
                && (modelType.isEmpty() || Util.str(pc, "modelType").equals(modelType)));
        list.sort(Comparator.comparingInt(pc -> Util.integer(pc, "sort", 0)));
        JsonArray array = new JsonArray();
        for (JsonObject pc : list) {
            array.add(Util.pick(pc, "id", "name", "sort", "status", "appImgUrl", "relationType", "appImgUrlLink"));
        }
        return Reply.ok(array);
    }

    private Reply categoryInfo(Request req) {
        JsonObject pc = store.find("productCategories", req.param("productCategoryId"));
        if (pc == null) {
            return Reply.fail(402, "产品分类不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", Util.str(pc, "name"));
        out.add("dtsProductCategoryH5DtoList", pc.has("h5List") ? pc.get("h5List").deepCopy() : new JsonArray());
        JsonArray groups = new JsonArray();
        for (String categoryId : Util.strings(pc.get("categoryIds"))) {
            JsonObject category = store.find("categories", categoryId);
            List<JsonObject> goods = store.where("goods", g -> onSale(g) && Util.str(g, "categoryId").equals(categoryId));
            if (category == null || goods.isEmpty()) {
                continue;
            }
            goods.sort(Comparator.comparingInt(g -> Util.integer(g, "sortOrder", 0)));
            JsonArray infos = new JsonArray();
            for (JsonObject g : goods) {
                infos.add(goodsInfo(g));
            }
            JsonObject group = new JsonObject();
            group.addProperty("categoryId", categoryId);
            group.addProperty("categoryName", Util.str(category, "name"));
            group.add("dtsGoodsList", infos);
            groups.add(group);
        }
        out.add("productCategorySkuInfoDtoList", groups);
        return Reply.ok(out);
    }

    /**
     * Keyword search over name, keywords and brief. isHot / isNew put those goods first;
     * sort=sales orders by sales, sort=retail_price by the shown sale price (order asc or desc).
     */
    private Reply goodsList(Request req) {
        String keyword = req.param("keyword").trim().toLowerCase(Locale.ROOT);
        String categoryId = req.param("categoryId");
        List<JsonObject> list = store.where("goods", g -> onSale(g)
                && (categoryId.isEmpty() || "0".equals(categoryId) || Util.str(g, "categoryId").equals(categoryId))
                && (keyword.isEmpty() || (Util.str(g, "name") + " " + Util.str(g, "keywords") + " " + Util.str(g, "brief"))
                .toLowerCase(Locale.ROOT).contains(keyword)));
        Comparator<JsonObject> order = Comparator.comparingInt(g -> Util.integer(g, "sortOrder", 0));
        String sort = req.param("sort");
        boolean desc = "desc".equalsIgnoreCase(req.param("order"));
        if ("sales".equals(sort)) {
            order = Comparator.comparingDouble(g -> Util.number(g, "sales"));
            order = desc ? order.reversed() : order;
        } else if ("retail_price".equals(sort)) {
            order = Comparator.comparingDouble(CatalogRoutes::salePrice);
            order = desc ? order.reversed() : order;
        }
        if (req.boolParam("isNew")) {
            order = Comparator.comparing((JsonObject g) -> !Util.bool(g, "isNew")).thenComparing(order);
        }
        if (req.boolParam("isHot")) {
            order = Comparator.comparing((JsonObject g) -> !Util.bool(g, "isHot")).thenComparing(order);
        }
        list.sort(order);
        int page = req.intParam("page", 1);
        int size = req.intParam("size", req.intParam("limit", 20));
        JsonArray goods = new JsonArray();
        for (JsonObject g : Util.page(list, page, size)) {
            goods.add(goodsInfo(g));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.addProperty("totalPages", Util.pages(list.size(), size));
        out.add("goodsList", goods);
        return Reply.ok(out);
    }

    /**
     * SecondsKillBean of every running flash sale whose goods is on sale.
     */
    private Reply seckillList(Request req) {
        JsonArray items = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject sale : store.all("seckill")) {
            JsonObject goods = store.find("goods", Util.str(sale, "goodsId"));
            JsonObject product = goods == null ? null : findProduct(goods, Util.str(sale, "productId"));
            if (!onSale(goods) || product == null || Util.number(sale, "endTime") <= now
                    || Util.integer(sale, "status", 1) != 1) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("cost", Util.str(product, "price"));
            item.addProperty("seckillMoney", Util.str(sale, "seckillPrice"));
            item.addProperty("goodsId", Util.str(goods, "id"));
            item.addProperty("goodsName", Util.str(goods, "name"));
            item.addProperty("goodsImg", Util.str(goods, "picUrl"));
            item.addProperty("totalNumber", Util.str(sale, "totalNumber"));
            item.addProperty("surplusNumber", Util.str(sale, "surplusNumber"));
            item.addProperty("specifications", String.join(" ", Util.strings(product.get("specifications"))));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", items.size());
        out.addProperty("totalPages", 1);
        out.add("items", items);
        return Reply.ok(out);
    }

    /**
     * GoodsDetailBean; each view counts one browse.
     */
    private Reply goodsDetail(Request req) {
        JsonObject goods = store.find("goods", req.param("id"));
        if (goods == null || Util.bool(goods, "deleted")) {
            return Reply.fail(402, "商品不存在");
        }
        goods.addProperty("browse", Util.integer(goods, "browse", 0) + 1);
        JsonArray products = products(store, goods);
        Set<String> values = new LinkedHashSet<>();
        JsonArray valueList = new JsonArray();
        for (JsonObject p : Util.objects(products)) {
            List<String> specs = Util.strings(p.get("specifications"));
            if (!specs.isEmpty() && values.add(specs.get(0))) {
                JsonObject value = new JsonObject();
                value.addProperty("id", Util.str(p, "id"));
                value.addProperty("goodsId", Util.str(goods, "id"));
                value.addProperty("specification", "规格");
                value.addProperty("value", specs.get(0));
                value.addProperty("picUrl", Util.str(p, "url"));
                valueList.add(value);
            }
        }
        JsonObject spec = new JsonObject();
        spec.addProperty("name", "规格");
        spec.add("valueList", valueList);
        JsonArray specificationList = new JsonArray();
        specificationList.add(spec);

        long userId = req.userId();
        JsonObject out = new JsonObject();
        out.add("info", goodsInfo(goods));
        out.add("productList", products);
        out.add("specificationList", specificationList);
        out.add("comment", commentPage(Util.str(goods, "id"), 1, 3));
        out.addProperty("shareImage", Util.str(goods, "shareUrl").isEmpty() ? Util.str(goods, "picUrl") : Util.str(goods, "shareUrl"));
        out.addProperty("carSize", userId == 0 ? 0 : store.where("carts", c -> Util.number(c, "userId") == userId).size());
        return Reply.ok(out);
    }

    private JsonObject commentPage(String goodsId, int page, int size) {
        List<JsonObject> list = evaluations(store, e -> Util.str(e, "goodsId").equals(goodsId));
        JsonArray comments = new JsonArray();
        for (JsonObject e : Util.page(list, page, size)) {
            comments.add(comment(store, e));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("list", comments);
        return out;
    }

    private Reply goodsComments(Request req) {
        return Reply.ok(commentPage(req.param("goodsId"), req.intParam("page", 1), req.intParam("size", 10)));
    }

    private List<JsonObject> openSetMeals() {
        List<JsonObject> list = store.where("setMeals", s -> Util.integer(s, "openStatus", 1) == 1 && Util.live(s));
        list.sort(Comparator.comparingInt(s -> Util.integer(s, "activityId", 0)));
        return list;
    }

    /**
     * SetDto: the open packages, each with its goods and the package price of each product.
     */
    private Reply setMealList(Request req) {
        JsonArray items = new JsonArray();
        for (JsonObject meal : openSetMeals()) {
            JsonObject item = Util.pick(meal, "activityId", "name", "startTime", "endTime", "activityPic", "money", "openStatus", "addTime");
            JsonArray goodsList = new JsonArray();
            for (JsonObject mg : Util.objects(meal.get("goods"))) {
                JsonObject goods = store.find("goods", Util.str(mg, "goodsId"));
                JsonObject product = goods == null ? null : findProduct(goods, Util.str(mg, "productId"));
                if (product == null) {
                    continue;
                }
                JsonObject productBean = product(store, goods, product);
                productBean.addProperty("mealActivityMoney", Util.number(mg, "mealActivityMoney"));
                JsonArray mealProducts = new JsonArray();
                mealProducts.add(productBean);
                JsonObject g = new JsonObject();
                g.addProperty("id", Util.str(mg, "id"));
                g.addProperty("activityId", Util.str(meal, "activityId"));
                g.addProperty("goodsId", Util.str(goods, "id"));
                g.addProperty("goodsName", Util.str(goods, "name"));
                g.addProperty("goodsPic", Util.str(goods, "picUrl"));
                g.add("products", products(store, goods));
                g.add("dtsSetMealActivityProductsDtos", mealProducts);
                goodsList.add(g);
            }
            item.add("dtsSetMealActivityGoodsList", goodsList);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", items.size());
        out.add("items", items);
        return Reply.ok(out);
    }

    /**
     * ActivityDetail of one package: the activity and its goods with the chosen product, priced at
     * the package price (the settlement screen shows the product's price).
     */
    private Reply setMealActivity(Request req) {
        JsonObject meal = store.find("setMeals", "activityId", req.param("activityId"));
        if (meal == null || Util.integer(meal, "openStatus", 1) != 1 || !Util.live(meal)) {
            return Reply.fail(402, "套餐不存在或已结束");
        }
        JsonArray goodsArray = new JsonArray();
        JsonObject first = null;
        for (JsonObject mg : Util.objects(meal.get("goods"))) {
            JsonObject goods = store.find("goods", Util.str(mg, "goodsId"));
            JsonObject product = goods == null ? null : findProduct(goods, Util.str(mg, "productId"));
            if (product == null) {
                continue;
            }
            if (first == null) {
                first = goods;
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", Util.integer(product, "id", 0));
            info.addProperty("productId", Util.integer(product, "id", 0));
            info.addProperty("goodsId", Util.integer(goods, "id", 0));
            info.addProperty("goodsName", Util.str(goods, "name"));
            info.addProperty("goodsSn", Util.str(goods, "goodsSn"));
            info.addProperty("price", Util.number(mg, "mealActivityMoney"));
            info.addProperty("number", Util.integer(mg, "number", 1));
            info.addProperty("customize", Util.str(goods, "customize"));
            info.addProperty("applyCustomize", Util.integer(goods, "applyCustomize", 0));
            info.addProperty("skuCode", Util.str(product, "skuCode"));
            info.addProperty("picUrl", Util.str(product, "url"));
            info.add("specifications", product.get("specifications").deepCopy());
            JsonArray products = new JsonArray();
            products.add(info);
            JsonObject g = new JsonObject();
            g.addProperty("activityId", Util.integer(meal, "activityId", 0));
            g.addProperty("id", Util.integer(mg, "id", 0));
            g.addProperty("goodsId", Util.integer(goods, "id", 0));
            g.addProperty("goodsName", Util.str(goods, "name"));
            g.addProperty("goodsPic", Util.str(goods, "picUrl"));
            g.addProperty("number", Util.integer(mg, "number", 1));
            g.addProperty("mealActivityMoney", Util.number(mg, "mealActivityMoney"));
            g.add("products", products);
            goodsArray.add(g);
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("activityId", Util.integer(meal, "activityId", 0));
        activity.addProperty("id", Util.integer(meal, "activityId", 0));
        activity.addProperty("goodsId", first == null ? 0 : Util.integer(first, "id", 0));
        activity.addProperty("goodsName", first == null ? "" : Util.str(first, "name"));
        activity.addProperty("goodsPic", Util.str(meal, "activityPic"));
        activity.addProperty("openStatus", Util.integer(meal, "openStatus", 1));
        activity.addProperty("money", Util.number(meal, "money"));
        activity.addProperty("startTime", Util.str(meal, "startTime"));
        activity.addProperty("endTime", Util.str(meal, "endTime"));
        JsonObject out = new JsonObject();
        out.add("activity", activity);
        out.add("goods", goodsArray);
        return Reply.ok(out);
    }

    static List<String> idList(JsonObject o, String key) {
        return o.has(key) ? Util.strings(o.get(key)) : new ArrayList<>();
    }
}
