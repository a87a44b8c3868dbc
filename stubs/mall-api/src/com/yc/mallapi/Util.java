// Part of the stand-in for the shop's API server (stubs/mall-api): small JSON, paging and time helpers.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class Util {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Util() {
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int integer(JsonObject o, String key, int def) {
        String value = str(o, key);
        try {
            return value.isEmpty() ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double number(JsonObject o, String key) {
        String value = str(o, key);
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        String value = str(o, key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    public static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement e : items) {
            array.add(e);
        }
        return array;
    }

    /**
     * A copy holding only the named keys that are present.
     */
    public static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) {
                out.add(key, src.get(key).deepCopy());
            }
        }
        return out;
    }

    /**
     * One page (1-based) of the list; an empty list past the end.
     */
    public static <T> List<T> page(List<T> list, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = (page - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static int pages(int total, int size) {
        return size < 1 ? 1 : (total + size - 1) / size;
    }

    /**
     * The paging wrapper of the headlines lists (total, size, current, pages, records).
     */
    public static JsonObject pageDto(List<JsonObject> all, int current, int size) {
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("size", size);
        out.addProperty("current", current);
        out.addProperty("pages", pages(all.size(), size));
        out.addProperty("hasNextPage", current < pages(all.size(), size));
        out.add("records", array(page(all, current, size)));
        return out;
    }

    public static long time(String text) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    public static String now() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Whether an operator-configured record is switched on: status 1 (or absent), not deleted, and
     * inside its optional enableTime/failureTime (or startTime/endTime) window.
     */
    public static boolean live(JsonObject o) {
        if (integer(o, "status", 1) != 1 || bool(o, "deleted")) {
            return false;
        }
        long now = System.currentTimeMillis();
        String from = str(o, "enableTime").isEmpty() ? str(o, "startTime") : str(o, "enableTime");
        String to = str(o, "failureTime").isEmpty() ? str(o, "endTime") : str(o, "failureTime");
        if (!from.isEmpty() && time(from) > now) {
            return false;
        }
        return to.isEmpty() || time(to) == 0 || time(to) > now;
    }
}
