/*
 * Part of the backend stand-in (see BackendServer): my orders, order detail, cancel, receipt, reviews, refunds, shop card.
 *
 * Tables: orders (one row per order, its goods lines inside it), refunds (a refund record per order), refund_causes
 * (the labels of refund causes), stores (the shop cards). Reviews go into the shop's comments table.
 * An order row: {id, uid, order_id, status (0 unpaid, 1 paid, 2 shipped, 3 finished, -1 cancelled), pay_total,
 * amount, is_pj, qx_status (0 none, 1 asked, 2 agreed, 3 refused), is_qx (1: a paid order may be cancelled), kno,
 * createtime, name, mobile, address, xiaoji, yunfei, ziti_code, order_type (1 express, 2 pickup), kuaidi,
 * goods: [{id, gid, title, image, price, amount, guige}]}. Shipping and finishing happen on the seller's side, which
 * is not part of the app: seeded rows stand for them.
 */
package server;

import static server.BackendServer.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        s.route("/yonghu/order/order", p -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : where(s.table("orders"), "uid", p.get("uid"))) {
                if ("-1".equals(p.get("status")) || str(o.get("status")).equals(p.get("status"))) rows.add(o);
            }
            rows.sort(Comparator.comparingInt((Map<String, Object> o) -> num(o.get("id"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : pageOf(rows, p.get("page"), PAGE_SIZE)) out.add(view(s, o));
            return ok(row("order", out, "next", next(rows, p.get("page"), PAGE_SIZE)));
        });
        s.route("/yonghu/order/order_detail", p -> {
            Map<String, Object> o = order(s, p);
            return o == null ? fail("订单不存在") : ok(row("order", view(s, o)));
        });
        // an unpaid order is cancelled at once
        s.route("/yonghu/order/order_del", p -> {
            Map<String, Object> o = order(s, p);
            if (o == null) return fail("订单不存在");
            if (num(o.get("status")) != 0) return fail("该订单不能取消");
            o.put("status", -1);
            for (Map<String, Object> line : lines(o)) { // the stock goes back
                Map<String, Object> g = find(s.table("goods"), "id", str(line.get("gid")));
                if (g != null) g.put("num", num(g.get("num")) + num(line.get("amount")));
            }
            return ok("订单已取消", "");
        });
        // a paid order gets a cancel request (and a refund record) that the seller answers
        s.route("/yonghu/order/order_quxiao", p -> {
            Map<String, Object> o = order(s, p);
            if (o == null) return fail("订单不存在");
            if (num(o.get("qx_status")) != 0) return fail("已申请取消订单，请勿重复申请");
            if (num(o.get("status")) != 1 || num(o.get("is_qx")) != 1) return fail("该订单不能取消");
            o.put("qx_status", 1);
            List<Map<String, Object>> refunds = s.table("refunds");
            refunds.add(row("id", nextId(refunds), "oid", o.get("id"), "uid", o.get("uid"), "order_id", o.get("order_id"),
                    "money", str(o.get("pay_total")), "yue", "0", "cause", "取消订单", "status", "1",
                    "createtime", String.valueOf(System.currentTimeMillis() / 1000), "bh_cause", "", "fhtime", "", "mer_mobile", ""));
            return ok("已申请取消订单，请等待商家审核", "");
        });
        s.route("/yonghu/order/order_shou", p -> {
            Map<String, Object> o = order(s, p);
            if (o == null) return fail("订单不存在");
            if (num(o.get("status")) != 2) return fail("该订单不能确认收货");
            o.put("status", 3);
            o.put("is_pj", 0);
            return ok("已确认收货", "");
        });
        // the goods lines of a finished order to review: their ids head each review the app sends back
        s.route("/yonghu/order/order_ping", p -> {
            Map<String, Object> o = order(s, p);
            if (o == null) return fail("订单不存在");
            if (num(o.get("status")) != 3) return fail("订单未完成，不能评价");
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> g : lines(o)) goods.add(row("id", lineId(o, g), "gid", g.get("gid")));
            return ok(row("goods", goods));
        });
        // content: one review a goods line, "lineId|||gid|||text|||score|||img$img", joined by "&&"
        s.route("/yonghu/order/order_comments", p -> {
            Map<String, Object> o = order(s, p);
            if (o == null) return fail("订单不存在");
            if (num(o.get("status")) != 3) return fail("订单未完成，不能评价");
            if (num(o.get("is_pj")) == 1) return fail("该订单已评价");
            String content = p.get("content") == null ? "" : p.get("content");
            List<Map<String, Object>> reviews = new ArrayList<>();
            List<Map<String, Object>> comments = s.table("comments");
            int id = nextId(comments);
            for (String one : content.split("&&")) {
                String[] f = one.split("\\|\\|\\|", -1);
                if (f.length < 4 || f[2].trim().isEmpty()) return fail("评价内容不能为空");
                Map<String, Object> line = null;
                for (Map<String, Object> g : lines(o)) if (lineId(o, g).equals(f[0]) && str(g.get("gid")).equals(f[1])) line = g;
                if (line == null) return fail("评价的商品不在该订单中");
                List<String> images = new ArrayList<>();
                if (f.length > 4) for (String img : f[4].split("\\$")) if (!img.isEmpty()) images.add(img);
                reviews.add(row("id", id++, "gid", num(f[1]), "uid", num(p.get("uid")), "order_id", num(o.get("id")),
                        "content", f[2], "xingji", num(f[3]), "images", images,
                        "createtime", System.currentTimeMillis() / 1000));
            }
            comments.addAll(reviews);
            o.put("is_pj", 1);
            return ok("评论成功", "");
        });
        s.route("/yonghu/order/th_cause", p -> ok(row("label", s.table("refund_causes"))));
        s.route("/yonghu/order/tuikuan_detail", p -> {
            Map<String, Object> o = order(s, p);
            Map<String, Object> r = o == null ? null : find(s.table("refunds"), "oid", str(o.get("id")));
            return r == null ? fail("暂无退款记录") : ok(row("tukuan", r));
        });
        s.route("/yonghu/user/fenxiang", p -> {
            Map<String, Object> st = find(s.table("stores"), "uid", p.get("uid"));
            return st == null ? fail("您还没有小店") : ok(row("store", st));
        });
        s.route("/yonghu/goods/fenxiang", p -> {
            Map<String, Object> st = find(s.table("stores"), "id", p.get("mid"));
            return st == null ? fail("店铺不存在") : ok(row("store", st));
        });
    }

    /** The asking user's order with the id sent (null if none). */
    private static Map<String, Object> order(BackendServer s, Map<String, String> p) {
        Map<String, Object> o = find(s.table("orders"), "id", p.get("id"));
        return o != null && str(o.get("uid")).equals(p.get("uid")) ? o : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object g = o.get("goods");
        return g instanceof List ? (List<Map<String, Object>>) g : new ArrayList<>();
    }

    /** A goods line's own id, or order id and line number when the line has none. */
    private static String lineId(Map<String, Object> o, Map<String, Object> line) {
        String id = str(line.get("id"));
        return id.isEmpty() ? str(o.get("id")) + "0" + (lines(o).indexOf(line) + 1) : id;
    }

    /** An order as the app's beans read it; its goods lines take title and image from the goods table when it has them. */
    private static Map<String, Object> view(BackendServer s, Map<String, Object> o) {
        Map<String, Object> out = row();
        out.putAll(o);
        List<Object> goods = new ArrayList<>();
        int amount = 0;
        for (Map<String, Object> line : lines(o)) {
            Map<String, Object> g = find(s.table("goods"), "id", str(line.get("gid")));
            goods.add(row("id", lineId(o, line), "gid", line.get("gid"), "amount", line.get("amount"),
                    "price", pick(line.get("price"), g == null ? null : g.get("price")),
                    "image", pick(g == null ? null : g.get("image"), line.get("image")),
                    "title", pick(g == null ? null : g.get("title"), line.get("title")),
                    "guige", str(line.get("guige"))));
            amount += num(line.get("amount"));
        }
        out.put("goods", goods);
        if (str(o.get("amount")).isEmpty()) out.put("amount", amount);
        for (String k : new String[]{"is_pj", "qx_status", "is_qx", "order_type"}) if (str(o.get(k)).isEmpty()) out.put(k, 0);
        return out;
    }

    private static String pick(Object first, Object second) {
        return first instanceof List || str(first).isEmpty() ? str(second) : str(first);
    }
}
