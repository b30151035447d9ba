/*
 * Stand-in for the shop server (NOT the real server): home page data, sums, shop state, notices and
 * the about page.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/api/Home/GetAPPHomeData", req -> {
            int uid = req.userId();
            Map<String, Object> data = ShopServer.map(
                    "PTGGModelList", noticeTitles(st, 1),
                    "YXHDModelList", noticeTitles(st, 0),
                    "DaiFuKuan", countOrders(st, uid, Store.ORDER_UNPAID),
                    "DaiFaHuo", countOrders(st, uid, Store.ORDER_PAID),
                    "DaiShouHuo", countOrders(st, uid, Store.ORDER_SHIPPED),
                    "TuiHuoDan", st.where("Returns", "User_Id", uid).size(),
                    "WeiHuanZhangDan", unpaidBills(st, uid, false),
                    "JiJiangDaoQi", unpaidBills(st, uid, true));
            data.putAll(sums(st, uid, 0));
            return ShopServer.ok(data);
        });

        // type = the 1-based index of R.array.index_date_title: 1 last 7 days, 2 last month,
        // 3 last 3 months, 4 last year; anything else all time.
        s.route("/api/Home/GetSumData", req -> ShopServer.ok(sums(st, req.userId(), req.getInt("type", 0))));

        // Data: 0 no shop yet, -1 not reviewed or frozen, otherwise the shop id (user field ShopState).
        s.route("/api/home/getshopstate", req -> ShopServer.ok(Store.num(req.user(), "ShopState")));

        s.route("/register/index", req -> Pages.page("开店申请",
                "<p>您还没有开通店铺。</p><p>请联系客服 " + Pages.esc(Store.str(st.obj("Shop"), "ServicePhone"))
                        + " 申请开店。</p>"));

        // Notices of a type (1 platform notice, 0 marketing activity), newest first, paged.
        s.route("/api/GongGao/GetGongGao", req -> {
            req.user();
            List<JsonObject> rows = notices(st, req.getInt("type", -1));
            int total = rows.size();
            return ShopServer.ok(ShopServer.map("Total", total,
                    "Rows", Pages.slice(rows, req.getInt("pageindex", 1), req.getInt("pagesize", 10))));
        });

        // The notice/activity detail page the home flippers open (type=1 notice, type=2 activity).
        s.route("/GongGao/Detail", req -> {
            JsonObject n = st.byId("Notices", req.getInt("Id", 0));
            if (n == null) return Pages.page("公告", "<p>公告不存在</p>");
            return Pages.page(Store.str(n, "Title"), "<h3>" + Pages.esc(Store.str(n, "Title")) + "</h3><p><small>"
                    + Pages.esc(Store.str(n, "CreateTime").replace("T", " ")) + "</small></p><p>"
                    + Pages.esc(Store.str(n, "Contents")) + "</p>");
        });

        // The member centre's lists: type=11 marketing activities, type=12 platform notices.
        s.route("/GongGao", req -> {
            int type = req.getInt("type", 12) == 11 ? 0 : 1;
            StringBuilder body = new StringBuilder();
            for (JsonObject n : notices(st, type)) {
                body.append("<p><a href=\"/GongGao/Detail?Id=").append(Store.num(n, "Id")).append("&amp;type=")
                        .append(2 - type).append("\">").append(Pages.esc(Store.str(n, "Title"))).append("</a></p>");
            }
            return Pages.page(type == 0 ? "营销活动" : "平台公告", body.toString());
        });

        s.route("/Setting/About", req -> Pages.page("关于我们",
                "<h3>" + Pages.esc(Store.str(st.obj("Shop"), "ShopName")) + "</h3><p>客服电话 "
                        + Pages.esc(Store.str(st.obj("Shop"), "ServicePhone")) + "</p>"));
    }

    static List<JsonObject> notices(Store st, int type) {
        List<JsonObject> rows = st.where("Notices", "Type", type);
        rows.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
        return rows;
    }

    private static List<Object> noticeTitles(Store st, int type) {
        List<Object> l = new ArrayList<>();
        for (JsonObject n : notices(st, type)) {
            l.add(ShopServer.map("Id", Store.num(n, "Id"), "Title", Store.str(n, "Title"),
                    "CreateTime", Store.str(n, "CreateTime")));
        }
        return l;
    }

    private static int countOrders(Store st, int uid, int state) {
        int n = 0;
        for (JsonObject o : st.where("Orders", "User_Id", uid)) if (Store.num(o, "OrderState") == state) n++;
        return n;
    }

    /** Bills ("Bills" records: User_Id, DBState 0 unpaid / 1 paid, EndData) not repaid; soon = due within 7 days. */
    private static int unpaidBills(Store st, int uid, boolean soon) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 7);
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        int n = 0;
        for (JsonObject b : st.where("Bills", "User_Id", uid)) {
            if (Store.num(b, "DBState") != 0) continue;
            if (!soon || Store.str(b, "EndData").replace("T", " ").compareTo(limit) <= 0) n++;
        }
        return n;
    }

    /** Purchase spend (CGZCJinE) and bought item count (GMSPShuLiang) of paid orders in the period. */
    private static Map<String, Object> sums(Store st, int uid, int type) {
        Calendar c = Calendar.getInstance();
        switch (type) {
            case 1: c.add(Calendar.DAY_OF_MONTH, -7); break;
            case 2: c.add(Calendar.MONTH, -1); break;
            case 3: c.add(Calendar.MONTH, -3); break;
            case 4: c.add(Calendar.YEAR, -1); break;
            default: c.setTimeInMillis(0); break;
        }
        Date from = c.getTime();
        double money = 0;
        int count = 0;
        for (JsonObject o : st.where("Orders", "User_Id", uid)) {
            int state = Store.num(o, "OrderState");
            if (state != Store.ORDER_PAID && state != Store.ORDER_SHIPPED && state != Store.ORDER_DONE) continue;
            if (parse(Store.str(o, "CreateTime")).before(from)) continue;
            money += Store.dbl(o, "OrderPrice");
            count += Store.num(o, "ProductCount");
        }
        return ShopServer.map("CGZCJinE", Store.money(money), "GMSPShuLiang", count);
    }

    static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.replace("T", " "));
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
