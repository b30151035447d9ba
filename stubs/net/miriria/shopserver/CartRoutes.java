/*
 * Stand-in for the shop server (NOT the real server): the cart (add, count, list with viable and
 * invalid rows, quantity, delete).
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CartRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // cloudstyleid + num; adds to the user's row of that style when there is one.
        s.route("/api/Cart/AddAppCartModel", req -> {
            int uid = req.userId();
            int styleId = req.getInt("cloudstyleid", 0);
            int num = req.getInt("num", 0);
            JsonObject style = st.style(styleId);
            JsonObject p = st.productOfStyle(styleId);
            if (!Catalog.onSale(p, style)) return ShopServer.error("商品不存在或已下架");
            if (num < 1) return ShopServer.error("请选择购买数量");
            JsonObject row = rowOfStyle(st, uid, styleId);
            int total = num + (row == null ? 0 : Store.num(row, "Num"));
            if (total > Store.num(style, "StockNum")) return ShopServer.error("库存不足了！");
            if (row != null) {
                row.addProperty("Num", total);
            } else {
                row = new JsonObject();
                row.addProperty("Id", st.nextId("Cart"));
                row.addProperty("User_Id", uid);
                row.addProperty("Style_Id", styleId);
                row.addProperty("Num", num);
                row.addProperty("CreateTime", Store.now());
                st.add("Cart", row);
            }
            return ShopServer.okMessage("添加成功", null);
        });

        // Total = the number of rows that can be bought.
        s.route("/api/Cart/GetCarCount", req -> {
            int uid = req.userId();
            int n = 0;
            for (JsonObject row : st.where("Cart", "User_Id", uid)) if (viable(st, row)) n++;
            return ShopServer.ok(ShopServer.map("Total", n));
        });

        s.route("/api/Cart/GetShopCartData", req -> {
            int uid = req.userId();
            List<Object> viable = new ArrayList<>();
            List<Object> invalid = new ArrayList<>();
            for (JsonObject row : st.where("Cart", "User_Id", uid)) {
                if (viable(st, row)) viable.add(cartRow(st, row, uid, true));
                else invalid.add(cartRow(st, row, uid, false));
            }
            return ShopServer.ok(ShopServer.map("Total", viable.size(), "IsMinusStockNum", 0, "IsShowStockNum", 1,
                    "ShoppingCarList", viable, "NoShoppingCarList", invalid));
        });

        // cartid + num; answers the unit price (ladder) for the new quantity.
        s.route("/api/Cart/SetPrice", req -> {
            int uid = req.userId();
            JsonObject row = userRow(st, uid, req.getInt("cartid", 0));
            if (row == null) return ShopServer.error("购物车商品不存在");
            int num = req.getInt("num", 0);
            JsonObject style = st.style(Store.num(row, "Style_Id"));
            if (!viable(st, row)) return ShopServer.error("商品已失效");
            if (num < 1) return ShopServer.error("购买数量不能小于1");
            if (num > Store.num(style, "StockNum")) return ShopServer.error("库存不足了！");
            row.addProperty("Num", num);
            return ShopServer.ok(Catalog.unitPrice(style, num));
        });

        // cartids: comma-separated cart row ids.
        s.route("/api/Cart/DelCarts", req -> {
            int uid = req.userId();
            boolean any = false;
            for (String part : req.get("cartids", "").split(",")) {
                try {
                    JsonObject row = userRow(st, uid, Integer.parseInt(part.trim()));
                    if (row != null) any |= st.remove("Cart", row);
                } catch (NumberFormatException ignored) {
                    // skip
                }
            }
            return ShopServer.ok(any);
        });

        // Deletes one invalid row (cartid).
        s.route("/api/Cart/DelCartModel", req -> {
            int uid = req.userId();
            JsonObject row = userRow(st, uid, req.getInt("cartid", 0));
            return ShopServer.ok(row != null && st.remove("Cart", row));
        });
    }

    static JsonObject userRow(Store st, int uid, int cartId) {
        JsonObject row = st.byId("Cart", cartId);
        return row != null && Store.num(row, "User_Id") == uid ? row : null;
    }

    static JsonObject rowOfStyle(Store st, int uid, int styleId) {
        for (JsonObject row : st.where("Cart", "User_Id", uid)) if (Store.num(row, "Style_Id") == styleId) return row;
        return null;
    }

    /** A row can be bought while its product and style are on sale and in stock. */
    static boolean viable(Store st, JsonObject row) {
        int styleId = Store.num(row, "Style_Id");
        JsonObject style = st.style(styleId);
        return Catalog.onSale(st.productOfStyle(styleId), style) && Store.num(style, "StockNum") > 0;
    }

    /** The user's viable rows among comma-separated cart ids. */
    static List<JsonObject> chosenRows(Store st, int uid, String cartIds) {
        List<JsonObject> rows = new ArrayList<>();
        for (String part : (cartIds == null ? "" : cartIds).split(",")) {
            try {
                JsonObject row = userRow(st, uid, Integer.parseInt(part.trim()));
                if (row != null && viable(st, row) && !rows.contains(row)) rows.add(row);
            } catch (NumberFormatException ignored) {
                // skip
            }
        }
        return rows;
    }

    private static Map<String, Object> cartRow(Store st, JsonObject row, int uid, boolean viable) {
        int styleId = Store.num(row, "Style_Id");
        JsonObject s = st.style(styleId);
        JsonObject p = st.productOfStyle(styleId);
        int num = Store.num(row, "Num");
        double unit = s == null ? 0 : Catalog.unitPrice(s, num);
        double price = Store.dbl(s, "Price");
        return ShopServer.map(
                "Id", Store.num(row, "Id"),
                "Member_Id", 0,
                "User_Id", uid,
                "CloudProduct_Id", Store.num(p, "Id"),
                "CloudProduct_Style_Id", styleId,
                "Product_Id", Store.num(p, "Id"),
                "Product_Style_Id", Store.num(s, "Product_Style_Id"),
                "Num", num,
                "DBState", viable ? 0 : 1,
                "CreateTime", Store.str(row, "CreateTime"),
                "Name", Store.str(p, "ProductName"),
                "Image", Store.str(p, "Image"),
                "MaxNum", Store.num(s, "StockNum"),
                "StyleName", Store.str(s, "StyleName"),
                "NumPriceList", s == null ? new ArrayList<>() : Catalog.numPriceList(s),
                "StylePrice", unit,
                "PriceType", Store.arr(s == null ? new JsonObject() : s, "NumPriceList").size() > 1 ? 1 : 0,
                "IsCollect", Catalog.collected(st, uid, styleId) ? 1 : 0,
                "ShowImgUrl", Store.url(Store.str(p, "Image")),
                "Type", 0,
                // NoShoppingCarListBean.ProductPrice is an int
                "ProductPrice", viable ? (Object) price : (Object) (int) price,
                "Source", Store.num(p, "Yun"),
                "NewPrice", unit,
                "ProductStyleParaList", s == null ? new ArrayList<>() : Catalog.paraList(st, p, s),
                "ProductDiscountList", p == null ? new ArrayList<>() : Catalog.discountList(p),
                "IsYunBuy", Store.num(p, "Yun"),
                "ShowCount", num);
    }
}
