/*
 * Stand-in for the shop server (NOT the real server): catalogue helpers shared by the product,
 * cloud product, cart, order and collection routes (search, ladder prices, answer rows).
 */
package net.miriria.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Catalog {

    /** A product with one of its styles (one sale unit = one list row). */
    public static class Item {
        public final JsonObject product;
        public final JsonObject style;

        Item(JsonObject product, JsonObject style) {
            this.product = product;
            this.style = style;
        }
    }

    /** On sale: neither the product nor the style is off the shelf. */
    public static boolean onSale(JsonObject product, JsonObject style) {
        return product != null && style != null && Store.num(product, "DBState") == 0 && Store.num(style, "DBState") == 0;
    }

    /** Unit price for a quantity: the ladder tier with the largest MinNum not above num, else the style price. */
    public static double unitPrice(JsonObject style, int num) {
        double price = Store.dbl(style, "Price");
        int best = 0;
        for (JsonObject tier : Store.objs(style, "NumPriceList")) {
            int min = Store.num(tier, "MinNum");
            if (min <= num && min >= best) {
                best = min;
                price = Store.dbl(tier, "Price");
            }
        }
        return price;
    }

    public static boolean collected(Store st, int uid, int styleId) {
        for (JsonObject c : st.where("Collects", "User_Id", uid)) if (Store.num(c, "Style_Id") == styleId) return true;
        return false;
    }

    /** True when classId is the product's class or one of its ancestors (0 = every class). */
    public static boolean inClass(Store st, int classId, int productClassId) {
        if (classId == 0) return true;
        JsonObject c = st.byId("Classes", productClassId);
        for (int guard = 0; c != null && guard < 10; guard++) {
            if (Store.num(c, "Id") == classId) return true;
            c = st.byId("Classes", Store.num(c, "ParentId"));
        }
        return false;
    }

    public static String className(Store st, int classId) {
        return Store.str(st.byId("Classes", classId), "Name");
    }

    public static String brandName(Store st, int brandId) {
        return Store.str(st.byId("Brands", brandId), "Name");
    }

    /**
     * The catalogue rows (yun 0: shop catalogue, 1: cloud catalogue) narrowed by class subtree,
     * brand, keywords, filter values ("group_value|group_value": values of one group are
     * alternatives, groups must all match), stock; tag 2 orders newest first, tag 3 keeps
     * promotions only; otherwise products keep their order.
     */
    public static List<Item> search(Store st, int yun, int classId, int brandId, String keywords, String paraStr,
                                    int tag, boolean inStockOnly) {
        Map<Integer, Set<Integer>> wanted = new HashMap<>();
        if (paraStr != null && !paraStr.isEmpty()) {
            for (String pair : paraStr.split("\\|")) {
                String[] gv = pair.split("_");
                if (gv.length != 2) continue;
                try {
                    wanted.computeIfAbsent(Integer.parseInt(gv[0].trim()), k -> new HashSet<>()).add(Integer.parseInt(gv[1].trim()));
                } catch (NumberFormatException ignored) {
                    // not a filter pair
                }
            }
        }
        String kw = keywords == null ? "" : keywords.trim().toLowerCase(Locale.ROOT);
        List<Item> items = new ArrayList<>();
        for (JsonObject p : st.list("Products")) {
            if (Store.num(p, "Yun") != yun) continue;
            if (!inClass(st, classId, Store.num(p, "Class_Id"))) continue;
            if (brandId != 0 && Store.num(p, "Brand_Id") != brandId) continue;
            if (tag == 3 && Store.arr(p, "Discounts").size() == 0) continue;
            for (JsonObject s : Store.objs(p, "Styles")) {
                if (!onSale(p, s)) continue;
                if (inStockOnly && Store.num(s, "StockNum") <= 0) continue;
                if (!kw.isEmpty()) {
                    String text = (Store.str(p, "ProductName") + " " + Store.str(p, "SubTitle") + " " + Store.str(s, "StyleName")
                            + " " + brandName(st, Store.num(p, "Brand_Id")) + " " + className(st, Store.num(p, "Class_Id")))
                            .toLowerCase(Locale.ROOT);
                    boolean all = true;
                    for (String word : kw.split("\\s+")) if (!text.contains(word)) all = false;
                    if (!all) continue;
                }
                if (!matchesFilters(st, s, wanted)) continue;
                items.add(new Item(p, s));
            }
        }
        if (tag == 2) {
            items.sort((a, b) -> Store.str(b.product, "CreateTime").compareTo(Store.str(a.product, "CreateTime")));
        }
        return items;
    }

    private static boolean matchesFilters(Store st, JsonObject style, Map<Integer, Set<Integer>> wanted) {
        Set<Integer> has = new HashSet<>();
        for (JsonElement e : Store.arr(style, "FilterIds")) has.add(e.getAsInt());
        for (Map.Entry<Integer, Set<Integer>> group : wanted.entrySet()) {
            boolean any = false;
            for (int v : group.getValue()) if (has.contains(v)) any = true;
            if (!any) return false;
        }
        return true;
    }

    public static List<Object> numPriceList(JsonObject style) {
        List<Object> l = new ArrayList<>();
        for (JsonObject t : Store.objs(style, "NumPriceList")) {
            l.add(ShopServer.map("Id", Store.num(t, "Id"), "CloudProductStyle_Id", Store.num(style, "Id"),
                    "MinNum", Store.num(t, "MinNum"), "Price", Store.dbl(t, "Price"),
                    "DefaultPrice", String.valueOf(Store.dbl(t, "Price")), "DBState", 0, "Type", 0));
        }
        return l;
    }

    public static List<Object> discountList(JsonObject product) {
        List<Object> l = new ArrayList<>();
        for (JsonObject d : Store.objs(product, "Discounts")) l.add(Store.copy(d));
        return l;
    }

    /** The style's filter values as ProductStyleParaList rows. */
    public static List<Object> paraList(Store st, JsonObject product, JsonObject style) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.arr(style, "FilterIds")) {
            JsonObject v = st.byId("Filters", e.getAsInt());
            if (v == null) continue;
            l.add(ShopServer.map("Id", Store.num(style, "Id") * 100 + Store.num(v, "Id"), "Product_Id", Store.num(product, "Id"),
                    "Style_Id", Store.num(style, "Id"), "Para_Id", Store.num(v, "ParentId"), "ParaValue_Id", Store.num(v, "Id"),
                    "Ico", "", "ShowIco", "", "ParaName", Store.str(v, "Name")));
        }
        return l;
    }

    /** The style's filter values as {Name: group, Key: value} rows (cloud product info). */
    public static List<Object> filterPairs(Store st, JsonObject style) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.arr(style, "FilterIds")) {
            JsonObject v = st.byId("Filters", e.getAsInt());
            if (v == null) continue;
            JsonObject g = st.byId("Filters", Store.num(v, "ParentId"));
            l.add(ShopServer.map("Name", Store.str(g, "Name"), "Key", Store.str(v, "Name")));
        }
        return l;
    }

    public static String stockText(JsonObject style) {
        int n = Store.num(style, "StockNum");
        return n > 0 ? "库存" + n : "无货";
    }

    /** The page of the found items that the request asks for (pageindex, pagesize), as list rows. */
    public static List<Object> pageRows(Store st, List<Item> items, ShopServer.Request req, int uid) {
        List<Object> rows = new ArrayList<>();
        for (Item i : Pages.slice(items, req.getInt("pageindex", 1), req.getInt("pagesize", 10))) {
            rows.add(listRow(st, i.product, i.style, uid));
        }
        return rows;
    }

    /** A catalogue list row (ProductListBean.CloudProductListBean / cloud list rows / collections). */
    public static Map<String, Object> listRow(Store st, JsonObject p, JsonObject s, int uid) {
        int stock = Store.num(s, "StockNum");
        Map<String, Object> m = ShopServer.map(
                "Id", Store.num(s, "Id"),
                "Product_Style_Id", Store.num(s, "Product_Style_Id"),
                "Product_Id", Store.num(p, "Id"),
                "Image", Store.str(p, "Image"),
                "ShowImage", Store.url(Store.str(p, "Image")),
                "SubTitle", Store.str(p, "SubTitle"),
                "SKUCode", Store.str(s, "SKUCode"),
                "Cost", 0,
                "Weigth", Store.dbl(p, "Weight"),
                "Price", Store.dbl(s, "Price"),
                "MarketPrice", Store.dbl(s, "MarketPrice"),
                "StockNum", stock,
                "BarCode", null,
                "ProductName", Store.str(p, "ProductName"),
                "StyleName", Store.str(s, "StyleName"),
                "PImage", Store.str(p, "Image"),
                "Unit", Store.str(p, "Unit"),
                "PriceType", Store.arr(s, "NumPriceList").size() > 1 ? 1 : 0,
                "IsCollect", collected(st, uid, Store.num(s, "Id")) ? 1 : 0,
                "Point", Store.num(s, "Point"),
                "UsableNum", stock,
                "IsMinusStockNum", 0,
                "IsShowStockNum", 1,
                "ShowProductStockText", stockText(s));
        m.put("NumPriceList", numPriceList(s));
        m.put("ProductDiscountList", discountList(p));
        m.put("ProductStyleParaList", paraList(st, p, s));
        return m;
    }

    /** Product detail (ProductInfoBean.DataBean; the cloud info adds FilterList). */
    public static Map<String, Object> info(Store st, JsonObject p, JsonObject s, int uid) {
        Map<String, Object> m = listRow(st, p, s, uid);
        m.put("CloudProduct_Style_Id", Store.num(s, "Id"));
        m.put("Details", Store.str(p, "Details"));
        m.put("SImage", null);
        m.put("CollectState", m.get("IsCollect"));
        m.put("IsInvoice", Store.num(p, "IsInvoice"));
        m.put("TaxRate", Store.num(p, "TaxRate"));
        m.put("Member_Id", 0);
        m.put("Class_Id", Store.num(p, "Class_Id"));
        m.put("Brand_Id", Store.num(p, "Brand_Id"));
        m.put("ClassName", className(st, Store.num(p, "Class_Id")));
        m.put("BrandName", brandName(st, Store.num(p, "Brand_Id")));
        List<Object> images = new ArrayList<>();
        int order = 0;
        for (JsonElement e : Store.arr(p, "Images")) {
            order++;
            images.add(ShopServer.map("Id", Store.num(p, "Id") * 100 + order, "Product_Id", Store.num(p, "Id"),
                    "Product_Style_Id", Store.num(s, "Product_Style_Id"), "ImgUrl", e.getAsString(),
                    "ShowImgUrl", Store.url(e.getAsString()), "ImgId", null, "DisplayOrder", order, "DBState", 0));
        }
        m.put("ImageList", images);
        return m;
    }

    /** The detail web page of a style (/product/infoapp, /Proyun/Infoapp): details and pictures. */
    public static String infoPage(Store st, int styleId) {
        JsonObject s = st.style(styleId);
        JsonObject p = st.productOfStyle(styleId);
        if (!onSale(p, s)) return Pages.page("商品详情", "<p>商品不存在或已下架</p>");
        StringBuilder urls = new StringBuilder();
        for (JsonElement e : Store.arr(p, "Images")) {
            if (urls.length() > 0) urls.append(',');
            urls.append(Store.url(e.getAsString()));
        }
        StringBuilder body = new StringBuilder();
        body.append("<h3>").append(Pages.esc(Store.str(p, "ProductName"))).append("</h3>");
        body.append("<div>").append(Store.str(p, "Details")).append("</div>");
        for (JsonElement e : Store.arr(p, "Images")) {
            String u = Store.url(e.getAsString());
            String album = ShopServer.GSON.toJson(ShopServer.map("urls", urls.toString(), "current", u));
            body.append("<p><img style=\"max-width:100%\" src=\"").append(Pages.esc(u))
                    .append("\" onclick=\"window.Device &amp;&amp; Device.showImage(this.getAttribute('data-album'))\" data-album=\"")
                    .append(Pages.esc(album)).append("\"></p>");
        }
        return Pages.page(Store.str(p, "ProductName"), body.toString());
    }
}
