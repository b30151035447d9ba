/*
 * Stand-in for the shop server (NOT the real server): the member's account-period bills
 * /api/UserCenter/GetMyBillForPage, over the store's "Bills" records (DBState 0 unpaid, 1 paid)
 * and the credit line in "BillQuotas" ({User_Id, TotalQuota}).
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class BillRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // state: the bill tab (0 all, 1 unpaid, 2 due within 7 days (or overdue), 3 paid); newest first,
        // paged; Quota: the credit line, used by the unpaid bills
        s.route("/api/UserCenter/GetMyBillForPage", req -> {
            int uid = req.userId();
            int state = req.getInt("state", 0);
            Calendar week = Calendar.getInstance();
            week.add(Calendar.DAY_OF_MONTH, 7);
            String dueBy = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(week.getTime());
            List<JsonObject> bills = st.where("Bills", "User_Id", uid);
            bills.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
            double used = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject b : bills) {
                int paid = Store.num(b, "DBState");
                if (paid == 0) used += Store.dbl(b, "AccountPeriodMoney");
                if (state == 1 && paid != 0 || state == 3 && paid == 0) continue;
                if (state == 2 && (paid != 0 || Store.str(b, "EndData").compareTo(dueBy) > 0)) continue;
                rows.add(ShopServer.map(
                        "Id", Store.num(b, "Id"),
                        "DBState", paid,
                        "AccountPeriodMoney", Store.dbl(b, "AccountPeriodMoney"),
                        "Interest", Store.dbl(b, "Interest"),
                        "CreateTime", Store.str(b, "CreateTime"),
                        "EndData", Store.str(b, "EndData"),
                        "PayNumber", Store.str(b, "PayNumber")));
            }
            List<JsonObject> quotas = st.where("BillQuotas", "User_Id", uid);
            double total = quotas.isEmpty() ? 0 : Store.dbl(quotas.get(0), "TotalQuota");
            Map<String, Object> data = MemberRoutes.page(req, rows, "Total", "Rows");
            data.put("Quota", ShopServer.map("TotalQuota", Store.money(total), "UsedQuota", Store.money(used),
                    "UsableQuota", Store.money(Math.max(0, total - used))));
            return ShopServer.ok(data);
        });
    }
}
