/*
 * Stand-in for the shop server (NOT the real server): the member's return routes
 * /api/myreturnorder/list, detail, check, apply, add, cannel and fahuo, over the store's
 * "Returns" records (each names its order by OrderMNumber and holds the returned order rows).
 * Return states are the app's ReturnsaleState codes; the seller's approval, which no app route
 * makes, is approve(returnNumber) for tests.
 */
package net.miriria.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReturnRoutes {

    /** ReturnsaleState codes as the app shows them. */
    static final int CANCELLED = 0, APPLIED = 1, REJECTED = 3, TO_SEND = 6, SENT = 7, DONE = 11;

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/api/myreturnorder/list", req -> {
            int uid = req.userId();
            List<JsonObject> all = st.where("Returns", "User_Id", uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) rows.add(listRow(st, all.get(i)));
            rows.sort((a, b) -> ((String) b.get("CreateTime")).compareTo((String) a.get("CreateTime")));
            return ShopServer.ok(MemberRoutes.page(req, rows, "total", "rows"));
        });

        s.route("/api/myreturnorder/detail", req -> {
            JsonObject r = userReturn(st, req);
            JsonObject o = st.orderByNumber(Store.str(r, "OrderMNumber"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject p : Store.objs(r, "Products")) {
                products.add(ShopServer.map(
                        "id", Store.num(p, "OrderProduct_Id"),
                        "PFIWReturnsale_Id", Store.num(r, "Id"),
                        "PFOrder_Id", Store.num(o, "Id"),
                        "OrderMNumber", Store.str(r, "OrderMNumber"),
                        "OrderNumber", Store.str(r, "OrderNumber"),
                        "UserS_Id", 1,
                        "ProductImage", MemberRoutes.fullUrl(Store.str(p, "ProductImage")),
                        "ProductName", Store.str(p, "ProductName"),
                        "PFProduct_Id", Store.num(p, "ProductId"),
                        "PFCProduct_Id", Store.num(p, "ProductId"),
                        "PFProductS_Id", Store.num(p, "Style_Id"),
                        "PFCProductS_Id", Store.num(p, "Style_Id"),
                        "Unit", Store.str(p, "Unit"),
                        "Count", Store.num(p, "Count"),
                        "ProductSalePrice", Store.dbl(p, "ProductSalePrice"),
                        "ProductAllSalePrice", Store.dbl(p, "ProductAllSalePrice"),
                        "ProductReturnMoney", Store.dbl(p, "ProductAllSalePrice"),
                        "DBState", 0,
                        "CreateTime", Store.str(r, "CreateTime")));
            }
            List<Map<String, Object>> records = new ArrayList<>();
            int n = 0;
            for (JsonObject rec : Store.objs(r, "Records")) {
                records.add(ShopServer.map(
                        "Id", ++n,
                        "PFOrder_Id", Store.num(o, "Id"),
                        "PFReturnsale_Id", Store.num(r, "Id"),
                        "OrderNumber", Store.str(r, "OrderNumber"),
                        "UserName", Store.str(req.user(), "UserName"),
                        "Done", Store.str(rec, "Done"),
                        "DoResult", 1,
                        "DoRemark", Store.str(rec, "DoRemark"),
                        "CreateTime", Store.str(rec, "CreateTime"),
                        "DBState", 0));
            }
            Map<String, Object> vm = returnFields(st, r);
            vm.put("OrderProductList", new ArrayList<>());
            return ShopServer.ok(ShopServer.map(
                    "IWOrderVM", null,
                    "IWReturnsaleVM", vm,
                    "IWReturnsaleProduct", products,
                    "OrderOperaterecord", records));
        });

        // IsError with the open return's number as Message: the app then opens that return.
        s.route("/api/myreturnorder/check", req -> {
            JsonObject o = MyOrderRoutes.userOrder(st, req);
            JsonObject open = openReturn(st, o);
            if (open != null) return ShopServer.error(Store.str(open, "ReturnNumber"));
            refuseUnreturnable(st, o);
            return ShopServer.ok(null);
        });

        s.route("/api/myreturnorder/apply", req -> {
            JsonObject o = MyOrderRoutes.userOrder(st, req);
            if (openReturn(st, o) != null) return ShopServer.error("该订单的退单正在处理中");
            refuseUnreturnable(st, o);
            Set<Integer> returned = returnedRows(st, o);
            List<Map<String, Object>> products = MyOrderRoutes.products(st, o);
            // rows already returned cannot be chosen again
            for (Map<String, Object> p : products) {
                if (returned.contains((Integer) p.get("Id"))) p.put("DBState", -2);
            }
            Map<String, Object> order = MyOrderRoutes.orderFields(st, o);
            order.put("InvoiceBiLi", Store.num(o, "IsInvoice") == 1 ? Store.dbl(st.obj("Shop"), "InvoiceBiLi") / 100 : 0);
            Map<String, Object> detail = MyOrderRoutes.detail(st, o);
            List<Object> orders = new ArrayList<>();
            orders.add(order);
            detail.put("Order", orders);
            detail.put("OrderProduct", products);
            return ShopServer.ok(ShopServer.map("OrderTotal", detail, "RProductList", new ArrayList<>()));
        });

        // productids: the order rows to return (whole rows); returnmoneyc at most their total.
        s.route("/api/myreturnorder/add", req -> {
            JsonObject o = MyOrderRoutes.userOrder(st, req);
            if (openReturn(st, o) != null) return ShopServer.error("该订单的退单正在处理中");
            refuseUnreturnable(st, o);
            Set<Integer> returned = returnedRows(st, o);
            List<String> styleIds = Arrays.asList(req.get("productstyleids", "").split(","));
            JsonArray rows = new JsonArray();
            double total = 0;
            Set<Integer> seen = new HashSet<>();
            for (String idText : req.get("productids", "").split(",")) {
                if (idText.trim().isEmpty()) continue;
                JsonObject row = null;
                for (JsonObject p : Store.objs(o, "Products")) {
                    if (Store.str(p, "Id").equals(idText.trim())) row = p;
                }
                if (row == null) return ShopServer.error("退货商品不在该订单中");
                int rowId = Store.num(row, "Id");
                if (returned.contains(rowId)) return ShopServer.error("商品" + Store.str(row, "ProductName") + "已退货");
                if (!seen.add(rowId)) continue;
                if (!req.get("productstyleids", "").isEmpty() && !styleIds.contains(Store.str(row, "ProductStyleId"))) {
                    return ShopServer.error("退货商品的规格与订单不符");
                }
                JsonObject p = new JsonObject();
                p.addProperty("OrderProduct_Id", rowId);
                p.addProperty("ProductId", Store.num(row, "ProductId"));
                p.addProperty("Style_Id", Store.num(row, "Style_Id"));
                p.addProperty("ProductName", Store.str(row, "ProductName"));
                p.addProperty("ProductImage", Store.str(row, "ProductImage"));
                p.addProperty("Unit", Store.str(row, "Unit"));
                p.addProperty("Count", Store.num(row, "Count"));
                p.addProperty("ProductSalePrice", Store.dbl(row, "ProductPrice"));
                p.addProperty("ProductAllSalePrice", Store.dbl(row, "Price"));
                rows.add(p);
                total += Store.dbl(row, "Price");
            }
            if (rows.size() == 0) return ShopServer.error("请选择要退货的商品");
            double money = req.getDouble("returnmoneyc", -1);
            if (money <= 0) return ShopServer.error("请输入退款金额");
            if (money > Store.money(total) + 0.001) return ShopServer.error("退款金额不能超过商品金额");

            JsonObject r = new JsonObject();
            r.addProperty("Id", st.nextId("Returns"));
            r.addProperty("ReturnNumber", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", Store.num(r, "Id")));
            r.addProperty("User_Id", req.userId());
            r.addProperty("OrderMNumber", Store.str(o, "OrderMNumber"));
            r.addProperty("OrderNumber", Store.str(o, "OrderNumber"));
            r.addProperty("ReturnsaleState", APPLIED);
            r.addProperty("ReturnMoneyC", Store.money(money));
            r.addProperty("Reason", "");
            r.addProperty("ReasonRemark", req.get("reasonremark", ""));
            r.addProperty("CourierCompany", "");
            r.addProperty("CourierNumber", "");
            r.addProperty("CreateTime", Store.now());
            r.add("Products", rows);
            st.add("Returns", r);
            record(r, "提交退货申请", req.get("reasonremark", ""));
            return ShopServer.okMessage("退货申请已提交", Store.str(r, "ReturnNumber"));
        });

        // under review or refused returns can be cancelled
        s.route("/api/myreturnorder/cannel", req -> {
            JsonObject r = userReturn(st, req);
            int state = Store.num(r, "ReturnsaleState");
            if (state != APPLIED && state != REJECTED) return ShopServer.error("该退单当前不能取消");
            r.addProperty("ReturnsaleState", CANCELLED);
            record(r, "取消退单", "");
            return ShopServer.okMessage("退单已取消", null);
        });

        // the buyer sends the goods back (optional couriercompany / couriernumber)
        s.route("/api/myreturnorder/fahuo", req -> {
            JsonObject r = userReturn(st, req);
            if (Store.num(r, "ReturnsaleState") != TO_SEND) return ShopServer.error("该退单当前不能发货");
            r.addProperty("ReturnsaleState", SENT);
            r.addProperty("CourierCompany", req.get("couriercompany", ""));
            r.addProperty("CourierNumber", req.get("couriernumber", ""));
            r.addProperty("SendTime", Store.now());
            record(r, "买家发货", (req.get("couriercompany", "") + " " + req.get("couriernumber", "")).trim());
            return ShopServer.okMessage("发货成功", null);
        });
    }

    /** Test hook standing in for the seller's approval: an applied return (state 1) becomes "to send back" (6). */
    public static void approve(String returnNumber) {
        ShopServer s = ShopServer.get();
        synchronized (s.store) {
            JsonObject r = byNumber(s.store, returnNumber);
            if (r == null || Store.num(r, "ReturnsaleState") != APPLIED) {
                throw new IllegalArgumentException("no applied return " + returnNumber);
            }
            r.addProperty("ReturnsaleState", TO_SEND);
            record(r, "卖家同意退货", "");
        }
    }

    /** A return's current ReturnsaleState (-1 when unknown), for tests. */
    public static int state(String returnNumber) {
        ShopServer s = ShopServer.get();
        synchronized (s.store) {
            JsonObject r = byNumber(s.store, returnNumber);
            return r == null ? -1 : Store.num(r, "ReturnsaleState");
        }
    }

    // ---- helpers ----

    static JsonObject byNumber(Store st, String number) {
        for (JsonObject r : st.list("Returns")) if (Store.str(r, "ReturnNumber").equals(number)) return r;
        return null;
    }

    private static JsonObject userReturn(Store st, ShopServer.Request req) {
        int uid = req.userId();
        JsonObject r = byNumber(st, req.get("returnnumber", ""));
        if (r == null || Store.num(r, "User_Id") != uid) throw new ShopServer.Answer(ShopServer.error("退货单不存在"));
        return r;
    }

    static List<JsonObject> orderReturns(Store st, JsonObject o) {
        return st.where("Returns", "OrderMNumber", Store.str(o, "OrderMNumber"));
    }

    /** The order's return still in progress (neither cancelled nor done), or null. */
    private static JsonObject openReturn(Store st, JsonObject o) {
        for (JsonObject r : orderReturns(st, o)) {
            int state = Store.num(r, "ReturnsaleState");
            if (state != CANCELLED && state != DONE) return r;
        }
        return null;
    }

    /** Ids of the order rows held by a return that was not cancelled. */
    private static Set<Integer> returnedRows(Store st, JsonObject o) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject r : orderReturns(st, o)) {
            if (Store.num(r, "ReturnsaleState") == CANCELLED) continue;
            for (JsonObject p : Store.objs(r, "Products")) ids.add(Store.num(p, "OrderProduct_Id"));
        }
        return ids;
    }

    private static void refuseUnreturnable(Store st, JsonObject o) {
        if (!MyOrderRoutes.returnable(o)) throw new ShopServer.Answer(ShopServer.error("该订单当前不能申请退货"));
        if (returnedRows(st, o).size() >= Store.objs(o, "Products").size()) {
            throw new ShopServer.Answer(ShopServer.error("该订单的商品已全部退货"));
        }
    }

    private static void record(JsonObject r, String done, String remark) {
        JsonObject rec = new JsonObject();
        rec.addProperty("Done", done);
        rec.addProperty("DoRemark", remark);
        rec.addProperty("CreateTime", Store.now());
        Store.arr(r, "Records").add(rec);
    }

    /** The return fields shared by the list row and the detail (OrderReturnListBean / IWReturnsaleVM). */
    private static Map<String, Object> returnFields(Store st, JsonObject r) {
        JsonObject o = st.orderByNumber(Store.str(r, "OrderMNumber"));
        JsonObject u = st.byId("Users", Store.num(r, "User_Id"));
        int state = Store.num(r, "ReturnsaleState");
        double money = Store.dbl(r, "ReturnMoneyC");
        return ShopServer.map(
                "id", Store.num(r, "Id"),
                "ReturnNumber", Store.str(r, "ReturnNumber"),
                "Returnsale_Id", Store.num(r, "Id"),
                "PFOrder_Id", Store.num(o, "Id"),
                "OrderMNumber", Store.str(r, "OrderMNumber"),
                "OrderNumber", Store.str(r, "OrderNumber"),
                "OrderPrice", Store.dbl(o, "OrderPrice"),
                "ReturnMoneyC", money,
                "ReturnMoneyG", state == DONE ? money : 0,
                "Remark", "",
                "UserId", Store.num(r, "User_Id"),
                "UserName", Store.str(u, "UserName"),
                "ShopId", 1,
                "ShopName", Store.str(st.obj("Shop"), "ShopName"),
                "Reason", Store.str(r, "Reason"),
                "ReasonRemark", Store.str(r, "ReasonRemark"),
                "ReturnMoneyNumber", "",
                "RPriceTime", "",
                "ReturnOrderType", 1,
                "ReturnsaleState", state,
                "ReturnMoneyState", state == DONE ? 1 : 0,
                "ReturnMoney", state == DONE ? money : 0,
                "DBState", 0,
                "CreateTime", Store.str(r, "CreateTime"),
                "Balance", 0,
                "SelfOrder", 0,
                "JJCount", 0,
                "CourierCompany", Store.str(r, "CourierCompany"),
                "CourierNumber", Store.str(r, "CourierNumber"));
    }

    private static Map<String, Object> listRow(Store st, JsonObject r) {
        Map<String, Object> row = returnFields(st, r);
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonObject p : Store.objs(r, "Products")) {
            products.add(ShopServer.map(
                    "Id", Store.num(p, "OrderProduct_Id"),
                    "OrderMNumber", Store.str(r, "OrderMNumber"),
                    "OrderNumber", Store.str(r, "OrderNumber"),
                    "ProductId", Store.num(p, "ProductId"),
                    "ProductImage", MemberRoutes.fullUrl(Store.str(p, "ProductImage")),
                    "ProductName", Store.str(p, "ProductName"),
                    "ProductStyleId", Store.str(p, "Style_Id"),
                    "Unit", Store.str(p, "Unit"),
                    "Count", Store.num(p, "Count"),
                    "ProductPrice", Store.dbl(p, "ProductSalePrice"),
                    "Price", Store.dbl(p, "ProductAllSalePrice"),
                    "PFCProductS_Id", Store.num(p, "Style_Id"),
                    "ProductSalePrice", Store.dbl(p, "ProductSalePrice")));
        }
        row.put("OrderProductList", products);
        return row;
    }
}
