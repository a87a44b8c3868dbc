// Part of the stand-in for the shop's API server (stubs/mall-api): headlines (news, videos, short videos), photographers and user home pages.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: news (type 0 article with cover 0 single picture / 1 several pictures, type 1 video,
 * type 2 short video), photographers (id, userId, ...), follows {userId, photographerId},
 * likes {userId, newsId}. Follow and like counts are the seeded base plus the rows of those tables.
 * isFollow / isLike toggle and answer with no data (the app declares ApiResponse<Void> there).
 */
public class HeadlinesRoutes {
    private final Store store;

    public HeadlinesRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("wx/news/page", this::newsPage);
        r.get("wx/news/recommend", this::recommend);
        r.get("wx/news/follow", this::followFeed);
        r.get("wx/news/detail", this::detail);
        r.get("wx/news/addReadCount", this::addReadCount);
        r.get("wx/news/isLike", this::toggleLike);
        r.get("wx/news/recommendVideoList", this::recommendVideos);
        r.get("wx/newsPhotographer/page", this::photographerPage);
        r.get("wx/newsPhotographer/isFollow", this::toggleFollow);
        r.get("wx/newsPhotographer/getInfo", this::photographerInfo);
    }

    private boolean follows(long userId, String photographerId) {
        return userId != 0 && !store.where("follows", f -> Util.number(f, "userId") == userId
                && Util.str(f, "photographerId").equals(photographerId)).isEmpty();
    }

    private boolean likes(long userId, String newsId) {
        return userId != 0 && !store.where("likes", l -> Util.number(l, "userId") == userId
                && Util.str(l, "newsId").equals(newsId)).isEmpty();
    }

    private int fans(JsonObject photographer) {
        String id = Util.str(photographer, "id");
        return Util.integer(photographer, "fansCount", 0) + store.where("follows", f -> Util.str(f, "photographerId").equals(id)).size();
    }

    private static String ago(String time) {
        long minutes = (System.currentTimeMillis() - Util.time(time)) / 60_000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 30) {
            return minutes / 60 / 24 + "天前";
        }
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /**
     * PhotographerBean.
     */
    private JsonObject photographerBean(JsonObject p, long userId) {
        JsonObject out = Util.pick(p, "id", "userId", "name", "icon", "describe", "attentionCount", "status",
                "relationPhone", "relationWechat", "label");
        out.addProperty("photographerId", Util.str(p, "id"));
        out.addProperty("fansCount", fans(p));
        out.addProperty("isFollow", follows(userId, Util.str(p, "id")) ? 1 : 0);
        return out;
    }

    /**
     * HeadLinesBean: the news row with its author's fields and this user's like / follow state.
     */
    private JsonObject newsBean(JsonObject n, long userId) {
        JsonObject out = n.deepCopy();
        String id = Util.str(n, "id");
        out.addProperty("likeCount", Util.integer(n, "likeCount", 0) + store.where("likes", l -> Util.str(l, "newsId").equals(id)).size());
        out.addProperty("isLike", likes(userId, id));
        out.addProperty("releaseAfterTime", ago(Util.str(n, "releaseTime")));
        out.addProperty("delFlag", 0);
        JsonObject p = store.find("photographers", Util.str(n, "photographerId"));
        if (p != null) {
            for (String key : new String[]{"name", "userId", "icon", "describe", "attentionCount", "status",
                    "relationPhone", "relationWechat", "label"}) {
                if (p.has(key)) {
                    out.add(key, p.get(key).deepCopy());
                }
            }
            out.addProperty("fansCount", fans(p));
            out.addProperty("isFollow", follows(userId, Util.str(p, "id")) ? 1 : 0);
        }
        return out;
    }

    /**
     * Published news, pinned first, then newest first.
     */
    private List<JsonObject> news(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = store.where("news", n -> Util.integer(n, "status", 1) == 1 && test.test(n));
        list.sort(Comparator.comparingInt((JsonObject n) -> -Util.integer(n, "isTop", 0))
                .thenComparing((JsonObject n) -> Util.str(n, "releaseTime"), Comparator.reverseOrder()));
        return list;
    }

    private JsonObject newsPageDto(List<JsonObject> list, Request req) {
        long userId = req.userId();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject n : list) {
            beans.add(newsBean(n, userId));
        }
        return Util.pageDto(beans, req.intParam("current", 1), req.intParam("size", 20));
    }

    /**
     * One type of news; with photographerId only that author's (the app sends the author's
     * user id there, so either id is accepted).
     */
    private Reply newsPage(Request req) {
        String type = req.param("type");
        String author = req.param("photographerId");
        List<JsonObject> list = news(n -> (type.isEmpty() || Util.str(n, "type").equals(type))
                && (author.isEmpty() || Util.str(n, "photographerId").equals(author) || author.equals(authorUserId(n))));
        return Reply.ok(newsPageDto(list, req));
    }

    private String authorUserId(JsonObject n) {
        JsonObject p = store.find("photographers", Util.str(n, "photographerId"));
        return p == null ? "" : Util.str(p, "userId");
    }

    /**
     * HeadLinesRecommendListDto: each kind of news paged on its own (most read first), photographers
     * on the first page only.
     */
    private Reply recommend(Request req) {
        int current = Math.max(1, req.intParam("current", 1));
        int size = req.intParam("size", 20);
        long userId = req.userId();
        Comparator<JsonObject> mostRead = Comparator.comparingInt((JsonObject n) -> -Util.integer(n, "readCount", 0));
        JsonObject out = new JsonObject();
        boolean more = false;
        String[][] kinds = {{"imageTextList", "0", "single"}, {"multiGraphTextList", "0", "multi"}, {"video", "1", ""}, {"smallVideoList", "2", ""}};
        for (String[] kind : kinds) {
            List<JsonObject> list = news(n -> Util.str(n, "type").equals(kind[1])
                    && (kind[2].isEmpty() || (Util.integer(n, "cover", 0) == 0) == kind[2].equals("single")));
            list.sort(mostRead);
            JsonArray array = new JsonArray();
            for (JsonObject n : Util.page(list, current, size)) {
                array.add(newsBean(n, userId));
            }
            out.add(kind[0], array);
            more |= current < Util.pages(list.size(), size);
        }
        JsonArray photographers = new JsonArray();
        if (current == 1) {
            for (JsonObject p : store.where("photographers", p -> Util.integer(p, "status", 1) == 1)) {
                photographers.add(photographerBean(p, userId));
            }
        }
        out.add("photographerList", photographers);
        out.addProperty("hasNextPage", more);
        return Reply.ok(out);
    }

    private Reply followFeed(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        return Reply.ok(newsPageDto(news(n -> follows(userId, Util.str(n, "photographerId"))), req));
    }

    private Reply detail(Request req) {
        JsonObject n = store.find("news", req.param("id"));
        if (n == null || Util.integer(n, "status", 1) != 1) {
            return Reply.fail(402, "资讯不存在");
        }
        return Reply.ok(newsBean(n, req.userId()));
    }

    private Reply addReadCount(Request req) {
        JsonObject n = store.find("news", req.param("id"));
        if (n == null) {
            return Reply.fail(402, "资讯不存在");
        }
        n.addProperty("readCount", Util.integer(n, "readCount", 0) + 1);
        return Reply.ok();
    }

    private Reply toggleLike(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        String id = req.param("id");
        if (store.find("news", id) == null) {
            return Reply.fail(402, "资讯不存在");
        }
        List<JsonObject> rows = store.where("likes", l -> Util.number(l, "userId") == userId && Util.str(l, "newsId").equals(id));
        if (rows.isEmpty()) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("newsId", id);
            store.add("likes", like);
        } else {
            store.remove("likes", rows.get(0));
        }
        return Reply.ok();
    }

    /**
     * Other videos, most read first.
     */
    private Reply recommendVideos(Request req) {
        String id = req.param("id");
        List<JsonObject> list = news(n -> Util.str(n, "type").equals("1") && !Util.str(n, "id").equals(id));
        list.sort(Comparator.comparingInt((JsonObject n) -> -Util.integer(n, "readCount", 0)));
        return Reply.ok(newsPageDto(list, req));
    }

    private Reply photographerPage(Request req) {
        long userId = req.userId();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject p : store.where("photographers", p -> Util.integer(p, "status", 1) == 1)) {
            beans.add(photographerBean(p, userId));
        }
        return Reply.ok(Util.pageDto(beans, req.intParam("current", 1), req.intParam("size", 20)));
    }

    private Reply toggleFollow(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        String id = req.param("id");
        if (store.find("photographers", id) == null) {
            return Reply.fail(402, "摄影师不存在");
        }
        List<JsonObject> rows = store.where("follows", f -> Util.number(f, "userId") == userId && Util.str(f, "photographerId").equals(id));
        if (rows.isEmpty()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", userId);
            follow.addProperty("photographerId", id);
            store.add("follows", follow);
        } else {
            store.remove("follows", rows.get(0));
        }
        return Reply.ok();
    }

    /**
     * PhotoGraphper of the photographer whose user id is pUserId; a user who is no photographer
     * (the own home page) gets the same card built from the user row.
     */
    private Reply photographerInfo(Request req) {
        String userId = req.param("pUserId");
        long me = req.userId();
        JsonObject p = store.find("photographers", "userId", userId);
        JsonObject out;
        if (p != null) {
            out = Util.pick(p, "id", "userId", "name", "cover", "describe", "attentionCount", "icon", "status",
                    "label", "relationWechat", "relationPhone", "birthday");
            out.addProperty("fansCount", fans(p));
            out.addProperty("isFollw", follows(me, Util.str(p, "id")));
            int likes = 0;
            for (JsonObject n : news(n -> Util.str(n, "photographerId").equals(Util.str(p, "id")))) {
                likes += Util.integer(newsBean(n, me), "likeCount", 0);
            }
            out.addProperty("likeCount", likes);
        } else {
            JsonObject user = store.find("users", userId);
            if (user == null) {
                return Reply.fail(402, "用户不存在");
            }
            out = new JsonObject();
            out.addProperty("id", userId);
            out.addProperty("userId", userId);
            out.addProperty("name", Util.str(user, "nickname"));
            out.addProperty("icon", Util.str(user, "avatar"));
            out.addProperty("cover", Util.str(user, "cover"));
            out.addProperty("describe", Util.str(user, "describe"));
            out.addProperty("birthday", Util.str(user, "birthday"));
            out.addProperty("phone", Util.str(user, "mobile"));
            out.addProperty("memberStatus", Util.integer(user, "memberStatus", 0));
            out.addProperty("isWechat", !Util.str(user, "weixinOpenid").isEmpty());
            out.addProperty("attentionCount", store.where("follows", f -> Util.str(f, "userId").equals(userId)).size());
            out.addProperty("fansCount", 0);
            out.addProperty("likeCount", 0);
            out.addProperty("isFollw", false);
        }
        return Reply.ok(out);
    }
}
