/*
 * Stand-in for the shop server (NOT the real server): confirm order (summary, freight, points),
 * placing the order, the pay answers and pay pages, and the user's invoice details.
 * Payment is billing: every pay answer says unpaid unless a test called ShopServer.markPaid.
 */
package net.miriria.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // The summary of the chosen cart rows (cartids) before the order is placed.
        s.route("/api/order/MakeOrder", req -> {
            JsonObject user = req.user();
            int uid = Store.num(user, "Id");
            List<JsonObject> rows = CartRoutes.chosenRows(st, uid, req.get("cartids"));
            if (rows.isEmpty()) return ShopServer.error("请选择要结算的商品");
            JsonObject shop = st.obj("Shop");
            double total = productTotal(st, rows);
            int count = 0;
            double weight = 0;
            boolean invoice = true;
            List<Object> products = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject style = st.style(Store.num(row, "Style_Id"));
                JsonObject p = st.productOfStyle(Store.num(row, "Style_Id"));
                int num = Store.num(row, "Num");
                count += num;
                weight += Store.dbl(p, "Weight") * num;
                if (Store.num(p, "IsInvoice") != 1) invoice = false;
                products.add(ShopServer.map("ProductImage", Store.url(Store.str(p, "Image")),
                        "ProductName", Store.str(p, "ProductName"), "StyleName", Store.str(style, "StyleName"),
                        "ProductPrice", Catalog.unitPrice(style, num), "Count", num));
            }
            List<Object> peiSong = new ArrayList<>();
            for (JsonObject c : st.list("Couriers")) {
                peiSong.add(ShopServer.map("Id", Store.num(c, "Id"), "Name", Store.str(c, "Name")));
            }
            List<Object> addresses = new ArrayList<>();
            for (JsonObject a : st.where("Addresses", "User_Id", uid)) {
                addresses.add(ShopServer.map("Id", Store.num(a, "Id"), "Name", Store.str(a, "Name"),
                        "Mobile", Store.str(a, "Mobile"), "ProvinceName", Store.str(a, "ProvinceName"),
                        "CityName", Store.str(a, "CityName"), "BoroughName", Store.str(a, "BoroughName"),
                        "Address", Store.str(a, "Address"), "Stat", Store.num(a, "Stat")));
            }
            List<JsonObject> couriers = st.list("Couriers");
            double fee = couriers.isEmpty() ? 0 : courierFee(shop, couriers.get(0), total);
            return ShopServer.ok(ShopServer.map(
                    "TotalCount", count,
                    "TotalWeight", Store.money(weight),
                    "TotalPrice", total,
                    "YhMoney", 0,
                    "UserPoint", Store.num(user, "Point"),
                    "CanUsePoint", canUsePoint(shop, user, total),
                    "CourierPrice", fee,
                    "TaxRate", Store.dbl(shop, "InvoiceBiLi") / 100.0,
                    "IsInvoice", invoice ? 1 : 0,
                    "Flag", "0",
                    "FlagMsg", "",
                    "LsProduct", products,
                    "PeiSong", peiSong,
                    "AllAddress", addresses));
        });

        // Freight for a delivery method (peisongid) and the chosen rows (cartids).
        s.route("/api/order/GetOrderCourier", req -> {
            int uid = req.userId();
            JsonObject courier = st.byId("Couriers", req.getInt("peisongid", 0));
            if (courier == null) return ShopServer.error("请选择配送方式");
            double total = productTotal(st, CartRoutes.chosenRows(st, uid, req.get("cartids")));
            return ShopServer.ok(ShopServer.map("FeePrice", courierFee(st.obj("Shop"), courier, total)));
        });

        // Money value of points (PointBiLi points = 1 yuan); Msg carries it as a decimal string.
        s.route("/api/order/OrderUsePoint", req -> {
            JsonObject user = req.user();
            JsonObject shop = st.obj("Shop");
            int point = req.getInt("point", 0);
            double productTotal = req.getDouble("producttotalprice", 0);
            if (point < 0) return ShopServer.ok(err(1, "积分不能为负数"));
            if (point > Store.num(user, "Point")) return ShopServer.ok(err(1, "积分不足"));
            if (point > canUsePoint(shop, user, productTotal)) {
                return ShopServer.ok(err(1, "最多可用积分：" + canUsePoint(shop, user, productTotal)));
            }
            return ShopServer.ok(err(0, String.format(Locale.ROOT, "%.2f", pointMoney(shop, point))));
        });

        // Places the order from the chosen cart rows, which leave the cart. Msg = OrderMNumber.
        s.route("/api/order/AddOrder", req -> {
            JsonObject user = req.user();
            int uid = Store.num(user, "Id");
            JsonObject shop = st.obj("Shop");
            List<JsonObject> rows = CartRoutes.chosenRows(st, uid, req.get("cartids"));
            if (rows.isEmpty()) return ShopServer.ok(err(1, "请选择要结算的商品"));
            JsonObject address = st.byId("Addresses", req.getInt("addressid", 0));
            if (address == null || Store.num(address, "User_Id") != uid) return ShopServer.ok(err(1, "请选择收货地址"));
            JsonObject courier = st.byId("Couriers", req.getInt("ordercourierid", 0));
            if (courier == null) return ShopServer.ok(err(1, "请选择配送方式"));
            String payType = req.get("paytype", "在线支付");
            if (!payType.equals("在线支付") && !payType.equals("账期支付") && !payType.equals("线下支付")) {
                return ShopServer.ok(err(1, "支付方式不正确"));
            }
            if (payType.equals("账期支付") && !Store.str(user, "PayPassWord").equals(req.get("paypassword", ""))) {
                return ShopServer.ok(err(1, "支付密码不正确"));
            }
            for (JsonObject row : rows) {
                JsonObject style = st.style(Store.num(row, "Style_Id"));
                if (Store.num(row, "Num") > Store.num(style, "StockNum")) {
                    return ShopServer.ok(err(1, Store.str(st.productOfStyle(Store.num(row, "Style_Id")), "ProductName")
                            + " 库存不足"));
                }
            }
            double total = productTotal(st, rows);
            int usePoint = req.getInt("usepoint", 0);
            if (usePoint < 0 || usePoint > canUsePoint(shop, user, total)) return ShopServer.ok(err(1, "积分不足或超出可用范围"));
            double fee = courierFee(shop, courier, total);
            double pointMoney = pointMoney(shop, usePoint);
            int invoiceType = req.getInt("fapiaotype", 0);
            double invoicePrice = invoiceType == 0 ? 0 : Store.money(Store.dbl(shop, "InvoiceBiLi") / 100.0 * total);

            int id = st.nextId("Orders");
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.addProperty("OrderMNumber", "M" + stamp + id);
            o.addProperty("OrderNumber", "D" + stamp + id);
            o.addProperty("User_Id", uid);
            o.addProperty("OrderState", Store.ORDER_UNPAID);
            o.addProperty("Paid", false);
            o.addProperty("CreateTime", Store.now());
            o.addProperty("ShPeopleName", Store.str(address, "Name"));
            o.addProperty("ShTel", Store.str(address, "Mobile"));
            o.addProperty("ShProvince", Store.str(address, "ProvinceName"));
            o.addProperty("ShCity", Store.str(address, "CityName"));
            o.addProperty("ShCounty", Store.str(address, "BoroughName"));
            o.addProperty("ShAddress", Store.str(address, "Address"));
            o.addProperty("ShCode", Store.str(address, "ZipCode"));
            o.addProperty("OrderCourierCom", Store.str(courier, "Name"));
            o.addProperty("OrderCourierType", Store.str(courier, "Type"));
            o.addProperty("CourierPrice", fee);
            o.addProperty("PayType", payType);
            o.addProperty("ProductTotalPrice", total);
            o.addProperty("Point", usePoint);
            o.addProperty("PointMoney", pointMoney);
            o.addProperty("IsInvoice", invoiceType == 0 ? 0 : 1);
            o.addProperty("InvoicePrice", invoicePrice);
            o.addProperty("InvoiceRemark", req.get("fapiaoinfo", ""));
            o.addProperty("OrderPrice", Store.money(total + fee - pointMoney + invoicePrice));
            o.addProperty("OrderRemark", req.get("orderremark", ""));
            if (invoiceType != 0) {
                JsonObject inv = new JsonObject();
                inv.addProperty("Type", invoiceType);
                inv.addProperty("EntityType", req.getInt("fapiaoentitytype", 1));
                for (String k : new String[]{"fapiaoentity1username", "fapiaoentity2dwname", "fapiaoentity2dwsbh",
                        "fapiaoentity2dwaddress", "fapiaoentity2dwtel", "fapiaoentity2dwbank", "fapiaoentity2dwbanknumber",
                        "fapiaoentitymoney", "fapiaoinfo"}) {
                    inv.addProperty(k, req.get(k, ""));
                }
                o.add("Invoice", inv);
            }
            JsonArray products = new JsonArray();
            int count = 0;
            int line = 0;
            for (JsonObject row : rows) {
                int styleId = Store.num(row, "Style_Id");
                JsonObject style = st.style(styleId);
                JsonObject p = st.productOfStyle(styleId);
                int num = Store.num(row, "Num");
                double unit = Catalog.unitPrice(style, num);
                JsonObject op = new JsonObject();
                op.addProperty("Id", id * 10 + (line++));
                op.addProperty("ProductId", Store.num(p, "Id"));
                op.addProperty("Style_Id", styleId);
                op.addProperty("ProductStyleId", String.valueOf(styleId));
                op.addProperty("ProductName", Store.str(p, "ProductName"));
                op.addProperty("StyleName", Store.str(style, "StyleName"));
                op.addProperty("ProductImage", Store.str(p, "Image"));
                op.addProperty("Unit", Store.str(p, "Unit"));
                op.addProperty("Count", num);
                op.addProperty("ProductPrice", unit);
                op.addProperty("Price", Store.money(unit * num));
                products.add(op);
                count += num;
                style.addProperty("StockNum", Store.num(style, "StockNum") - num);
                p.addProperty("Sales", Store.num(p, "Sales") + num);
                st.remove("Cart", row);
            }
            o.addProperty("ProductCount", count);
            o.add("Products", products);
            st.add("Orders", o);
            user.addProperty("Point", Store.num(user, "Point") - usePoint);
            if (usePoint > 0) {
                PointRoutes.record(st, uid, "订单抵扣", "订单" + Store.str(o, "OrderMNumber") + "使用积分", 0, -usePoint);
            }
            System.out.println("[shop-server] order " + Store.str(o, "OrderMNumber") + " placed, " + payType
                    + ", to pay " + Store.dbl(o, "OrderPrice"));
            return ShopServer.ok(err(0, Store.str(o, "OrderMNumber")));
        });

        // Flag 1: the order can be paid (unpaid, not cancelled).
        s.route("/api/order/ShowPayOrder", req -> {
            JsonObject o = userOrder(st, req.userId(), req.get("order_number"));
            if (o == null) return ShopServer.error("订单不存在");
            return ShopServer.ok(ShopServer.map("Flag", payable(o) ? 1 : 0, "OrderPrice", Store.dbl(o, "OrderPrice"),
                    "Order_Number", Store.str(o, "OrderMNumber")));
        });

        // The test pay: succeeds (Msg = order number) only for an order a test marked paid.
        s.route("/api/order/PayOrder", req -> {
            JsonObject o = userOrder(st, req.userId(), req.get("order_number"));
            if (o == null) return ShopServer.error("订单不存在");
            if (paid(o)) return ShopServer.ok(err(0, Store.str(o, "OrderMNumber")));
            if (Store.num(o, "OrderState") == Store.ORDER_CANCELLED) return ShopServer.ok(err(1, "订单已取消"));
            return ShopServer.ok(err(1, "订单未支付"));
        });

        s.route("/api/order/ShowPaySuccess", req -> {
            JsonObject o = userOrder(st, req.userId(), req.get("order_number"));
            if (o == null) return ShopServer.error("订单不存在");
            return ShopServer.ok(ShopServer.map("Flag", paid(o) ? 1 : 0, "Name", Store.str(o, "ShPeopleName"),
                    "Tel", Store.str(o, "ShTel"), "ShProvince", Store.str(o, "ShProvince"), "ShCity", Store.str(o, "ShCity"),
                    "ShCounty", Store.str(o, "ShCounty"), "ShAddress", Store.str(o, "ShAddress"),
                    "OrderPrice", Store.dbl(o, "OrderPrice")));
        });

        // The user's invoice details (Data null when none).
        s.route("/api/fapiao/getdetail", req -> {
            int uid = req.userId();
            for (JsonObject inv : st.where("Invoices", "User_Id", uid)) {
                if (Store.str(inv, "FaPiaoEntity2DWName").isEmpty() && Store.str(inv, "FaPiaoEntity2DWSbh").isEmpty()) continue;
                JsonObject copy = Store.copy(inv);
                copy.remove("User_Id");
                return ShopServer.ok(copy);
            }
            return ShopServer.ok(null);
        });

        // The web pay pages: they show the order and its state; paying happens only through markPaid.
        s.route("/Order/PayOrder", req -> payPage(st, req.get("Order_Number")));
        s.route("/Ysepay/Pay", req -> "XY".equalsIgnoreCase(req.get("OrderType"))
                ? billPayPage(st.byId("Bills", req.getInt("OrderNumber", 0)))
                : payPage(st, req.get("OrderNumber")));
    }

    static Map<String, Object> err(int err, String msg) {
        return ShopServer.map("Err", err, "Msg", msg);
    }

    static boolean paid(JsonObject o) {
        return o.has("Paid") && o.get("Paid").getAsBoolean();
    }

    static boolean payable(JsonObject o) {
        return !paid(o) && Store.num(o, "OrderState") == Store.ORDER_UNPAID;
    }

    static JsonObject userOrder(Store st, int uid, String number) {
        JsonObject o = number == null ? null : st.orderByNumber(number);
        return o != null && Store.num(o, "User_Id") == uid ? o : null;
    }

    static double productTotal(Store st, List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            JsonObject style = st.style(Store.num(row, "Style_Id"));
            int num = Store.num(row, "Num");
            total += Catalog.unitPrice(style, num) * num;
        }
        return Store.money(total);
    }

    /** Courier price; paid delivery is free from FreeCourierPrice on (self pickup is always free). */
    static double courierFee(JsonObject shop, JsonObject courier, double productTotal) {
        double free = Store.dbl(shop, "FreeCourierPrice");
        if (free > 0 && productTotal >= free) return 0;
        return Store.dbl(courier, "Price");
    }

    /** Points usable on an order: the user's points, at most MaxPointRate of the goods total. */
    static int canUsePoint(JsonObject shop, JsonObject user, double productTotal) {
        int cap = (int) Math.floor(productTotal * Store.dbl(shop, "MaxPointRate") * Store.num(shop, "PointBiLi"));
        return Math.max(0, Math.min(Store.num(user, "Point"), cap));
    }

    static double pointMoney(JsonObject shop, int point) {
        int rate = Math.max(1, Store.num(shop, "PointBiLi"));
        return Store.money(point / (double) rate);
    }

    /** Repaying a bill (OrderType XY, OrderNumber = the bill's Id): paid only when its DBState is 1. */
    private static String billPayPage(JsonObject bill) {
        if (bill == null) return Pages.page("在线支付", "<p>账单不存在</p>");
        return Pages.page("在线支付", "<h3>账单还款</h3><p>账单号：" + Pages.esc(Store.str(bill, "PayNumber"))
                + "</p><p>应还金额：￥" + String.format(Locale.ROOT, "%.2f", Store.dbl(bill, "AccountPeriodMoney") + Store.dbl(bill, "Interest"))
                + "</p><p>支付状态：<span id=\"state\">" + (Store.num(bill, "DBState") == 1 ? "已支付" : "未支付") + "</span></p>");
    }

    private static String payPage(Store st, String number) {
        JsonObject o = number == null ? null : st.orderByNumber(number);
        if (o == null) return Pages.page("在线支付", "<p>订单不存在：" + Pages.esc(number) + "</p>");
        String state = paid(o) ? "已支付" : Store.num(o, "OrderState") == Store.ORDER_CANCELLED ? "已取消" : "未支付";
        return Pages.page("在线支付", "<h3>在线支付</h3><p>订单号：<span id=\"order\">" + Pages.esc(Store.str(o, "OrderMNumber"))
                + "</span></p><p>应付金额：￥<span id=\"money\">" + String.format(Locale.ROOT, "%.2f", Store.dbl(o, "OrderPrice"))
                + "</span></p><p>支付状态：<span id=\"state\">" + state + "</span></p>"
                + (paid(o) ? "" : "<p>本订单尚未支付。</p>"));
    }
}
