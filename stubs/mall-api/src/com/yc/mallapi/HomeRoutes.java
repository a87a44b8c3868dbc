// Part of the stand-in for the shop's API server (stubs/mall-api): start-up data, home feed, pop-up and version check.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Tables: openScreens, firstPagePops, homeTemplates; settings: bottomNavigation, appVersion.
 * A home template is an AppTemplateListDto as the operator configures it. By appAssemblyId it goes
 * to HomeDto.appTemplateList, or to recommendList (11), productCategoryList (13),
 * photographyList (14), userOrderList (15); "place" left/right/bottom makes it a floating module.
 * Module helper keys are filled from the store and removed: goodsIds -> dtsGoods,
 * productCategoryIds -> productCategoryInfoDto (11) / productCategory (13),
 * photographyIds -> photographyList (14), limit -> size of userOrderList (15).
 */
public class HomeRoutes {
    private final Store store;

    public HomeRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/openscreen/queryopenscreen", this::openScreen);
        r.get("wx/bottomnavigation/queryBottomNavigation", this::bottomNavigation);
        r.get("wx/homeApp/index", this::home);
        r.get("wx/fristpagepop/queryfristpagepop", this::firstPagePop);
        r.get("wx/appversion/queryVersion", this::version);
    }

    private JsonObject firstLive(String table) {
        List<JsonObject> list = store.where(table, Util::live);
        list.sort(Comparator.comparingInt(o -> Util.integer(o, "sort", 0)));
        return list.isEmpty() ? null : list.get(0);
    }

    private Reply openScreen(Request req) {
        JsonObject ad = firstLive("openScreens");
        return Reply.ok(ad == null ? null : Util.pick(ad, "id", "title", "type", "typeData", "url", "skip", "skipSeconds"));
    }

    private Reply bottomNavigation(Request req) {
        JsonObject nav = store.object("bottomNavigation");
        return Reply.ok(nav.size() == 0 || !Util.live(nav) ? null : nav.deepCopy());
    }

    private Reply firstPagePop(Request req) {
        JsonObject pop = firstLive("firstPagePops");
        return Reply.ok(pop == null ? null : Util.pick(pop, "id", "title", "imgUrl", "type", "typeData"));
    }

    /**
     * VersionBean for the app's versionCode: updateType when the store's versionCode is newer,
     * updateForcs when the app is also below forceBelow.
     */
    private Reply version(Request req) {
        JsonObject v = store.object("appVersion");
        int current = req.intParam("version", 0);
        if (v.size() == 0 || req.intParam("type", 2) != Util.integer(v, "type", 2)) {
            return Reply.ok();
        }
        boolean newer = Util.integer(v, "versionCode", 0) > current;
        JsonObject out = Util.pick(v, "id", "version", "title", "desc");
        out.addProperty("updateType", newer);
        out.addProperty("updateForcs", newer && current < Util.integer(v, "forceBelow", 0));
        out.addProperty("androidApkUrl", Util.str(v, "apk"));
        return Reply.ok(out);
    }

    private Reply home(Request req) {
        List<JsonObject> templates = store.where("homeTemplates", Util::live);
        templates.sort(Comparator.comparingInt(t -> Util.integer(t, "sort", 0)));
        JsonObject dto = new JsonObject();
        JsonArray appTemplateList = new JsonArray();
        for (JsonObject t : templates) {
            int assembly = Util.integer(t, "appAssemblyId", 0);
            JsonObject out = t.deepCopy();
            out.remove("place");
            out.remove("status");
            JsonArray modules = new JsonArray();
            for (JsonObject m : Util.objects(t.get("moduleList"))) {
                if (Util.live(m)) {
                    modules.add(module(m, assembly));
                }
            }
            out.add("moduleList", modules);
            String place = Util.str(t, "place");
            if (place.equals("left")) {
                dto.add("floatingModuleLeft", out);
            } else if (place.equals("right")) {
                dto.add("floatingModuleRight", out);
            } else if (place.equals("bottom")) {
                dto.add("floatingModuleBottom", out);
            } else if (assembly == 11) {
                dto.add("recommendList", out);
            } else if (assembly == 13) {
                dto.add("productCategoryList", out);
            } else if (assembly == 14) {
                dto.add("photographyList", out);
            } else if (assembly == 15) {
                dto.add("userOrderList", out);
            } else {
                appTemplateList.add(out);
            }
        }
        dto.add("appTemplateList", appTemplateList);
        return Reply.ok(dto);
    }

    private JsonObject module(JsonObject m, int assembly) {
        JsonObject out = m.deepCopy();
        for (String key : new String[]{"goodsIds", "productCategoryIds", "photographyIds", "limit"}) {
            out.remove(key);
        }
        if (m.has("goodsIds")) {
            out.add("dtsGoods", CatalogRoutes.goodsInfos(store, Util.strings(m.get("goodsIds"))));
        }
        if (assembly == 11) {
            out.add("productCategoryInfoDto", rankingCards(m));
        } else if (assembly == 13) {
            JsonArray list = new JsonArray();
            for (String id : CatalogRoutes.idList(m, "productCategoryIds")) {
                JsonObject pc = store.find("productCategories", id);
                if (pc != null) {
                    list.add(Util.pick(pc, "id", "name", "appImgUrl", "appImgUrlLink"));
                }
            }
            out.add("productCategory", list);
        } else if (assembly == 14) {
            List<String> ids = CatalogRoutes.idList(m, "photographyIds");
            JsonArray list = new JsonArray();
            for (JsonObject c : store.all("photography")) {
                if (ids.isEmpty() || ids.contains(Util.str(c, "id"))) {
                    list.add(ShowRoutes.photographyDto(c));
                }
            }
            out.add("photographyList", list);
        } else if (assembly == 15) {
            JsonArray list = new JsonArray();
            for (JsonObject e : Util.page(ShowRoutes.shows(store), 1, Util.integer(m, "limit", 4))) {
                list.add(ShowRoutes.userOrderDto(store, e));
            }
            out.add("userOrderList", list);
        }
        return out;
    }

    /**
     * RecommendDto per product category: its best sellers (module limit, default 3).
     */
    private JsonArray rankingCards(JsonObject m) {
        JsonArray cards = new JsonArray();
        for (String id : CatalogRoutes.idList(m, "productCategoryIds")) {
            JsonObject pc = store.find("productCategories", id);
            if (pc == null) {
                continue;
            }
            List<String> categoryIds = Util.strings(pc.get("categoryIds"));
            List<JsonObject> goods = store.where("goods", g -> CatalogRoutes.onSale(g) && categoryIds.contains(Util.str(g, "categoryId")));
            goods.sort(Comparator.comparingDouble((JsonObject g) -> Util.number(g, "sales")).reversed());
            JsonArray infos = new JsonArray();
            for (JsonObject g : Util.page(goods, 1, Util.integer(m, "limit", 3))) {
                infos.add(CatalogRoutes.goodsInfo(g));
            }
            JsonObject card = Util.pick(pc, "name", "appImgUrl", "appImgUrlLink");
            card.addProperty("appAnnouncementImgUrl", Util.str(pc, "announcementImgUrl"));
            card.add("dtsGoodsList", infos);
            cards.add(card);
        }
        return cards;
    }
}
