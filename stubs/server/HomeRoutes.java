/*
 * Part of the backend stand-in (see BackendServer): home page, sign-in, notices, search, categories, promotion zones, videos, system messages.
 */
package server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class HomeRoutes {
    /** Points one daily sign-in adds. */
    static final int SIGN_POINTS = 10;
    static final int GOODS_PAGE = 6;
    static final int NEWS_PAGE = 5;
    /** Where a notice's page is served (the notices' WebActivity and the system messages' WebView). */
    static final String NEWS_PAGE_PATH = "/tkd/article/news/id/";

    static void register(BackendServer s) {
        s.route("/yonghu/index/index", p -> index(s, p));
        s.route("/yonghu/index/sign", p -> sign(s, p));

        // notices and system messages: news rows go to users (type 1) or staff (type 2), to one
        // account (uid) or to all (uid 0); who read or deleted a row is kept on it as "type:uid" keys
        s.route("/yonghu/news/lists", p -> newsList(s, p));
        s.route("/yonghu/news/newsDetail", p -> {
            Map<String, Object> n = visibleNews(s, "1", p.get("uid"), p.get("newsid"));
            if (n == null) return fail("消息不存在");
            n.put("read", add(n.get("read"), "1:" + p.get("uid")));
            return ok("");
        });
        s.route("/yonghu/news/news_detail", p -> {
            String type = p.getOrDefault("type", "1");
            Map<String, Object> n = visibleNews(s, type, p.get("uid"), p.get("id"));
            if (n == null) return fail("消息不存在");
            n.put("read", add(n.get("read"), type + ":" + p.get("uid")));
            return ok(row("news", row("id", n.get("id"), "title", n.get("title"), "createtime", str(n.get("createtime")),
                    "url", FILE_HOST + NEWS_PAGE_PATH + str(n.get("id")) + ".html")));
        });
        s.route("/yonghu/user/delNews", p -> {
            // the app sends no account type here: the message's own type tells it
            Map<String, Object> n = find(s.table("news"), "id", p.get("id"));
            String type = n == null ? "" : str(n.get("type"));
            if (visibleNews(s, type, p.get("uid"), p.get("id")) == null) return fail("消息不存在");
            n.put("deleted", add(n.get("deleted"), type + ":" + p.get("uid")));
            return ok("删除成功", "");
        });
        s.page(NEWS_PAGE_PATH, path -> {
            Map<String, Object> n = find(s.table("news"), "id", path.substring(NEWS_PAGE_PATH.length()).replace(".html", ""));
            return n == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + str(n.get("title")) + "</title></head><body><h3>"
                    + str(n.get("title")) + "</h3>" + str(n.get("content")) + "</body></html>";
        });

        // goods lists
        s.route("/yonghu/index/search_goods", p -> search(s, p, null));
        s.route("/yonghu/goods/store_goods", p -> search(s, p, p.get("mid")));
        s.route("/yonghu/goods/cate", p -> {
            List<Map<String, Object>> cate = new ArrayList<>();
            for (Map<String, Object> c : sorted(where(s.table("cates"), "pid", String.valueOf(num(p.get("pid")))), "id", false)) {
                cate.add(row("id", c.get("id"), "title", c.get("title"), "image", str(c.get("image"))));
            }
            return ok(row("cate", cate));
        });
        s.route("/yonghu/goods/lists", p -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : s.table("goods")) {
                if (num(p.get("cid")) > 0 && num(g.get("cid")) != num(p.get("cid"))) continue;
                if (p.get("cid2") != null && num(g.get("cid2")) != num(p.get("cid2"))) continue;
                goods.add(g);
            }
            String type = p.getOrDefault("type", "0");
            goods = "1".equals(type) ? sorted(goods, "sales", true) : "2".equals(type) ? sorted(goods, "price", true)
                    : "3".equals(type) ? sorted(goods, "price", false) : sorted(goods, "id", false);
            return goodsPage(goods, p.get("page"));
        });
        s.route("/yonghu/index/tejia", p -> goodsPage(sorted(where(s.table("goods"), "is_tejia", "1"), "id", false), p.get("page")));
        s.route("/yonghu/index/miaosha", p -> goodsPage(sorted(where(s.table("goods"), "is_miaosha", "1"), "id", false), p.get("page")));
        s.route("/yonghu/index/tuijian", p -> goodsPage(sorted(where(s.table("goods"), "is_tuijian", "1"), "id", false), p.get("page")));

        // company videos
        s.route("/yonghu/fengcai/lists", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : sorted(s.table("videos"), "createtime", true)) {
                out.add(row("id", v.get("id"), "title", v.get("title"), "image", str(v.get("image")), "video", v.get("video")));
            }
            return ok(row("fengcai", out));
        });
    }

    // ---- home page and sign-in ----

    private static Map<String, Object> index(BackendServer s, Map<String, String> p) {
        Map<String, Object> u = find(s.table("users"), "id", p.get("uid"));
        List<Map<String, Object>> advert = new ArrayList<>();
        for (Map<String, Object> a : sorted(s.table("adverts"), "sort", false)) {
            advert.add(row("image", a.get("image"), "is_tz", a.get("is_tz"), "h5", str(a.get("h5"))));
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : sorted(where(s.table("goods"), "is_hot", "1"), "sales", true)) goods.add(goodsItem(g));
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> n : visibleNews(s, "1", p.get("uid"))) {
            if (news.size() < 5) news.add(row("id", n.get("id"), "title", n.get("title")));
        }
        String birthday = u == null ? "" : str(u.get("shengri"));
        boolean isBirthday = birthday.length() >= 5 && birthday.endsWith(LocalDate.now().toString().substring(4));
        Map<String, Object> user = row("is_sign", signedToday(s, p.get("uid")) ? 1 : 0, "is_shengri", isBirthday ? 1 : 0,
                "name", u == null ? "" : str(u.get("nickname")));
        return ok(row("advert", advert, "goods", goods, "news", news, "user", user));
    }

    private static boolean signedToday(BackendServer s, String uid) {
        return find(where(s.table("signs"), "uid", uid), "date", LocalDate.now().toString()) != null;
    }

    private static Map<String, Object> sign(BackendServer s, Map<String, String> p) {
        Map<String, Object> u = find(s.table("users"), "id", p.get("uid"));
        if (u == null) return fail("请先登录");
        if (signedToday(s, p.get("uid"))) return fail("您今天已签到过了");
        List<Map<String, Object>> signs = s.table("signs");
        signs.add(row("id", nextId(signs), "uid", p.get("uid"), "date", LocalDate.now().toString(), "jifen", SIGN_POINTS));
        int total = num(u.get("jifen")) + SIGN_POINTS;
        u.put("jifen", total);
        return ok("签到成功", row("jifen", String.valueOf(SIGN_POINTS), "user_jifen", String.valueOf(total)));
    }

    // ---- notices ----

    /** The news rows one account (type 1 user / 2 staff, uid) may see, newest first. */
    private static List<Map<String, Object>> visibleNews(BackendServer s, String type, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : where(s.table("news"), "type", type)) {
            if (num(n.get("uid")) != 0 && !str(n.get("uid")).equals(uid)) continue;
            if (list(str(n.get("deleted"))).contains(type + ":" + uid)) continue;
            out.add(n);
        }
        return sorted(out, "createtime", true);
    }

    private static Map<String, Object> visibleNews(BackendServer s, String type, String uid, String id) {
        return find(visibleNews(s, type, uid), "id", id);
    }

    private static Map<String, Object> newsList(BackendServer s, Map<String, String> p) {
        String type = p.getOrDefault("type", "1");
        String status = p.getOrDefault("status", "0"); // 0 all, 1 read, 2 unread
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : visibleNews(s, type, p.get("uid"))) {
            boolean read = list(str(n.get("read"))).contains(type + ":" + p.get("uid"));
            if ("1".equals(status) && !read || "2".equals(status) && read) continue;
            rows.add(row("id", n.get("id"), "title", n.get("title"), "miaoshu", str(n.get("miaoshu")),
                    "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(n.get("createtime")) * 1000L)),
                    "status", read ? "1" : "0"));
        }
        return ok(row("news", pageOf(rows, p.get("page"), NEWS_PAGE), "next", next(rows, p.get("page"), NEWS_PAGE)));
    }

    private static String add(Object csv, String key) {
        List<String> keys = list(str(csv));
        if (!keys.contains(key)) keys.add(key);
        return String.join(",", keys);
    }

    // ---- goods ----

    /** Search by title (type 1 sales, 2 price, 3 time; status "0" high to low, "1" low to high), in one store if mid. */
    private static Map<String, Object> search(BackendServer s, Map<String, String> p, String mid) {
        String keyword = p.getOrDefault("keyword", "").toLowerCase();
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods")) {
            if (mid != null && !str(g.get("mid")).equals(mid)) continue;
            if (str(g.get("title")).toLowerCase().contains(keyword)) goods.add(g);
        }
        String type = p.getOrDefault("type", "1");
        goods = sorted(goods, "2".equals(type) ? "price" : "3".equals(type) ? "createtime" : "sales", !"1".equals(p.get("status")));
        Map<String, Object> out = goodsData(goods, p.get("page"));
        List<Map<String, Object>> tuijian = new ArrayList<>();
        for (Map<String, Object> g : sorted(where(s.table("goods"), "is_tuijian", "1"), "sales", true)) {
            if (mid == null || str(g.get("mid")).equals(mid)) tuijian.add(goodsItem(g));
        }
        out.put("tuijian", tuijian);
        return ok(out);
    }

    private static Map<String, Object> goodsPage(List<Map<String, Object>> goods, String page) {
        return ok(goodsData(goods, page));
    }

    private static Map<String, Object> goodsData(List<Map<String, Object>> goods, String page) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> g : pageOf(goods, page, GOODS_PAGE)) items.add(goodsItem(g));
        return row("goods", items, "next", num(next(goods, page, GOODS_PAGE)));
    }

    private static Map<String, Object> goodsItem(Map<String, Object> g) {
        return row("id", g.get("id"), "title", g.get("title"), "image", str(g.get("image")), "price", str(g.get("price")),
                "old_price", str(g.get("old_price")), "sales", str(g.get("sales")), "num", g.get("num"));
    }

    /** Rows ordered by a numeric field (prices with decimals too), ties by id. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String key, boolean desc) {
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> dbl(r.get(key)));
        if (desc) by = by.reversed();
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(by.thenComparingInt(r -> num(r.get("id"))));
        return out;
    }

    private static double dbl(Object v) {
        try {
            return Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
