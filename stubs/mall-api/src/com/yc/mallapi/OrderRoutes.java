// Part of the stand-in for the shop's API server (stubs/mall-api): fast-buy cart, checkout, orders, packages, shipping, refunds, reviews.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Tables: carts (one row per fast buy: goodsId, productId, number, worksId, ...), orders
 * (OrderInfoBean fields plus userId, couponUserId, integral used, refundId, shipTime, ...),
 * orderGoods (OrderGoodsInfo fields), refunds (RefundVo fields), works (WorksRoutes); settings
 * freight {freightPrice, freeMin}, integralRule {divide}.
 * Prices: a product's price, for members its memberPrice, a running flash sale's price first.
 * Checkout: goods x number, minus the coupon (couponId 0 picks the best one, -1 none), plus
 * freight under freeMin, minus points (integralType 1) up to the goods amount at divide points a
 * yuan. Status: 101 unpaid (cancelled 103 after 30 minutes), 102 cancelled, 201 paid, 501 to ship
 * (the work is finalized), 301 shipped, 401 received, 202 refund asked, 203 refunded.
 * A seeded order's shippedHoursAgo becomes its shipTime at start; the trace grows with the time.
 */
public class OrderRoutes {
    private static final long PAY_MILLIS = 30 * 60_000L;
    private static final String[][] TRACE = {
            {"0", "1", "【%s】快递员已揽收"},
            {"6", "2", "快件已发往%s"},
            {"24", "2", "快件已到达%s"},
            {"36", "2", "%s派送中，快递员电话 13900001111"},
            {"48", "3", "已签收，签收人：本人"}};

    private final Store store;

    public OrderRoutes(Store store) {
        this.store = store;
        long now = System.currentTimeMillis();
        for (JsonObject order : store.all("orders")) {
            if (order.has("shippedHoursAgo") && !order.has("shipTime")) {
                order.addProperty("shipTime", Util.formatTime(now - (long) (Util.number(order, "shippedHoursAgo") * 3600_000L)));
            }
        }
    }

    public void register(Router r) {
        r.post("wx/cart/fastadd", this::fastAdd);
        r.post("wx/cart/update", this::updateCart);
        r.get("wx/cart/checkout", this::checkout);
        r.post("wx/order/submit", this::submit);
        r.post("wx/setMeal/submit", this::submitMeal);
        r.get("wx/order/list", this::list);
        r.get("wx/order/detail", this::detail);
        r.post("wx/order/cancel", this::cancel);
        r.post("wx/order/confirm", this::confirm);
        r.get("wx/order/expressTrace2", this::shipTrace);
        r.post("wx/order/refund", this::refund);
        r.get("wx/order/cancelRefund", this::cancelRefund);
        r.post("wx/goods/evaluate/evaluateGoods", this::comment);
        r.get("wx/order/splitOrder", this::split);
        r.post("wx/order/updateByOrderIdWorksId", this::bindWork);
    }

    // ---- prices ----

    /**
     * Price of one piece for the user: a running flash sale, else the member price for members.
     */
    public static double unitPrice(Store store, JsonObject user, JsonObject goods, JsonObject product) {
        JsonObject sale = CatalogRoutes.activeSeckill(store, Util.str(product, "id"));
        if (sale != null) {
            return Util.number(sale, "seckillPrice");
        }
        if (user != null && AccountRoutes.memberStatus(user) == 1 && Util.integer(goods, "showMemberTag", 0) == 1 && product.has("memberPrice")) {
            return Util.number(product, "memberPrice");
        }
        return Util.number(product, "price");
    }

