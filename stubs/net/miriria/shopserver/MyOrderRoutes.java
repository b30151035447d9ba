/*
 * Stand-in for the shop server (NOT the real server): the member's order routes
 * /api/myorder/list, detail, cannel, confirm and /api/order/MakeAgainOrderForPC, over the orders
 * the Store holds ("Orders", state in Store.ORDER_*).
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class MyOrderRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // type: the order tab (0 or absent = all, else a Store.ORDER_* state: 1 unpaid, 2 to ship,
        // 3 to receive, 4 done, 5 cancelled); newest first, paged.
        s.route("/api/myorder/list", req -> {
            int uid = req.userId();
            int type = req.getInt("type", 0);
            List<JsonObject> orders = userOrders(st, uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : orders) {
                if (type == 0 || Store.num(o, "OrderState") == type) rows.add(listRow(st, o));
            }
            return ShopServer.ok(MemberRoutes.page(req, rows, "total", "rows"));
        });

        s.route("/api/myorder/detail", req -> {
            JsonObject o = userOrder(st, req);
            return ShopServer.ok(detail(st, o));
        });

        s.route("/api/myorder/cannel", req -> {
            JsonObject o = userOrder(st, req);
            if (Store.num(o, "OrderState") != Store.ORDER_UNPAID) return ShopServer.error("只有待付款的订单可以取消");
            o.addProperty("OrderState", Store.ORDER_CANCELLED);
            // the goods go back into stock
            for (JsonObject p : Store.objs(o, "Products")) {
                JsonObject style = st.style(Store.num(p, "Style_Id"));
                if (style != null) style.addProperty("StockNum", Store.num(style, "StockNum") + Store.num(p, "Count"));
            }
            // points used on the order go back to the member
            int point = Store.num(o, "Point");
            if (point > 0) {
                JsonObject u = req.user();
                u.addProperty("Point", Store.num(u, "Point") + point);
                PointRoutes.record(st, Store.num(u, "Id"), "订单取消", "订单" + Store.str(o, "OrderMNumber") + "取消退还积分", point, 0);
            }
            return ShopServer.okMessage("订单取消成功", null);
        });

        s.route("/api/myorder/confirm", req -> {
            JsonObject o = userOrder(st, req);
            if (Store.num(o, "OrderState") != Store.ORDER_SHIPPED) return ShopServer.error("只有待收货的订单可以确认收货");
            o.addProperty("OrderState", Store.ORDER_DONE);
            o.addProperty("GetGoodsTime", Store.now());
            return ShopServer.okMessage("确认收货成功", null);
        });

        // The order's rows go back into the cart; Data = their cart ids "3,7" for the confirm screen.
        s.route("/api/order/MakeAgainOrderForPC", req -> {
            JsonObject o = userOrder(st, req);
            int uid = req.userId();
            StringBuilder ids = new StringBuilder();
            for (JsonObject p : Store.objs(o, "Products")) {
                int styleId = Store.num(p, "Style_Id");
                JsonObject style = st.style(styleId);
                JsonObject product = st.productOfStyle(styleId);
                if (style == null || Store.num(style, "DBState") == 1 || Store.num(product, "DBState") == 1) continue;
                JsonObject row = null;
                for (JsonObject c : st.where("Cart", "User_Id", uid)) {
                    if (Store.num(c, "Style_Id") == styleId) row = c;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("User_Id", uid);
                    row.addProperty("Style_Id", styleId);
                    row.addProperty("Num", Store.num(p, "Count"));
                    row.addProperty("CreateTime", Store.now());
                    st.add("Cart", row);
                } else {
                    row.addProperty("Num", Store.num(row, "Num") + Store.num(p, "Count"));
                }
                if (ids.length() > 0) ids.append(',');
                ids.append(Store.num(row, "Id"));
            }
            if (ids.length() == 0) return ShopServer.error("订单中的商品已下架");
            return ShopServer.ok(ids.toString());
        });
    }

    // ---- shared with ReturnRoutes ----

    /** The member's orders, newest first. */
    static List<JsonObject> userOrders(Store st, int uid) {
        List<JsonObject> orders = st.where("Orders", "User_Id", uid);
        Collections.reverse(orders);
        orders.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
        return orders;
    }

    /** The order named by "ordermnumber" (or OrderNumber) of the request's member; answers an error otherwise. */
    static JsonObject userOrder(Store st, ShopServer.Request req) {
        int uid = req.userId();
        JsonObject o = st.orderByNumber(req.get("ordermnumber", ""));
        if (o == null || Store.num(o, "User_Id") != uid) throw new ShopServer.Answer(ShopServer.error("订单不存在"));
        return o;
    }

    static String stateStr(int state) {
        switch (state) {
            case Store.ORDER_UNPAID:
                return "待付款";
            case Store.ORDER_PAID:
                return "待发货";
            case Store.ORDER_SHIPPED:
                return "待收货";
            case Store.ORDER_DONE:
                return "已完成";
            case Store.ORDER_CANCELLED:
                return "已取消";
        }
        return "";
    }

    /** The bean's OrderState code: the app takes 6 as "shipped, awaiting receipt"; the others keep the store's number. */
    static int beanState(int state) {
        return state == Store.ORDER_SHIPPED ? 6 : state;
    }

    static boolean paid(JsonObject o) {
        return o.has("Paid") && o.get("Paid").getAsBoolean();
    }

    static int productCount(JsonObject o) {
        int n = 0;
        for (JsonObject p : Store.objs(o, "Products")) n += Store.num(p, "Count");
        return n;
    }

    static boolean shipped(JsonObject o) {
        int state = Store.num(o, "OrderState");
        return state == Store.ORDER_SHIPPED || state == Store.ORDER_DONE;
    }

    /** Paid orders (to ship, to receive, done) can be returned. */
    static boolean returnable(JsonObject o) {
        int state = Store.num(o, "OrderState");
        return state == Store.ORDER_PAID || state == Store.ORDER_SHIPPED || state == Store.ORDER_DONE;
    }

    /** The order fields shared by the list row and the detail's OrderBean. */
    static Map<String, Object> orderFields(Store st, JsonObject o) {
        int state = Store.num(o, "OrderState");
        boolean paid = paid(o);
        boolean shipped = shipped(o);
        double price = Store.dbl(o, "OrderPrice");
        int count = productCount(o);
        JsonObject u = st.byId("Users", Store.num(o, "User_Id"));
        String shopName = Store.str(st.obj("Shop"), "ShopName");
        return ShopServer.map(
                "Id", Store.num(o, "Id"),
                "OrderMNumber", Store.str(o, "OrderMNumber"),
                "OrderNumber", Store.str(o, "OrderNumber"),
                "OrderName", "",
                "OrderRemark", Store.str(o, "OrderRemark"),
                "ShopId", 1,
                "ShopName", shopName,
                "IsM", 1,
                "UserS_Id", 1,
                "UserSCode", "",
                "UserSName", shopName,
                "UserSRemark", "",
                "UserCG_Id", Store.num(o, "User_Id"),
                "UserCGNumber", Store.str(u, "UserNum"),
                "UserCGRemark", "",
                "UserCGName", Store.str(u, "UserName"),
                "ShProvince", Store.str(o, "ShProvince"),
                "ShCity", Store.str(o, "ShCity"),
                "ShCounty", Store.str(o, "ShCounty"),
                "ShAddress", Store.str(o, "ShAddress"),
                "ShPeopleName", Store.str(o, "ShPeopleName"),
                "ShTel", Store.str(o, "ShTel"),
                "ShCode", Store.str(o, "ShCode"),
                "OrderCourierCom", Store.str(o, "OrderCourierCom"),
                "OrderCourierType", Store.str(o, "OrderCourierType"),
                "PayType", Store.str(o, "PayType"),
                "CourierPrice", Store.dbl(o, "CourierPrice"),
                "ProductTotalAllPrice", Store.dbl(o, "ProductTotalPrice"),
                "ProductTotalPrice", Store.dbl(o, "ProductTotalPrice"),
                "Point", Store.num(o, "Point"),
                "PointMoney", Store.dbl(o, "PointMoney"),
                "InvoicePrice", Store.dbl(o, "InvoicePrice"),
                "YhMoney", Store.dbl(o, "YhMoney"),
                "OrderPrice", price,
                "IsPays", paid ? 1 : 0,
                "PayedPrice", paid ? price : 0,
                "UnPayPrice", paid ? 0 : price,
                "IsDeliverys", shipped ? 1 : 0,
                "ProductCount", count,
                "DProductCount", shipped ? count : 0,
                "IsDeliverysComplete", state == Store.ORDER_DONE ? 1 : 0,
                "IsInvoice", Store.num(o, "IsInvoice"),
                "InvoiceRemark", Store.str(o, "InvoiceRemark"),
                "SState", state,
                "DState", shipped ? 1 : 0,
                "OrderState", beanState(state),
                "PState", paid ? 1 : 0,
                "IsReturn", ReturnRoutes.orderReturns(st, o).isEmpty() ? 0 : 1,
                "IsReturnOver", 0,
                "DBState", 0,
                "CreateTime", Store.str(o, "CreateTime"),
                "GetGoodsTime", Store.str(o, "GetGoodsTime"),
                "ZOrderNumber", Store.str(o, "OrderNumber"),
                "ZProductCount", count,
                "SettlementAllMoney", paid ? price : 0,
                "SelfOrder", 0);
    }

    /** One OrderListBean row: the order, its state texts, the actions it allows and its products. */
    static Map<String, Object> listRow(Store st, JsonObject o) {
        int state = Store.num(o, "OrderState");
        Map<String, Object> row = orderFields(st, o);
        List<Map<String, Object>> ops = new ArrayList<>();
        if (state == Store.ORDER_UNPAID) {
            ops.add(op("支付", 1, "ZhiFu"));
            ops.add(op("取消订单", 2, "QuXiao"));
        }
        if (state == Store.ORDER_SHIPPED) ops.add(op("确认收货", 3, "QueRenShouHuo"));
        if (returnable(o)) ops.add(op("申请退货", 4, "TuiDan"));
        if (state != Store.ORDER_UNPAID) ops.add(op("再次购买", 5, "BuyPro"));
        row.put("PayStateStr", paid(o) ? "已付款" : "未付款");
        row.put("OrederProcess", ShopServer.map("ProcessId", state, "ProcessName", stateStr(state), "OperateList", ops));
        row.put("OrderStateStr", stateStr(state));
        row.put("OrderProductList", products(st, o));
        return row;
    }

    private static Map<String, Object> op(String text, int type, String code) {
        return ShopServer.map("OperateText", text, "OperateType", type, "OperateCode", code);
    }

    /** The order's product rows (OrderProductBean fields). */
    static List<Map<String, Object>> products(Store st, JsonObject o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean shipped = shipped(o);
        for (JsonObject p : Store.objs(o, "Products")) {
            int count = Store.num(p, "Count");
            JsonObject style = st.style(Store.num(p, "Style_Id"));
            rows.add(ShopServer.map(
                    "Id", Store.num(p, "Id"),
                    "PFOrder_Id", Store.num(o, "Id"),
                    "OrderMNumber", Store.str(o, "OrderMNumber"),
                    "OrderNumber", Store.str(o, "OrderNumber"),
                    "UserSCode", "",
                    "ProductId", Store.num(p, "ProductId"),
                    "ProductImage", MemberRoutes.fullUrl(Store.str(p, "ProductImage")),
                    "ProductName", Store.str(p, "ProductName"),
                    "ProductStyleId", Store.str(p, "ProductStyleId"),
                    "Unit", Store.str(p, "Unit"),
                    "Count", count,
                    "DeliveryCount", shipped ? count : 0,
                    "RemainingCount", shipped ? 0 : count,
                    "ProductPrice", Store.dbl(p, "ProductPrice"),
                    "YhMoney", 0,
                    "YhRemark", "",
                    "PPrice", Store.dbl(p, "ProductPrice"),
                    "Price", Store.dbl(p, "Price"),
                    "DBState", 0,
                    "CreateTime", Store.str(o, "CreateTime"),
                    "GivePoint", Store.num(style, "Point") * count,
                    "PFProduct_Id", Store.num(p, "ProductId"),
                    "PFCProduct_Id", Store.num(p, "ProductId"),
                    "PFProductS_Id", Store.num(p, "Style_Id"),
                    "PFCProductS_Id", Store.num(p, "Style_Id"),
                    "SKU", Store.str(style, "SKUCode"),
                    "PrePrice", Store.dbl(p, "ProductPrice"),
                    "cartid", 0));
        }
        return rows;
    }

    /** OrderInfoBean.Data: the order, its products, and the delivery and payment rows its state implies. */
    static Map<String, Object> detail(Store st, JsonObject o) {
        Map<String, Object> order = orderFields(st, o);
        order.put("UserOrderStateStr", stateStr(Store.num(o, "OrderState")));
        List<Object> orderList = new ArrayList<>();
        orderList.add(order);

        List<Map<String, Object>> couriers = new ArrayList<>();
        List<Map<String, Object>> delivered = new ArrayList<>();
        if (shipped(o)) {
            couriers.add(ShopServer.map(
                    "Id", Store.num(o, "Id"),
                    "PFOrder_Id", Store.num(o, "Id"),
                    "OrderNumber", Store.str(o, "OrderNumber"),
                    "IsCourier", 1,
                    "CourierCompany", Store.str(o, "OrderCourierCom"),
                    "CourierNumber", Store.str(o, "CourierNumber"),
                    "CourierType", Store.str(o, "OrderCourierType"),
                    "ShProvince", Store.str(o, "ShProvince"),
                    "ShCity", Store.str(o, "ShCity"),
                    "ShCounty", Store.str(o, "ShCounty"),
                    "ShAddress", Store.str(o, "ShAddress"),
                    "ShPeopleName", Store.str(o, "ShPeopleName"),
                    "ShTel", Store.str(o, "ShTel"),
                    "CreateTime", Store.str(o, "CreateTime")));
            for (JsonObject p : Store.objs(o, "Products")) {
                delivered.add(ShopServer.map(
                        "Id", Store.num(p, "Id"),
                        "PFOrder_Id", Store.num(o, "Id"),
                        "OrderNumber", Store.str(o, "OrderNumber"),
                        "Product_Id", Store.num(p, "ProductId"),
                        "ProductStyleId", Store.str(p, "ProductStyleId"),
                        "ProductImage", MemberRoutes.fullUrl(Store.str(p, "ProductImage")),
                        "ProductName", Store.str(p, "ProductName"),
                        "Unit", Store.str(p, "Unit"),
                        "DCount", Store.num(p, "Count"),
                        "StockNumber", Store.str(o, "OrderNumber"),
                        "DState", 1,
                        "PFCourier_Id", Store.num(o, "Id"),
                        "DBState", 0,
                        "CreateTime", Store.str(o, "CreateTime"),
                        "GetGoodsTime", Store.str(o, "GetGoodsTime")));
            }
        }

        List<Map<String, Object>> payments = new ArrayList<>();
        if (paid(o)) {
            double price = Store.dbl(o, "OrderPrice");
            String time = Store.str(o, "PayTime");
            payments.add(ShopServer.map(
                    "Id", Store.num(o, "Id"),
                    "PFOrder_Id", Store.num(o, "Id"),
                    "OrderMNumber", Store.str(o, "OrderMNumber"),
                    "OrderNumber", Store.str(o, "OrderNumber"),
                    "SerialNumber", "S" + Store.str(o, "OrderNumber"),
                    "PaymentPrice", price,
                    "PayType", Store.str(o, "PayType"),
                    "PayPrice", price,
                    "PState", 1,
                    "PaymentNumber", "P" + Store.str(o, "OrderNumber"),
                    "OrderPrice", price,
                    "UserCG_Id", Store.num(o, "User_Id"),
                    "DBState", 0,
                    "CreateTime", time.isEmpty() ? Store.str(o, "CreateTime") : time));
        }

        return ShopServer.map(
                "Order", orderList,
                "Courier", couriers,
                "OrderProduct", products(st, o),
                "OrderPayment", payments,
                "OrderOperaterecord", new ArrayList<>(),
                "OrderFj", new ArrayList<>(),
                "OrderDiscount", new ArrayList<>(),
                "OrderDiscountProduct", new ArrayList<>(),
                "OrderDProduct", delivered);
    }
}
