/*
 * Stand-in for the shop server's database (NOT the real server): the whole state is one Gson
 * JsonObject seeded from stubs/shop-data.json (or the file named by system property
 * shopserver.data); every top-level key holds an array of records (JsonObject with an "Id").
 * Routes change the records in place; ShopServer runs each route while holding the Store's lock.
 */
package net.miriria.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Store {

    /** Orders' "OrderState": 1 unpaid, 2 paid (awaiting delivery), 3 delivered (awaiting receipt), 4 completed, 5 cancelled. */
    public static final int ORDER_UNPAID = 1, ORDER_PAID = 2, ORDER_SHIPPED = 3, ORDER_DONE = 4, ORDER_CANCELLED = 5;

    public final JsonObject data;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        String path = System.getProperty("shopserver.data", "stubs/shop-data.json");
        File f = new File(path);
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop server seed not found: " + f.getAbsolutePath(), e);
        }
    }

    /** Puts the seed data back in place of every change (a test starts its job from the seed). */
    public void reset() {
        synchronized (this) {
            JsonObject seed = load().data;
            for (String key : new ArrayList<>(data.keySet())) data.remove(key);
            for (String key : seed.keySet()) data.add(key, seed.get(key));
        }
    }

    /** The array under a top-level key (made empty when absent). */
    public JsonArray arr(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The records under a top-level key, as a new list (changing a record changes the store). */
    public List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(key)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The object under a top-level key (made empty when absent), e.g. "Shop". */
    public JsonObject obj(String key) {
        if (!data.has(key) || !data.get(key).isJsonObject()) data.add(key, new JsonObject());
        return data.getAsJsonObject(key);
    }

    public JsonObject byId(String key, int id) {
        for (JsonElement e : arr(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Id") && o.get("Id").getAsInt() == id) return o;
        }
        return null;
    }

    /** Records whose field equals value (compared as strings). */
    public List<JsonObject> where(String key, String field, Object value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(key)) {
            if (o.has(field) && !o.get(field).isJsonNull() && str(o, field).equals(String.valueOf(value))) l.add(o);
        }
        return l;
    }

    public int nextId(String key) {
        int max = 0;
        for (JsonObject o : list(key)) if (o.has("Id")) max = Math.max(max, o.get("Id").getAsInt());
        return max + 1;
    }

    /** Adds a record, giving it the next Id when it has none. */
    public JsonObject add(String key, JsonObject o) {
        if (!o.has("Id")) o.addProperty("Id", nextId(key));
        arr(key).add(o);
        return o;
    }

    public boolean remove(String key, JsonObject o) {
        return arr(key).remove(o);
    }

    public JsonObject userByName(String name) {
        for (JsonObject u : list("Users")) if (str(u, "UserName").equalsIgnoreCase(name)) return u;
        return null;
    }

    /** An order by its OrderNumber or OrderMNumber. */
    public JsonObject orderByNumber(String number) {
        for (JsonObject o : list("Orders")) {
            if (str(o, "OrderNumber").equals(number) || str(o, "OrderMNumber").equals(number)) return o;
        }
        return null;
    }

    public JsonObject product(int productId) {
        return byId("Products", productId);
    }

    /** A product style (sale unit: "cloudstyleid" in the app, Id of list rows) by its Id. */
    public JsonObject style(int styleId) {
        for (JsonObject p : list("Products")) {
            for (JsonObject s : objs(p, "Styles")) if (num(s, "Id") == styleId) return s;
        }
        return null;
    }

    /** The product holding a style. */
    public JsonObject productOfStyle(int styleId) {
        for (JsonObject p : list("Products")) {
            for (JsonObject s : objs(p, "Styles")) if (num(s, "Id") == styleId) return p;
        }
        return null;
    }

    /** Full address of an image/page path kept in the store (e.g. "/upload/p1.png"). */
    public static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        ShopServer s = ShopServer.get();
        return "http://127.0.0.1:" + (s == null ? 18080 : s.port) + path;
    }

    // ---- field helpers (missing or null fields give "" / 0) ----

    public static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return (int) e.getAsDouble();
        }
    }

    public static double dbl(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static JsonArray arr(JsonObject o, String f) {
        if (!o.has(f) || !o.get(f).isJsonArray()) o.add(f, new JsonArray());
        return o.getAsJsonArray(f);
    }

    public static List<JsonObject> objs(JsonObject o, String f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, f)) l.add(e.getAsJsonObject());
        return l;
    }

    /** A copy of a record, so an answer can add/remove fields without touching the store. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Rounds money to 2 decimals. */
    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