    /**
     * The cart row as checkout lines {goodsId, amount at the user's price}.
     */
    public static List<double[]> lines(Store store, JsonObject user, JsonObject cart) {
        JsonObject goods = store.find("goods", Util.str(cart, "goodsId"));
        JsonObject product = CatalogRoutes.findProduct(goods, Util.str(cart, "productId"));
        List<double[]> lines = new ArrayList<>();
        lines.add(new double[]{Util.number(cart, "goodsId"), round(unitPrice(store, user, goods, product) * Util.integer(cart, "number", 1))});
        return lines;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private double freight(double goodsAmount) {
        JsonObject rule = store.object("freight");
        return goodsAmount >= Util.number(rule, "freeMin") ? 0 : Util.number(rule, "freightPrice");
    }

    // ---- cart ----

    /**
     * A new cart row for an immediate purchase: goods + product, or a work (its goods and product).
     */
    private Reply fastAdd(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        String goodsId = req.param("goodsId");
        String productId = req.param("productId");
        int worksId = req.intParam("worksId", 0);
        if (worksId > 0) {
            JsonObject work = store.find("works", "worksId", String.valueOf(worksId));
            if (work == null || Util.number(work, "userId") != user.get("id").getAsLong()) {
                return Reply.fail(402, "作品不存在");
            }
            goodsId = Util.str(work, "goodsId");
            productId = Util.str(work, "productId");
        }
        JsonObject goods = store.find("goods", goodsId);
        JsonObject product = goods == null ? null : CatalogRoutes.findProduct(goods, productId);
        if (!CatalogRoutes.onSale(goods) || product == null) {
            return Reply.fail(402, "商品已下架");
        }
        int number = req.intParam("number", 1);
        if (number < 1 || number > Util.integer(product, "number", 0)) {
            return Reply.fail(402, "库存不足");
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("id", store.nextId("carts"));
        cart.addProperty("userId", user.get("id").getAsLong());
        cart.addProperty("goodsId", Util.integer(goods, "id", 0));
        cart.addProperty("productId", Util.integer(product, "id", 0));
        cart.addProperty("number", number);
        cart.addProperty("worksId", worksId);
        cart.addProperty("customize", Util.str(goods, "customize"));
        cart.addProperty("applyCustomize", req.intParam("applyCustomize", Util.integer(goods, "applyCustomize", 0)));
        cart.addProperty("remark", req.param("remark"));
        cart.addProperty("checked", true);
        cart.addProperty("addTime", Util.now());
        store.add("carts", cart);
        return Reply.ok(cart.get("id").deepCopy());
    }

    private JsonObject ownCart(JsonObject user, String cartId) {
        JsonObject cart = store.find("carts", cartId);
        return cart == null || Util.number(cart, "userId") != user.get("id").getAsLong() ? null : cart;
    }

    private Reply updateCart(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject cart = ownCart(user, req.param("id"));
        if (cart == null) {
            return Reply.fail(402, "购物车不存在");
        }
        JsonObject goods = store.find("goods", Util.str(cart, "goodsId"));
        JsonObject product = CatalogRoutes.findProduct(goods, req.param("productId").isEmpty() ? Util.str(cart, "productId") : req.param("productId"));
        int number = req.intParam("number", 1);
        if (product == null || number < 1 || number > Util.integer(product, "number", 0)) {
            return Reply.fail(402, "库存不足");
        }
        cart.addProperty("productId", Util.integer(product, "id", 0));
        cart.addProperty("number", number);
        cart.addProperty("updateTime", Util.now());
        return Reply.ok(new JsonPrimitive("成功"));
    }

    /**
     * CartGood of the row.
     */
    private JsonObject cartGood(JsonObject user, JsonObject cart) {
        JsonObject goods = store.find("goods", Util.str(cart, "goodsId"));
        JsonObject product = CatalogRoutes.findProduct(goods, Util.str(cart, "productId"));
        JsonObject out = Util.pick(cart, "id", "userId", "goodsId", "productId", "number", "checked", "addTime", "updateTime", "customize", "worksId");
        out.addProperty("goodsSn", Util.str(goods, "goodsSn"));
        out.addProperty("goodsName", Util.str(goods, "name"));
        out.addProperty("price", unitPrice(store, user, goods, product));
        out.addProperty("retailPrice", Util.str(product, "price"));
        out.addProperty("picUrl", Util.str(product, "url").isEmpty() ? Util.str(goods, "picUrl") : Util.str(product, "url"));
        out.add("specifications", product.get("specifications").deepCopy());
        out.addProperty("brandId", Util.integer(goods, "brandId", 0));
        return out;
    }

    /**
     * The totals of a cart row for the user, as CheckoutVo (without address and goods lists).
     */
    private JsonObject totals(JsonObject user, JsonObject cart, String couponId, String couponUserId, boolean usePoints) {
        JsonObject goods = store.find("goods", Util.str(cart, "goodsId"));
        JsonObject product = CatalogRoutes.findProduct(goods, Util.str(cart, "productId"));
        int number = Util.integer(cart, "number", 1);
        double unit = unitPrice(store, user, goods, product);
        JsonObject sale = CatalogRoutes.activeSeckill(store, Util.str(product, "id"));
        double full = round((sale != null ? unit : Util.number(product, "price")) * number);
        double amount = round(unit * number);
        List<double[]> lines = lines(store, user, cart);
        List<JsonObject> usable = CouponRoutes.usable(store, user, lines);
        JsonObject coupon = null;
        if (!couponUserId.isEmpty() && !couponUserId.equals("0") && !couponUserId.equals("-1")) {
            coupon = store.find("coupons", couponUserId);
        } else if (couponId.isEmpty() || couponId.equals("0")) {
            coupon = usable.isEmpty() ? null : usable.get(0);
        } else if (!couponId.equals("-1")) {
            for (JsonObject c : usable) {
                if (Util.str(c, "couponId").equals(couponId)) {
                    coupon = c;
                    break;
                }
            }
        }
        double couponPrice = coupon == null || !usable.contains(coupon) ? 0 : CouponRoutes.discount(store, user, coupon, lines);
        if (couponPrice == 0) {
            coupon = null;
        }
        double freight = freight(amount);
        int points = Util.integer(user, "integral", 0);
        int divide = AccountRoutes.divide(store);
        int usedPoints = usePoints ? (int) Math.min(points, Math.floor((amount - couponPrice) * divide)) : 0;
        double pointsMoney = round((double) usedPoints / divide);
        JsonObject vo = new JsonObject();
        vo.addProperty("goodsTotalPrice", full);
        vo.addProperty("reduceMoney", round(full - amount));
        vo.addProperty("memberPrice", amount);
        vo.addProperty("couponPrice", couponPrice);
        vo.addProperty("couponId", coupon == null ? 0 : coupon.get("couponId").getAsInt());
        vo.addProperty("couponUserId", coupon == null ? 0 : coupon.get("id").getAsInt());
        vo.addProperty("availableCouponLength", usable.size());
        vo.addProperty("freightPrice", freight);
        vo.addProperty("integrall", points);
        vo.addProperty("integrallStatus", 0);
        vo.addProperty("usedIntegral", usedPoints);
        vo.addProperty("integrallMoney", pointsMoney);
        vo.addProperty("orderTotalPrice", round(amount - couponPrice + freight));
        vo.addProperty("actualPrice", round(Math.max(0, amount - couponPrice + freight - pointsMoney)));
        vo.addProperty("discountMoney", round(full - amount + couponPrice + pointsMoney));
        vo.addProperty("grouponPrice", 0);
        vo.addProperty("grouponRulesId", 0);
        vo.addProperty("isMultiOrderModel", 0);
        return vo;
    }

    private JsonObject addressFor(long userId, String addressId) {
        JsonObject a = store.find("addresses", addressId);
        if (a != null && Util.number(a, "userId") == userId) {
            return a;
        }
        List<JsonObject> list = AccountRoutes.addressesOf(store, userId);
        return list.isEmpty() ? null : list.get(0);
    }

    private Reply checkout(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject cart = ownCart(user, req.param("cartId"));
        if (cart == null) {
            return Reply.fail(402, "购物车不存在");
        }
        JsonObject vo = totals(user, cart, req.param("couponId"), req.param("couponUserId"), req.intParam("integralType", 2) == 1);
        vo.remove("usedIntegral");
        JsonObject address = addressFor(user.get("id").getAsLong(), req.param("addressId"));
        vo.addProperty("addressId", address == null ? 0 : address.get("id").getAsInt());
        vo.add("checkedAddress", address == null ? new JsonObject() : AccountRoutes.addressBean(store, address));
        JsonObject good = cartGood(user, cart);
        JsonObject brand = new JsonObject();
        brand.addProperty("brandId", Util.integer(good, "brandId", 0));
        brand.addProperty("brandName", "官方自营");
        brand.addProperty("bandGoodsTotalPrice", Util.number(vo, "memberPrice"));
        brand.addProperty("bandFreightPrice", Util.number(vo, "freightPrice"));
        JsonArray cartList = new JsonArray();
        cartList.add(good);
        brand.add("cartList", cartList);
        JsonArray brands = new JsonArray();
        brands.add(brand);
        vo.add("brandCartgoods", brands);
        return Reply.ok(vo);
    }

    // ---- orders ----

    private JsonObject newOrder(JsonObject user, JsonObject address, String message) {
        long id = store.nextId("orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("userId", user.get("id").getAsLong());
        order.addProperty("orderSn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        order.addProperty("orderStatus", 101);
        order.addProperty("consignee", Util.str(address, "name"));
        order.addProperty("mobile", Util.str(address, "mobile"));
        order.addProperty("address", Util.str(AccountRoutes.addressBean(store, address), "detailedAddress"));
        order.addProperty("message", message);
        order.addProperty("addTime", Util.now());
        return order;
    }

    private JsonObject orderGoods(JsonObject order, JsonObject goods, JsonObject product, int number, double price, int worksId) {
        JsonObject og = new JsonObject();
        og.addProperty("id", store.nextId("orderGoods"));
        og.addProperty("orderId", order.get("id").getAsLong());
        og.addProperty("goodsId", Util.integer(goods, "id", 0));
        og.addProperty("productId", Util.integer(product, "id", 0));
        og.addProperty("goodsName", Util.str(goods, "name"));
        og.addProperty("goodsSn", Util.str(goods, "goodsSn"));
        og.addProperty("number", number);
        og.addProperty("price", price);
        og.addProperty("actualPrice", round(price * number));
        og.addProperty("picUrl", Util.str(product, "url").isEmpty() ? Util.str(goods, "picUrl") : Util.str(product, "url"));
        og.add("specifications", product.get("specifications").deepCopy());
        og.addProperty("customize", Util.str(goods, "customize"));
        og.addProperty("applyCustomize", Util.integer(goods, "applyCustomize", 0));
        og.addProperty("skuCode", Util.str(product, "skuCode"));
        og.addProperty("worksId", worksId);
        og.addProperty("comment", 0);
        og.addProperty("brandId", Util.integer(goods, "brandId", 0));
        og.addProperty("addTime", Util.now());
        store.add("orderGoods", og);
        product.addProperty("number", Util.integer(product, "number", 0) - number);
        return og;
    }

    /**
     * The answer of an order submit, read both as OrderGoodsInfo and as OrderInfoBean.
     */
    private JsonObject submitted(JsonObject order) {
        JsonObject out = Util.pick(order, "id", "orderSn", "orderStatus", "actualPrice", "addTime");
        out.addProperty("orderId", order.get("id").getAsInt());
        out.addProperty("price", Util.number(order, "actualPrice"));
        return out;
    }

    /**
     * Orders the cart row: stock goes down, the coupon is used, the points are spent; orderStatus 101.
     */
    private Reply submit(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        long userId = user.get("id").getAsLong();
        JsonObject cart = ownCart(user, req.param("cartId"));
        if (cart == null) {
            return Reply.fail(402, "购物车不存在");
        }
        JsonObject address = store.find("addresses", req.param("addressId"));
        if (address == null || Util.number(address, "userId") != userId) {
            return Reply.fail(402, "请选择收货地址");
        }
        JsonObject goods = store.find("goods", Util.str(cart, "goodsId"));
        JsonObject product = CatalogRoutes.findProduct(goods, Util.str(cart, "productId"));
        int number = Util.integer(cart, "number", 1);
        if (!CatalogRoutes.onSale(goods) || product == null || Util.integer(product, "number", 0) < number) {
            return Reply.fail(402, "库存不足");
        }
        String couponId = req.param("couponId");
        JsonObject vo = totals(user, cart, couponId.isEmpty() || couponId.equals("0") ? "-1" : couponId, "", req.intParam("integral", 0) == 1);
        JsonObject order = newOrder(user, address, req.param("message"));
        int worksId = Util.integer(cart, "worksId", 0);
        JsonObject work = worksId == 0 ? null : store.find("works", "worksId", String.valueOf(worksId));
        order.addProperty("goodsPrice", Util.number(vo, "goodsTotalPrice"));
        order.addProperty("memberPayMoney", Util.number(vo, "reduceMoney"));
        order.addProperty("couponPrice", Util.number(vo, "couponPrice"));
        order.addProperty("couponUserId", Util.integer(vo, "couponUserId", 0));
        order.addProperty("integral", Util.integer(vo, "usedIntegral", 0));
        order.addProperty("integralPrice", Util.number(vo, "integrallMoney"));
        order.addProperty("freightPrice", Util.number(vo, "freightPrice"));
        order.addProperty("actualPrice", Util.number(vo, "actualPrice"));
        order.addProperty("worksId", worksId);
        order.addProperty("customize", Util.str(goods, "customize"));
        order.addProperty("applyCustomize", Util.integer(cart, "applyCustomize", 0));
        order.addProperty("makeType", needsMaking(goods, Util.integer(cart, "applyCustomize", 0)) && (work == null || Util.integer(work, "saveType", 0) != 3) ? 0 : 1);
        order.addProperty("skuCode", Util.str(product, "skuCode"));
        order.addProperty("sourceCode", work == null ? "" : Util.str(work, "sourceCode"));
        if (!Util.str(cart, "remark").isEmpty()) {
            order.addProperty("message", (req.param("message") + " " + Util.str(cart, "remark")).trim());
        }
        store.add("orders", order);
        orderGoods(order, goods, product, number, Util.number(cartGood(user, cart), "price"), worksId);
        if (work != null) {
            work.addProperty("orderId", order.get("id").getAsLong());
        }
        JsonObject coupon = store.find("coupons", Util.str(order, "couponUserId"));
        if (coupon != null) {
            coupon.addProperty("status", 1);
            coupon.addProperty("orderId", order.get("id").getAsLong());
            coupon.addProperty("usedTime", Util.now());
        }
        if (Util.integer(order, "integral", 0) > 0) {
            AccountRoutes.integralLog(store, user, -Util.integer(order, "integral", 0), "订单抵扣", Util.str(order, "orderSn"));
        }
        store.remove("carts", cart);
        return Reply.ok(submitted(order));
    }

    /**
     * customize 2 always needs a work; 3 unless applyCustomize is 1.
     */
    static boolean needsMaking(JsonObject goods, int applyCustomize) {
        String customize = Util.str(goods, "customize");
        return customize.equals("2") || (customize.equals("3") && applyCustomize != 1);
    }

    /**
     * Orders a package: its goods at the package prices, no freight (the app shows none).
     */
    private Reply submitMeal(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject meal = store.find("setMeals", "activityId", req.param("activityId"));
        if (meal == null || Util.integer(meal, "openStatus", 1) != 1 || !Util.live(meal)) {
            return Reply.fail(402, "套餐不存在或已结束");
        }
        JsonObject address = store.find("addresses", req.param("addressId"));
        if (address == null || Util.number(address, "userId") != user.get("id").getAsLong()) {
            return Reply.fail(402, "请选择收货地址");
        }
        List<JsonObject[]> picked = new ArrayList<>();
        for (JsonObject mg : Util.objects(meal.get("goods"))) {
            JsonObject goods = store.find("goods", Util.str(mg, "goodsId"));
            String productId = Util.str(mg, "productId");
            for (JsonObject p : Util.objects(req.body.get("goods"))) {
                if (Util.str(p, "id").equals(Util.str(mg, "goodsId")) && CatalogRoutes.findProduct(goods, Util.str(p, "productId")) != null) {
                    productId = Util.str(p, "productId");
                }
            }
            JsonObject product = CatalogRoutes.findProduct(goods, productId);
            if (!CatalogRoutes.onSale(goods) || product == null || Util.integer(product, "number", 0) < Util.integer(mg, "number", 1)) {
                return Reply.fail(402, "套餐商品库存不足");
            }
            picked.add(new JsonObject[]{mg, goods, product});
        }
        JsonObject order = newOrder(user, address, req.param("message"));
        double amount = 0;
        double full = 0;
        boolean making = false;
        for (JsonObject[] p : picked) {
            amount += Util.number(p[0], "mealActivityMoney") * Util.integer(p[0], "number", 1);
            full += Util.number(p[2], "price") * Util.integer(p[0], "number", 1);
            making |= needsMaking(p[1], Util.integer(p[1], "applyCustomize", 0));
        }
        order.addProperty("goodsPrice", round(full));
        order.addProperty("couponPrice", round(full - amount));
        order.addProperty("memberPayMoney", 0);
        order.addProperty("integralPrice", 0);
        order.addProperty("freightPrice", 0);
        order.addProperty("actualPrice", round(amount));
        order.addProperty("activityId", meal.get("activityId").getAsInt());
        order.addProperty("worksId", 0);
        order.addProperty("customize", Util.str(picked.get(0)[1], "customize"));
        order.addProperty("applyCustomize", Util.integer(picked.get(0)[1], "applyCustomize", 0));
        order.addProperty("makeType", making ? 0 : 1);
        order.addProperty("skuCode", Util.str(picked.get(0)[2], "skuCode"));
        order.addProperty("sourceCode", "");
        store.add("orders", order);
        for (JsonObject[] p : picked) {
            orderGoods(order, p[1], p[2], Util.integer(p[0], "number", 1), Util.number(p[0], "mealActivityMoney"), 0);
        }
        return Reply.ok(submitted(order));
    }

    /**
     * Unpaid for 30 minutes: the system cancels it (103) when it is next read.
     */
    static boolean payExpired(JsonObject order) {
        return Util.integer(order, "orderStatus", 0) == 101 && Util.time(Util.str(order, "addTime")) + PAY_MILLIS < System.currentTimeMillis();
    }

    /**
     * Brings an order up to date: unpaid for 30 minutes means cancelled by the system (103).
     */
    private void refresh(JsonObject order) {
        if (payExpired(order)) {
            release(order, 103);
        }
    }

    /**
     * Cancels an unpaid order: stock, coupon and points come back.
     */
    private void release(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("endTime", Util.now());
        for (JsonObject og : goodsOf(order)) {
            JsonObject goods = store.find("goods", Util.str(og, "goodsId"));
            JsonObject product = goods == null ? null : CatalogRoutes.findProduct(goods, Util.str(og, "productId"));
            if (product != null) {
                product.addProperty("number", Util.integer(product, "number", 0) + Util.integer(og, "number", 1));
            }
        }
        JsonObject coupon = store.find("coupons", Util.str(order, "couponUserId"));
        if (coupon != null && Util.str(coupon, "orderId").equals(Util.str(order, "id"))) {
            coupon.addProperty("status", 0);
            coupon.remove("orderId");
            coupon.remove("usedTime");
        }
        int points = Util.integer(order, "integral", 0);
        if (points > 0) {
            AccountRoutes.integralLog(store, store.user((long) Util.number(order, "userId")), points, "订单取消退还", Util.str(order, "orderSn"));
        }
    }

    private List<JsonObject> goodsOf(JsonObject order) {
        String id = Util.str(order, "id");
        return store.where("orderGoods", og -> Util.str(og, "orderId").equals(id));
    }

    private static String statusText(int status) {
        switch (status) {
            case 101: return "待付款";
            case 102: case 103: return "已取消";
            case 201: return "已付款";
            case 202: return "退款中";
            case 203: return "已退款";
            case 301: return "待收货";
            case 401: case 402: case 403: return "已完成";
            case 501: return "待发货";
            default: return "";
        }
    }

    /**
     * OrderInfoBean with its goodsList, handleOption, dtsRefundTrace and miniprogram.
     */
    private JsonObject orderInfo(JsonObject order) {
        int status = Util.integer(order, "orderStatus", 0);
        JsonObject out = Util.pick(order, "id", "orderSn", "orderStatus", "consignee", "mobile", "address", "goodsPrice",
                "freightPrice", "actualPrice", "couponPrice", "integralPrice", "memberPayMoney", "payMethodText", "shipSn",
                "shipChannel", "worksId", "addTime", "makeType", "payTime", "customize", "applyCustomize");
        out.addProperty("orderStatusText", statusText(status));
        out.addProperty("shipChannelText", Util.str(order, "shipChannel"));
        JsonArray goodsList = new JsonArray();
        boolean uncommented = false;
        for (JsonObject og : goodsOf(order)) {
            goodsList.add(og.deepCopy());
            uncommented |= Util.integer(og, "comment", 0) == 0;
        }
        out.add("goodsList", goodsList);
        JsonObject option = new JsonObject();
        option.addProperty("cancel", status == 101);
        option.addProperty("pay", status == 101);
        option.addProperty("refund", status == 201 || status == 501 || status == 301);
        option.addProperty("confirm", status == 301);
        option.addProperty("delivery", status == 301);
        option.addProperty("comment", (status == 401 || status == 402) && uncommented);
        option.addProperty("rebuy", status >= 401 && status <= 403);
        option.addProperty("delete", status == 102 || status == 103 || status == 203);
        out.add("handleOption", option);
        JsonObject refund = store.find("refunds", Util.str(order, "refundId"));
        if (refund != null) {
            out.add("dtsRefundTrace", Util.pick(refund, "id", "orderId", "status", "refundMethod", "username", "orderSn",
                    "addTime", "refundReason", "hasPicture"));
        }
        JsonObject mini = new JsonObject();
        mini.addProperty("thirdPartyOrderCode", Util.str(order, "orderSn"));
        mini.addProperty("skuCode", Util.str(order, "skuCode"));
        mini.addProperty("sourceCode", Util.str(order, "sourceCode"));
        out.add("miniprogram", mini);
        return out;
    }

    private static final List<List<Integer>> SHOW_TYPES = Arrays.asList(
            null, Arrays.asList(101), Arrays.asList(201, 502), Arrays.asList(301), Arrays.asList(401, 402, 403),
            Arrays.asList(501), Arrays.asList(202));

    /**
     * showType 0 all, 1 unpaid, 2 paid, 3 shipped, 4 done, 5 to ship, 6 refund under way,
     * 9 every order with a refund request; newest first.
     */
    private Reply list(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        int showType = req.intParam("showType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : store.where("orders", o -> Util.number(o, "userId") == userId && !Util.bool(o, "deleted"))) {
            refresh(order);
            int status = Util.integer(order, "orderStatus", 0);
            boolean match = showType == 9 ? order.has("refundId")
                    : showType < 1 || showType >= SHOW_TYPES.size() || SHOW_TYPES.get(showType).contains(status);
            if (match) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Util.str(o, "addTime")).thenComparing(o -> Util.number(o, "id")).reversed());
        int size = req.intParam("size", 20);
        JsonArray data = new JsonArray();
        for (JsonObject order : Util.page(list, req.intParam("page", 1), size)) {
            data.add(orderInfo(order));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.addProperty("totalPages", Util.pages(list.size(), size));
        out.add("data", data);
        return Reply.ok(out);
    }

    private JsonObject ownOrder(Request req) {
        JsonObject order = store.find("orders", req.param("orderId"));
        if (order == null || Util.number(order, "userId") != req.userId() || Util.bool(order, "deleted")) {
            return null;
        }
        refresh(order);
        return order;
    }

    private Reply detail(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        if (order == null) {
            return Reply.fail(402, "订单不存在");
        }
        JsonObject info = orderInfo(order);
        JsonObject out = new JsonObject();
        out.add("orderInfo", info);
        out.add("orderGoods", info.get("goodsList").deepCopy());
        return Reply.ok(out);
    }

    private Reply cancel(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        if (order == null || Util.integer(order, "orderStatus", 0) != 101) {
            return Reply.fail(402, "订单不能取消");
        }
        release(order, 102);
        return Reply.ok(new JsonPrimitive("取消成功"));
    }

    private Reply confirm(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        if (order == null || Util.integer(order, "orderStatus", 0) != 301) {
            return Reply.fail(402, "订单不能确认收货");
        }
        order.addProperty("orderStatus", 401);
        order.addProperty("confirmTime", Util.now());
        return Reply.ok(new JsonPrimitive("确认收货成功"));
    }

    /**
     * ShipInfoVo: the trace steps whose time has come since shipTime, oldest first.
     */
    private Reply shipTrace(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject order = store.find("orders", "orderSn", req.param("orderSn"));
        if (order == null || Util.number(order, "userId") != userId) {
            return Reply.fail(402, "订单不存在");
        }
        JsonObject out = new JsonObject();
        JsonArray steps = new JsonArray();
        long shipped = Util.time(Util.str(order, "shipTime"));
        String city = Util.str(order, "address").split(" ")[0];
        String status = "暂无物流信息";
        boolean received = Util.integer(order, "orderStatus", 0) >= 401 && Util.integer(order, "orderStatus", 0) <= 403;
        for (String[] step : TRACE) {
            long at = shipped + Long.parseLong(step[0]) * 3600_000L;
            if (shipped == 0 || (at > System.currentTimeMillis() && !received)) {
                break;
            }
            JsonObject s = new JsonObject();
            s.addProperty("acceptTime", Util.formatTime(at));
            s.addProperty("acceptStation", String.format(step[2], step[0].equals("0") ? Util.str(order, "shipChannel") : city));
            s.addProperty("action", step[1]);
            steps.add(s);
            status = step[1].equals("1") ? "已揽收" : step[1].equals("2") ? "运输中" : "已签收";
        }
        out.addProperty("expressStatus", status);
        out.add("expressTrackVO", steps);
        return Reply.ok(out);
    }

    /**
     * A refund request for a paid order; the order waits in 202 until the shop decides.
     */
    private Reply refund(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        int status = order == null ? 0 : Util.integer(order, "orderStatus", 0);
        if (status != 201 && status != 501 && status != 301 && status != 401 && status != 402) {
            return Reply.fail(402, "订单不能申请售后");
        }
        if (req.param("refundReason").isEmpty()) {
            return Reply.fail(402, "请选择退款原因");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("id", store.nextId("refunds"));
        refund.addProperty("orderId", order.get("id").getAsInt());
        refund.addProperty("orderSn", Util.str(order, "orderSn"));
        refund.addProperty("status", 0);
        refund.addProperty("refundMethod", req.intParam("refundMethod", 1) == 1);
        refund.addProperty("username", Util.str(user, "nickname"));
        refund.addProperty("refundReason", req.param("refundReason"));
        refund.addProperty("refundContent", req.param("refundContent"));
        refund.addProperty("picUrls", req.param("picUrls"));
        refund.addProperty("hasPicture", !req.param("picUrls").isEmpty());
        refund.addProperty("addTime", Util.now());
        store.add("refunds", refund);
        order.addProperty("refundId", refund.get("id").getAsInt());
        order.addProperty("statusBeforeRefund", status);
        order.addProperty("orderStatus", 202);
        return Reply.ok(new JsonPrimitive("申请成功"));
    }

    private Reply cancelRefund(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        if (order == null || Util.integer(order, "orderStatus", 0) != 202) {
            return Reply.fail(402, "没有进行中的退款申请");
        }
        JsonObject refund = store.find("refunds", Util.str(order, "refundId"));
        refund.addProperty("status", 3);
        order.remove("refundId");
        order.addProperty("orderStatus", Util.integer(order, "statusBeforeRefund", 201));
        return Reply.ok(new JsonPrimitive("撤销成功"));
    }

    /**
     * A review of a received order's goods, into evaluations. The app sends the order id under
     * orderGoodsId (CommentActivity): an order id reviews every goods of the order not yet
     * reviewed, an order-goods id just that one.
     */
    private Reply comment(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLogin();
        }
        long userId = user.get("id").getAsLong();
        String id = req.param("orderGoodsId");
        List<JsonObject> targets = new ArrayList<>();
        JsonObject order = store.find("orders", id);
        if (order != null && Util.number(order, "userId") == userId) {
            targets.addAll(goodsOf(order));
        } else {
            JsonObject og = store.find("orderGoods", id);
            order = og == null ? null : store.find("orders", Util.str(og, "orderId"));
            if (order != null && Util.number(order, "userId") == userId) {
                targets.add(og);
            }
        }
        targets.removeIf(og -> Util.integer(og, "comment", 0) != 0);
        int status = order == null ? 0 : Util.integer(order, "orderStatus", 0);
        if (targets.isEmpty() || (status != 401 && status != 402)) {
            return Reply.fail(402, "订单不能评价");
        }
        String content = req.param("evaluateContent").trim();
        if (content.length() < 10) {
            return Reply.fail(402, "评论最少十个字");
        }
        for (JsonObject og : targets) {
            JsonObject e = new JsonObject();
            e.addProperty("id", store.nextId("evaluations"));
            e.addProperty("orderId", Util.str(order, "id"));
            e.addProperty("goodsId", Util.str(og, "goodsId"));
            e.addProperty("orderGoodsId", Util.str(og, "id"));
            e.addProperty("goodsMoney", Util.number(og, "actualPrice"));
            e.addProperty("orderUserId", String.valueOf(userId));
            e.addProperty("nickName", Util.str(user, "nickname"));
            e.addProperty("avatar", Util.str(user, "avatar"));
            e.addProperty("memberStatus", AccountRoutes.memberStatus(user));
            e.addProperty("evaluateTime", Util.now());
            e.addProperty("evaluateContent", content);
            e.addProperty("evaluateImg", req.param("evaluateImg"));
            e.addProperty("anonymityShow", req.intParam("anonymityShow", 0));
            e.addProperty("replyContent", "");
            e.addProperty("replyStatus", 0);
            e.addProperty("top", 0);
            e.addProperty("showType", 1);
            e.addProperty("evaluateType", 1);
            store.add("evaluations", e);
            og.addProperty("comment", 1);
        }
        return Reply.ok(new JsonPrimitive("评价成功"));
    }

    /**
     * Splits a paid, not yet made order of several pieces into one order per piece, so each can
     * get its own work; the remark goes into every order's message.
     */
    private Reply split(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        List<JsonObject> lines = order == null ? new ArrayList<>() : goodsOf(order);
        if (order == null || Util.integer(order, "orderStatus", 0) != 201 || Util.integer(order, "makeType", 1) != 0
                || lines.size() != 1 || Util.integer(lines.get(0), "number", 1) < 2) {
            return Reply.fail(402, "该订单不能分开制作");
        }
        JsonObject line = lines.get(0);
        int pieces = Util.integer(line, "number", 1);
        String remark = req.param("remark").trim();
        if (!remark.isEmpty()) {
            order.addProperty("message", (Util.str(order, "message") + " " + remark).trim());
        }
        String[] money = {"goodsPrice", "freightPrice", "actualPrice", "couponPrice", "integralPrice", "memberPayMoney"};
        JsonObject whole = order.deepCopy();
        for (int i = 1; i < pieces; i++) {
            JsonObject copy = whole.deepCopy();
            long id = store.nextId("orders");
            copy.addProperty("id", id);
            copy.addProperty("orderSn", Util.str(whole, "orderSn") + "-" + (i + 1));
            copy.addProperty("worksId", 0);
            copy.remove("couponUserId");
            copy.addProperty("integral", 0);
            for (String key : money) {
                copy.addProperty(key, round(Util.number(whole, key) / pieces));
            }
            store.add("orders", copy);
            JsonObject og = line.deepCopy();
            og.addProperty("id", store.nextId("orderGoods"));
            og.addProperty("orderId", id);
            og.addProperty("number", 1);
            og.addProperty("actualPrice", Util.number(line, "price"));
            og.addProperty("worksId", 0);
            store.add("orderGoods", og);
        }
        for (String key : money) {
            order.addProperty(key, round(Util.number(whole, key) - round(Util.number(whole, key) / pieces) * (pieces - 1)));
        }
        line.addProperty("number", 1);
        line.addProperty("actualPrice", Util.number(line, "price"));
        return Reply.ok(new JsonPrimitive("拆分成功"));
    }

    /**
     * Binds the user's work to a paid order that has none ("去制作").
     */
    private Reply bindWork(Request req) {
        if (req.userId() == 0) {
            return Reply.notLogin();
        }
        JsonObject order = ownOrder(req);
        JsonObject work = store.find("works", "worksId", req.param("worksId"));
        if (order == null || Util.integer(order, "orderStatus", 0) != 201 || work == null || Util.number(work, "userId") != req.userId()) {
            return Reply.fail(402, "订单或作品不存在");
        }
        order.addProperty("worksId", work.get("worksId").getAsInt());
        List<JsonObject> lines = goodsOf(order);
        if (!lines.isEmpty()) {
            lines.get(0).addProperty("worksId", work.get("worksId").getAsInt());
        }
        work.addProperty("orderId", order.get("id").getAsLong());
        return Reply.ok(new JsonPrimitive("绑定成功"));
    }
}
