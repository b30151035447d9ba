/*
 * Stand-in for the shop server (NOT the real server): shop catalogue (list, classes, brands,
 * detail, detail page), the class tree of the category page, and collecting products.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ProductRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/api/product/index", req -> {
            int uid = req.userId();
            List<Catalog.Item> items = Catalog.search(st, 0, req.getInt("classid", 0), req.getInt("brandid", 0),
                    req.get("keywords"), null, req.getInt("tag", -1), req.getInt("isstock", 0) == 1);
            return ShopServer.ok(ShopServer.map("Total", items.size(), "CloudProductList", Catalog.pageRows(st, items, req, uid)));
        });

        // The class tree (level 1 > level 2 > level 3) for the product list's filter dialog.
        s.route("/api/product/classlist", req -> {
            req.user();
            List<Object> tree = new ArrayList<>();
            for (JsonObject c1 : children(st, 0)) {
                List<Object> l2 = new ArrayList<>();
                for (JsonObject c2 : children(st, Store.num(c1, "Id"))) {
                    List<Object> l3 = new ArrayList<>();
                    for (JsonObject c3 : children(st, Store.num(c2, "Id"))) {
                        l3.add(ShopServer.map("Id", Store.num(c3, "Id"), "Name", Store.str(c3, "Name"), "check", false));
                    }
                    l2.add(ShopServer.map("Id", Store.num(c2, "Id"), "Name", Store.str(c2, "Name"), "ChildClassList", l3));
                }
                tree.add(ShopServer.map("Id", Store.num(c1, "Id"), "Name", Store.str(c1, "Name"), "ChildClassList", l2));
            }
            return ShopServer.ok(tree);
        });

        // Brands that have shop-catalogue products in the class (subtree).
        s.route("/api/product/brandlist", req -> {
            req.user();
            List<Object> l = new ArrayList<>();
            for (JsonObject b : brandsIn(st, 0, req.getInt("classid", 0))) {
                l.add(ShopServer.map("Id", Store.num(b, "Id"), "Name", Store.str(b, "Name"), "letter", Store.str(b, "Letter")));
            }
            return ShopServer.ok(l);
        });

        s.route("/api/product/info", req -> {
            int uid = req.userId();
            int styleId = req.getInt("cloudstyleid", 0);
            JsonObject style = st.style(styleId);
            JsonObject p = st.productOfStyle(styleId);
            if (!Catalog.onSale(p, style)) return ShopServer.error("商品不存在或已下架");
            Map<String, Object> m = Catalog.info(st, p, style, uid);
            // The detail lists the ladder from the highest tier down (the page turns it round to
            // show it, lowest first, and the spec dialog reads it that way), as the cloud detail.
            List<Object> ladder = Catalog.numPriceList(style);
            ladder.sort(Comparator.comparingInt(t -> -(Integer) ((Map<?, ?>) t).get("MinNum")));
            m.put("NumPriceList", ladder);
            return ShopServer.ok(m);
        });

        s.route("/product/infoapp", req -> Catalog.infoPage(st, req.getInt("CloudStyleId", 0)));

        // The category page: one entry per level-1 class with its level-2 classes (DataType 0, with
        // their level-3 children) and the filter groups of its products as shortcuts (DataType 1).
        s.route("/api/proyun/classlv3", req -> {
            req.user();
            List<Object> cats = new ArrayList<>();
            for (JsonObject c1 : children(st, 0)) {
                int id1 = Store.num(c1, "Id");
                List<Object> first = new ArrayList<>();
                List<Object> second = new ArrayList<>();
                for (JsonObject c2 : children(st, id1)) {
                    first.add(classRow(c2));
                    List<Object> third = new ArrayList<>();
                    for (JsonObject c3 : children(st, Store.num(c2, "Id"))) third.add(classRow(c3));
                    second.add(ShopServer.map("DataType", 0, "Class", classRow(c2), "Filter", null,
                            "ClassList_Third", third, "FilterList", new ArrayList<>(), "ClassList_Son", new ArrayList<>()));
                }
                for (JsonObject g : CloudRoutes.filterGroups(st, id1)) {
                    second.add(ShopServer.map("DataType", 1, "Class", null, "Filter", filterRow(g, id1),
                            "ClassList_Third", new ArrayList<>(), "FilterList", CloudRoutes.filterValues(st, g, id1, true),
                            "ClassList_Son", new ArrayList<>()));
                }
                Map<String, Object> category = ShopServer.map("Id", id1, "Name", Store.str(c1, "Name"),
                        "Image", Store.url(Store.str(c1, "Image")), "Details", "", "DisplayOrder", Store.num(c1, "DisplayOrder"),
                        "CreateTime", Store.str(c1, "CreateTime"), "DBState", 0, "check", false);
                cats.add(ShopServer.map("Category", category, "ClassList_First", first, "ClassList_Second", second,
                        "ProductList", new ArrayList<>()));
            }
            return ShopServer.ok(ShopServer.map("ListCategory", cats));
        });

        // cloudstyleidstr: comma-separated style ids; changetype 1 toggles each, 0 only adds.
        s.route("/api/Product/ProductCollect", req -> {
            int uid = req.userId();
            boolean toggle = req.getInt("changetype", 0) == 1;
            String ids = req.get("cloudstyleidstr", "");
            boolean any = false;
            for (String part : ids.split(",")) {
                int styleId;
                try {
                    styleId = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                JsonObject p = st.productOfStyle(styleId);
                if (p == null) continue;
                any = true;
                JsonObject existing = null;
                for (JsonObject c : st.where("Collects", "User_Id", uid)) if (Store.num(c, "Style_Id") == styleId) existing = c;
                if (existing != null) {
                    if (toggle) st.remove("Collects", existing);
                } else {
                    JsonObject c = new JsonObject();
                    c.addProperty("Id", st.nextId("Collects"));
                    c.addProperty("User_Id", uid);
                    c.addProperty("Product_Id", Store.num(p, "Id"));
                    c.addProperty("Style_Id", styleId);
                    c.addProperty("CreateTime", Store.now());
                    st.add("Collects", c);
                }
            }
            return any ? ShopServer.ok(true) : ShopServer.error("商品不存在");
        });
    }

    /** Classes under a parent (0 = level 1), in display order. */
    static List<JsonObject> children(Store st, int parentId) {
        List<JsonObject> l = st.where("Classes", "ParentId", parentId);
        l.sort(Comparator.comparingInt(c -> Store.num(c, "DisplayOrder")));
        return l;
    }

    /** Brands having on-sale products of the catalogue (yun) in the class subtree. */
    static List<JsonObject> brandsIn(Store st, int yun, int classId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Catalog.Item i : Catalog.search(st, yun, classId, 0, null, null, -1, false)) ids.add(Store.num(i.product, "Brand_Id"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : st.list("Brands")) if (ids.contains(Store.num(b, "Id"))) l.add(b);
        l.sort(Comparator.comparing(b -> Store.str(b, "Letter")));
        return l;
    }

    static Map<String, Object> classRow(JsonObject c) {
        return ShopServer.map("Id", Store.num(c, "Id"), "Member_Id", 0, "Name", Store.str(c, "Name"),
                "ParentId", Store.num(c, "ParentId"), "Lv", Store.num(c, "Lv"), "Image", Store.str(c, "Image"),
                "ShowImage", Store.url(Store.str(c, "Image")), "Details", null, "DisplayOrder", Store.num(c, "DisplayOrder"),
                "CreateTime", Store.str(c, "CreateTime"), "DBState", 0, "ParentIdStr", String.valueOf(Store.num(c, "ParentId")),
                "CheckFlg", null, "DisFlg", null, "IsLastClass", null, "DefaultClass", 0, "ClassLevel", Store.num(c, "Lv"),
                "OldId", 0, "ChildClassList", null, "IsParent", Store.num(c, "Lv") < 3 ? 1 : 0);
    }

    static Map<String, Object> filterRow(JsonObject f, int classId) {
        return ShopServer.map("Id", Store.num(f, "Id"), "Member_Id", 0, "Class_Id", classId, "ParentId", Store.num(f, "ParentId"),
                "Name", Store.str(f, "Name"), "FilterVal", null, "Lv", Store.num(f, "Lv"), "DisplayOrder", Store.num(f, "DisplayOrder"),
                "DBState", 0, "FGroupName", null, "Image", "", "ShowImage", "", "ProductFilterList", null);
    }
}
