/*
 * Stand-in for the shop server (NOT the real server): the member's points records
 * /api/UserCenter/GetJiFenForPage, over the store's "PointRecords" ({User_Id, PFPointType_Name,
 * Remark, CreateTime, Gain, Pay (negative)}). The balance itself is the user's Point field.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class PointRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // type: the tab (0 all, 1 gained, 2 used); pointtype: the lookup period (0 any, 1 last 7 days,
        // 2 last month, 3 last three months, 4 last year); newest first, paged
        s.route("/api/UserCenter/GetJiFenForPage", req -> {
            int uid = req.userId();
            int type = req.getInt("type", 0);
            String since = since(req.getInt("pointtype", 0));
            List<JsonObject> records = st.where("PointRecords", "User_Id", uid);
            records.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject r : records) {
                int gain = Store.num(r, "Gain");
                if (type == 1 && gain == 0 || type == 2 && gain != 0) continue;
                if (since != null && Store.str(r, "CreateTime").compareTo(since) < 0) continue;
                rows.add(ShopServer.map(
                        "PFPointType_Name", Store.str(r, "PFPointType_Name"),
                        "Remark", Store.str(r, "Remark"),
                        "CreateTime", Store.str(r, "CreateTime"),
                        "Gain", gain,
                        "Pay", Store.num(r, "Pay")));
            }
            return ShopServer.ok(MemberRoutes.page(req, rows, "Total", "Rows"));
        });
    }

    /** Start of the lookup period as "yyyy-MM-dd HH:mm:ss", or null for no limit. */
    private static String since(int period) {
        Calendar c = Calendar.getInstance();
        switch (period) {
            case 1:
                c.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case 2:
                c.add(Calendar.MONTH, -1);
                break;
            case 3:
                c.add(Calendar.MONTH, -3);
                break;
            case 4:
                c.add(Calendar.YEAR, -1);
                break;
            default:
                return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** Adds a points record: gain > 0 for points received, pay < 0 for points used. */
    static void record(Store st, int uid, String typeName, String remark, int gain, int pay) {
        JsonObject r = new JsonObject();
        r.addProperty("User_Id", uid);
        r.addProperty("PFPointType_Name", typeName);
        r.addProperty("Remark", remark);
        r.addProperty("CreateTime", Store.now());
        r.addProperty("Gain", gain);
        r.addProperty("Pay", pay);
        st.add("PointRecords", r);
    }
}
