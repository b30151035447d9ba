/*
 * Stand-in for the shop server (NOT the real server): the member's product collection
 * /api/UserCenter/GetCollectForPage and DelCollectByIds, over the store's "Collects" records that
 * /api/Product/ProductCollect adds. A row's Id is the collected style's Id (what the product
 * screen opens and what the delete call sends back).
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CollectRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        // newest first, paged
        s.route("/api/UserCenter/GetCollectForPage", req -> {
            List<JsonObject> collects = st.where("Collects", "User_Id", req.userId());
            collects.sort((a, b) -> Store.str(b, "CreateTime").compareTo(Store.str(a, "CreateTime")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : collects) {
                int styleId = Store.num(c, "Style_Id");
                JsonObject style = st.style(styleId);
                JsonObject product = st.productOfStyle(styleId);
                if (style == null) continue;
                List<Map<String, Object>> ladder = new ArrayList<>();
                for (JsonObject n : Store.objs(style, "NumPriceList")) {
                    ladder.add(ShopServer.map("MinNum", Store.num(n, "MinNum"), "Price", Store.dbl(n, "Price"),
                            "CloudProductStyle_Id", styleId));
                }
                rows.add(ShopServer.map(
                        "Id", styleId,
                        "Product_Style_Id", Store.num(style, "Product_Style_Id"),
                        "ProductName", Store.str(product, "ProductName"),
                        "ShowImage", MemberRoutes.fullUrl(Store.str(product, "Image")),
                        "Unit", Store.str(product, "Unit"),
                        "Price", Store.dbl(style, "Price"),
                        "StockNum", Store.num(style, "StockNum"),
                        "ProductDiscountList", Store.arr(product, "Discounts"),
                        "NumPriceList", ladder.isEmpty() ? null : ladder));
            }
            return ShopServer.ok(MemberRoutes.page(req, rows, "Total", "Rows"));
        });

        // ids[]: style ids of the rows to drop
        s.route("/api/UserCenter/DelCollectByIds", req -> {
            int uid = req.userId();
            Set<String> ids = new HashSet<>(req.all("ids[]"));
            ids.remove("");
            if (ids.isEmpty()) return ShopServer.error("请选择要删除的商品");
            int removed = 0;
            for (JsonObject c : st.where("Collects", "User_Id", uid)) {
                if (ids.contains(Store.str(c, "Style_Id"))) {
                    st.remove("Collects", c);
                    removed++;
                }
            }
            if (removed == 0) return ShopServer.error("收藏的商品不存在");
            return ShopServer.okMessage("删除成功", null);
        });
    }
}
