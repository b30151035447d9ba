/*
 * Stand-in for the shop server (NOT the real server): the cloud catalogue ("proyun": list,
 * filters, detail, detail page). Cloud products are the Products with Yun = 1.
 */
package net.miriria.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CloudRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/api/proyun/index", req -> {
            int uid = req.userId();
            List<Catalog.Item> items = Catalog.search(st, 1, req.getInt("classid", 0), req.getInt("brandid", 0),
                    req.get("keywords"), req.get("parastr"), -1, false);
            return ShopServer.ok(ShopServer.map("Total", items.size(), "Rows", Catalog.pageRows(st, items, req, uid)));
        });

        // The filter choices of a class: its level-1 class tree, the brands and the filter groups
        // that occur among the cloud products of the class.
        s.route("/api/proyun/filter", req -> {
            req.user();
            int classId = req.getInt("classid", 0);
            JsonObject selected = st.byId("Classes", classId);
            List<Object> tree = new ArrayList<>();
            for (JsonObject c1 : ProductRoutes.children(st, 0)) {
                if (selected != null && !Catalog.inClass(st, Store.num(c1, "Id"), classId)) continue;
                List<Object> l2 = new ArrayList<>();
                for (JsonObject c2 : ProductRoutes.children(st, Store.num(c1, "Id"))) {
                    List<Object> l3 = new ArrayList<>();
                    for (JsonObject c3 : ProductRoutes.children(st, Store.num(c2, "Id"))) {
                        l3.add(ShopServer.map("Id", Store.num(c3, "Id"), "Name", Store.str(c3, "Name"),
                                "ParentId", Store.num(c3, "ParentId"), "check", Store.num(c3, "Id") == classId));
                    }
                    l2.add(ShopServer.map("Id", Store.num(c2, "Id"), "Name", Store.str(c2, "Name"),
                            "ParentId", Store.num(c2, "ParentId"), "Children", l3));
                }
                tree.add(ShopServer.map("Id", Store.num(c1, "Id"), "Name", Store.str(c1, "Name"), "Children", l2));
            }
            List<Object> brands = new ArrayList<>();
            for (JsonObject b : ProductRoutes.brandsIn(st, 1, classId)) {
                brands.add(ShopServer.map("Id", Store.num(b, "Id"), "Name", Store.str(b, "Name"),
                        "Letter", Store.str(b, "Letter"), "check", false));
            }
            List<Object> filters = new ArrayList<>();
            for (JsonObject g : filterGroups(st, classId)) {
                filters.add(ShopServer.map("Id", Store.num(g, "Id"), "Name", Store.str(g, "Name"),
                        "ProductFilterList", filterValues(st, g, classId, false)));
            }
            // No class chosen (classid 0): the selection is "all classes".
            Map<String, Object> selectClass = selected == null ? ShopServer.map("Id", 0, "Name", "全部分类")
                    : ShopServer.map("Id", classId, "Name", Store.str(selected, "Name"));
            return ShopServer.ok(ShopServer.map("SelectClass", selectClass, "ClassList", tree, "BrandList", brands,
                    "FilterList", filters));
        });

        s.route("/api/proyun/info", req -> {
            int uid = req.userId();
            int styleId = req.getInt("cloudstyleid", 0);
            JsonObject style = st.style(styleId);
            JsonObject p = st.productOfStyle(styleId);
            if (!Catalog.onSale(p, style)) return ShopServer.error("商品不存在或已下架");
            Map<String, Object> m = Catalog.info(st, p, style, uid);
            m.put("FilterList", Catalog.filterPairs(st, style));
            // The detail lists the ladder from the highest tier down (the page turns it round to
            // show it, lowest first, and the spec dialog reads it that way).
            List<Object> ladder = Catalog.numPriceList(style);
            ladder.sort(Comparator.comparingInt(t -> -(Integer) ((Map<?, ?>) t).get("MinNum")));
            m.put("NumPriceList", ladder);
            return ShopServer.ok(m);
        });

        s.route("/Proyun/Infoapp", req -> Catalog.infoPage(st, req.getInt("StyleId", 0)));
    }

    /** Filter values occurring among the on-sale cloud styles of the class subtree. */
    private static Set<Integer> usedValues(Store st, int classId) {
        Set<Integer> used = new LinkedHashSet<>();
        for (Catalog.Item i : Catalog.search(st, 1, classId, 0, null, null, -1, false)) {
            for (JsonElement e : Store.arr(i.style, "FilterIds")) used.add(e.getAsInt());
        }
        return used;
    }

    /** Filter groups with at least one value used in the class subtree, in display order. */
    static List<JsonObject> filterGroups(Store st, int classId) {
        Set<Integer> used = usedValues(st, classId);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject f : st.list("Filters")) {
            if (Store.num(f, "Lv") != 1) continue;
            for (JsonObject v : st.where("Filters", "ParentId", Store.num(f, "Id"))) {
                if (used.contains(Store.num(v, "Id"))) {
                    groups.add(f);
                    break;
                }
            }
        }
        groups.sort(Comparator.comparingInt(f -> Store.num(f, "DisplayOrder")));
        return groups;
    }

    /** The used values of a group; full rows (class tree shortcuts) or {Id, ParentId, Name, check}. */
    static List<Object> filterValues(Store st, JsonObject group, int classId, boolean full) {
        Set<Integer> used = usedValues(st, classId);
        List<JsonObject> values = st.where("Filters", "ParentId", Store.num(group, "Id"));
        values.sort(Comparator.comparingInt(f -> Store.num(f, "DisplayOrder")));
        List<Object> l = new ArrayList<>();
        for (JsonObject v : values) {
            if (!used.contains(Store.num(v, "Id"))) continue;
            if (full) {
                l.add(ProductRoutes.filterRow(v, classId));
            } else {
                l.add(ShopServer.map("Id", Store.num(v, "Id"), "ParentId", Store.num(v, "ParentId"),
                        "Name", Store.str(v, "Name"), "check", false));
            }
        }
        return l;
    }
}
