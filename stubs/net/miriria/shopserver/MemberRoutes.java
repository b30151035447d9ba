/*
 * Stand-in for the shop server (NOT the real server): the member centre route
 * /api/UserCenter/CenterData, plus the paging and account helpers the other member-area route
 * classes share.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MemberRoutes {

    static void register(ShopServer s) {
        s.route("/api/UserCenter/CenterData", req -> {
            JsonObject u = req.userOrNull();
            // MemberFragment offers the login screen only for a message holding "请您先登录".
            if (u == null) return ShopServer.error("请您先登录");
            Store st = s.store;
            int uid = Store.num(u, "Id");
            List<JsonObject> orders = st.where("Orders", "User_Id", uid);
            int unpaid = 0, toShip = 0, toReceive = 0;
            for (JsonObject o : orders) {
                int state = Store.num(o, "OrderState");
                if (state == Store.ORDER_UNPAID) unpaid++;
                else if (state == Store.ORDER_PAID) toShip++;
                else if (state == Store.ORDER_SHIPPED) toReceive++;
            }
            int returns = 0;
            for (JsonObject r : st.where("Returns", "User_Id", uid)) {
                if (Store.num(r, "ReturnsaleState") != ReturnRoutes.CANCELLED) returns++;
            }
            return ShopServer.ok(ShopServer.map(
                    "Uid", uid,
                    "Name", Store.str(u, "UserName"),
                    "TouXiangUrl", Store.str(u, "TouXiangUrl"),
                    "CollectTotal", st.where("Collects", "User_Id", uid).size(),
                    "JiFenTotal", Store.num(u, "Point"),
                    "MyBillTotal", st.where("Bills", "User_Id", uid).size(),
                    "DaiFuKuan", unpaid,
                    "DaiFaHuo", toShip,
                    "DaiShouHuo", toReceive,
                    "TuiHuoDan", returns,
                    "AccountSecurityLevel", securityLevel(u),
                    "TouXiangUrlFull", fullUrl(Store.str(u, "TouXiangUrl"))));
        });
    }

    // ---- shared by the member-area routes ----

    /** One page of rows (pageindex from 1, pagesize default 10) as {totalKey: n, rowsKey: [...]}. */
    static Map<String, Object> page(ShopServer.Request req, List<?> all, String totalKey, String rowsKey) {
        int index = Math.max(1, req.getInt("pageindex", 1));
        int size = Math.max(1, req.getInt("pagesize", 10));
        int from = Math.min(all.size(), (index - 1) * size);
        int to = Math.min(all.size(), from + size);
        return ShopServer.map(totalKey, all.size(), rowsKey, new ArrayList<>(all.subList(from, to)));
    }

    /** Store.url for a kept path, "" for none (the app sends these strings back in form maps, where null is refused). */
    static String fullUrl(String path) {
        return path == null || path.isEmpty() ? "" : Store.url(path);
    }

    /** Password strength 0 (weak) .. 2 (strong): length and kinds of characters. */
    static int passwordLevel(String pwd) {
        int kinds = 0;
        if (pwd.matches(".*[0-9].*")) kinds++;
        if (pwd.matches(".*[a-z].*")) kinds++;
        if (pwd.matches(".*[A-Z].*")) kinds++;
        if (pwd.matches(".*[^0-9a-zA-Z].*")) kinds++;
        if (pwd.length() >= 8 && kinds >= 3) return 2;
        if (pwd.length() >= 6 && kinds >= 2) return 1;
        return 0;
    }

    /** Account security 0 (low) .. 2 (high): password strength, a bound phone and a pay password. */
    static int securityLevel(JsonObject u) {
        int score = passwordLevel(Store.str(u, "PassWord"));
        if (!Store.str(u, "CheckPhone").isEmpty()) score++;
        if (!Store.str(u, "PayPassWord").isEmpty()) score++;
        return score <= 1 ? 0 : score <= 3 ? 1 : 2;
    }
}
