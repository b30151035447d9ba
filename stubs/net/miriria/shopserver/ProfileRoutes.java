/*
 * Stand-in for the shop server (NOT the real server): the member's profile
 * /api/UserCenter/GetUserInfo and EditUserInfo, and the image upload /api/upload/images, whose
 * files it keeps in memory and serves back at /upload/image?name=... (the URL the upload answers).
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ProfileRoutes {

    /** Uploaded files by name. */
    private static final Map<String, byte[]> uploads = new HashMap<>();

    static void register(ShopServer s) {
        Store st = s.store;

        // strings are never null: the app sends them back in a form map, which refuses nulls
        s.route("/api/UserCenter/GetUserInfo", req -> {
            JsonObject u = req.user();
            Map<String, Object> data = ShopServer.map(
                    "Id", Store.num(u, "Id"),
                    "UserName", Store.str(u, "UserName"),
                    "LinkCompany", Store.str(u, "LinkCompany"),
                    "UserNum", Store.str(u, "UserNum"),
                    "UserLevel", Store.num(u, "UserLevel"),
                    "UserLevelName", Store.str(u, "UserLevelName"),
                    "LinkMen", Store.str(u, "LinkMen"),
                    "Phone", Store.str(u, "Phone"),
                    "SMS", null,
                    "Tel", Store.str(u, "Tel"),
                    "QQ", Store.str(u, "QQ"),
                    "Email", Store.str(u, "Email"),
                    "Province", Store.num(u, "Province"),
                    "ProvinceName", Store.str(u, "ProvinceName"),
                    "City", Store.num(u, "City"),
                    "CityName", Store.str(u, "CityName"),
                    "Borough", Store.num(u, "Borough"),
                    "BoroughName", Store.str(u, "BoroughName"),
                    "SSQ", null,
                    "Address", Store.str(u, "Address"),
                    "ScopeOfBusiness", Store.str(u, "ScopeOfBusiness"),
                    // the passwords themselves are not sent out
                    "PassWord", "",
                    "PassWordSLv", MemberRoutes.passwordLevel(Store.str(u, "PassWord")),
                    "Salt", "",
                    "Company_Id", Store.num(u, "Company_Id"),
                    "Company_Name", null,
                    "CheckPhone", Store.str(u, "CheckPhone"),
                    "PayPassWord", "",
                    "PaySalt", "",
                    "DBState", 0,
                    "CreateTime", Store.str(u, "CreateTime"),
                    "AllowAgent", Store.num(u, "AllowAgent"),
                    "TouXiangUrl", Store.str(u, "TouXiangUrl"),
                    "TouXiangUrlFull", MemberRoutes.fullUrl(Store.str(u, "TouXiangUrl")));
            return ShopServer.ok(data);
        });

        // The whole record comes back; the account name, number, bound phone and passwords are not changed here.
        s.route("/api/UserCenter/EditUserInfo", req -> {
            JsonObject u = req.user();
            for (String f : new String[]{"TouXiangUrl", "LinkCompany", "LinkMen", "Phone", "Tel", "QQ", "Email",
                    "ProvinceName", "CityName", "BoroughName", "Address", "ScopeOfBusiness"}) {
                if (req.get(f) != null) u.addProperty(f, req.get(f));
            }
            for (String f : new String[]{"Province", "City", "Borough"}) {
                if (req.get(f) != null) u.addProperty(f, req.getInt(f, 0));
            }
            if (req.get("allowagent") != null) u.addProperty("AllowAgent", req.getInt("allowagent", 0));
            if (req.get("lat") != null) u.addProperty("Lat", req.getDouble("lat", 0));
            if (req.get("lng") != null) u.addProperty("Lng", req.getDouble("lng", 0));
            return ShopServer.okMessage("保存成功", null);
        });

        // multipart: keeps the first file part; Data = its path on this server
        s.route("/api/upload/images", req -> {
            int uid = req.userId();
            if (req.files.isEmpty()) return ShopServer.error("请选择要上传的图片");
            byte[] bytes = req.files.values().iterator().next();
            if (bytes.length == 0) return ShopServer.error("上传的图片是空的");
            String name;
            synchronized (uploads) {
                name = "u" + uid + "_" + (uploads.size() + 1) + ".png";
                uploads.put(name, bytes);
            }
            return ShopServer.ok("/upload/image?name=" + name);
        });

        s.route("/upload/image", req -> {
            byte[] bytes;
            synchronized (uploads) {
                bytes = uploads.get(req.get("name", ""));
            }
            return bytes == null ? ShopServer.error("图片不存在") : bytes;
        });
    }

    /** The bytes of an uploaded file (name as in the answered URL), or null; for tests. */
    public static byte[] upload(String name) {
        synchronized (uploads) {
            return uploads.get(name);
        }
    }
}
