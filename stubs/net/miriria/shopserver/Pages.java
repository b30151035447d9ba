/*
 * Stand-in for the shop server (NOT the real server): small helpers for the plain HTML pages and
 * for paging lists.
 */
package net.miriria.shopserver;

import java.util.ArrayList;
import java.util.List;

public class Pages {

    /** A small HTML page. */
    public static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    public static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Page pageIndex (1-based) of size pageSize of a list. */
    public static <T> List<T> slice(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
