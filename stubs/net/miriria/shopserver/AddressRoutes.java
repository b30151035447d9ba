/*
 * Stand-in for the shop server (NOT the real server): the member's delivery addresses
 * /api/UserCenter/GetAddress, SetDefault, EditAddress (add when id is 0, else edit) and DelById,
 * over the store's "Addresses" records (Stat 1 = the default address).
 */
package net.miriria.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AddressRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // ids: only that address (the edit screen loads one)
        s.route("/api/UserCenter/GetAddress", req -> {
            int uid = req.userId();
            int only = req.getInt("ids", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : st.where("Addresses", "User_Id", uid)) {
                if (only != 0 && Store.num(a, "Id") != only) continue;
                Map<String, Object> row = ShopServer.map(
                        "Id", Store.num(a, "Id"),
                        "Name", Store.str(a, "Name"),
                        "Mobile", Store.str(a, "Mobile"),
                        "Province", Store.num(a, "Province"),
                        "City", Store.num(a, "City"),
                        "Borough", Store.num(a, "Borough"),
                        "ProvinceName", Store.str(a, "ProvinceName"),
                        "CityName", Store.str(a, "CityName"),
                        "BoroughName", Store.str(a, "BoroughName"),
                        "Address", Store.str(a, "Address"),
                        "Stat", Store.num(a, "Stat"));
                // the default address first
                if (Store.num(a, "Stat") == 1) rows.add(0, row);
                else rows.add(row);
            }
            return ShopServer.ok(rows);
        });

        s.route("/api/UserCenter/SetDefault", req -> {
            JsonObject a = userAddress(st, req);
            makeDefault(st, a);
            return ShopServer.okMessage("设置成功", null);
        });

        s.route("/api/UserCenter/EditAddress", req -> {
            int uid = req.userId();
            String name = req.get("name", "").trim();
            String mobile = req.get("mobile", "").trim();
            String address = req.get("address", "").trim();
            int province = req.getInt("province", 0), city = req.getInt("city", 0), borough = req.getInt("borough", 0);
            if (name.isEmpty()) return ShopServer.error("请输入收货人姓名");
            if (!mobile.matches("1\\d{10}")) return ShopServer.error("请输入正确的手机号");
            if (province == 0 || city == 0 || borough == 0) return ShopServer.error("请选择所在地区");
            if (address.isEmpty()) return ShopServer.error("请输入详细地址");
            JsonObject a;
            if (req.getInt("id", 0) == 0) {
                a = new JsonObject();
                a.addProperty("User_Id", uid);
                a.addProperty("ZipCode", "");
                a.addProperty("Stat", 0);
                st.add("Addresses", a);
            } else {
                a = userAddress(st, req);
            }
            a.addProperty("Name", name);
            a.addProperty("Mobile", mobile);
            a.addProperty("Province", province);
            a.addProperty("ProvinceName", areaName(st, province, "Province"));
            a.addProperty("City", city);
            a.addProperty("CityName", areaName(st, city, "City"));
            a.addProperty("Borough", borough);
            a.addProperty("BoroughName", areaName(st, borough, "Borough"));
            a.addProperty("Address", address);
            if (req.getInt("stat", 2) == 1) makeDefault(st, a);
            else a.addProperty("Stat", 0);
            return ShopServer.okMessage("保存成功", null);
        });

        s.route("/api/UserCenter/DelById", req -> {
            JsonObject a = userAddress(st, req);
            st.remove("Addresses", a);
            return ShopServer.okMessage("删除成功", null);
        });
    }

    private static JsonObject userAddress(Store st, ShopServer.Request req) {
        JsonObject a = st.byId("Addresses", req.getInt("id", 0));
        if (a == null || Store.num(a, "User_Id") != req.userId()) throw new ShopServer.Answer(ShopServer.error("收货地址不存在"));
        return a;
    }

    private static void makeDefault(Store st, JsonObject a) {
        for (JsonObject other : st.where("Addresses", "User_Id", Store.num(a, "User_Id"))) other.addProperty("Stat", 0);
        a.addProperty("Stat", 1);
    }

    private static Map<Integer, String> areaNames;

    /**
     * The name of an area code: from the app's area list (src/main/assets/area.json, read from the
     * working directory) or, failing that, from a record already holding the code with its name.
     */
    static String areaName(Store st, int code, String field) {
        if (areaNames == null) {
            areaNames = new HashMap<>();
            File f = new File("src/main/assets/area.json");
            try {
                JsonElement root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                collect(root);
            } catch (Exception e) {
                System.out.println("[shop-server] no area list at " + f.getAbsolutePath());
            }
        }
        String name = areaNames.get(code);
        if (name != null) return name;
        for (String key : new String[]{"Addresses", "Users"}) {
            for (JsonObject o : st.list(key)) {
                if (Store.num(o, field) == code && !Store.str(o, field + "Name").isEmpty()) return Store.str(o, field + "Name");
            }
        }
        return "";
    }

    private static void collect(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Id") && o.has("Name")) areaNames.put(o.get("Id").getAsInt(), o.get("Name").getAsString());
            for (Map.Entry<String, JsonElement> kv : o.entrySet()) collect(kv.getValue());
        }
    }
}
