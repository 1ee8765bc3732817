/*
 * Part of the backend stand-in (see BackendServer): goods detail, reviews, cart, buying, addresses, coupons.
 * Tables: specs (spec groups per goods id: gid, title, gg_value[]), comments (gid, uid, content, xingji,
 * images[], createtime), carts (uid, gid, amount, guige), addresses (uid, name, mobile, sheng, shi, xian,
 * address, is_default), coupons (money, total, etime, uids[] that claimed it). Reads goods and users; /goods/buy
 * inserts into orders and takes the bought amounts off the goods' stock (num).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

/**
 * Registers the shop handlers on a BackendServer, reading and changing its row tables directly:
 * the goods detail and its reviews, cart edits checked against stock, order confirmation and
 * buying, addresses with one default per user, and coupon claims.
 */
class ShopRoutes {
    /** Reviews a page. */
    static final int COMMENT_PAGE = 5;
    /** Where the goods detail pages are served (the WebView's url and the share link). */
    static final String GOODS_PAGE = "/yonghu/goods/content/";

    static void register(BackendServer s) {
        s.route("/yonghu/goods/detail", p -> detail(s, p));
        s.route("/yonghu/goods/comments", p -> {
            List<Map<String, Object>> all = comments(s, p.get("gid"));
            return ok(row("next", next(all, p.get("page"), COMMENT_PAGE), "comments", pageOf(all, p.get("page"), COMMENT_PAGE)));
        });
        s.page(GOODS_PAGE, path -> {
            Map<String, Object> g = find(s.table("goods"), "id", path.substring(GOODS_PAGE.length()));
            return g == null ? null : "<html><body><h3>" + str(g.get("title")) + "</h3><p>" + str(g.get("content")) + "</p></body></html>";
        });

        s.route("/yonghu/goods/cart", p -> addToCart(s, p));
        s.route("/yonghu/goods/cart_lists", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where(s.table("carts"), "uid", p.get("uid"))) {
                Map<String, Object> g = find(s.table("goods"), "id", str(c.get("gid")));
                if (g == null) continue;
                out.add(row("id", c.get("id"), "gid", c.get("gid"), "title", g.get("title"), "guige", c.get("guige"),
                        "price", money(price(g)), "amount", c.get("amount"), "num", g.get("num"), "image", g.get("image")));
            }
            return ok(row("cart", out));
        });
        s.route("/yonghu/goods/cart_amount", p -> {
            Map<String, Object> c = cartRow(s, p.get("uid"), p.get("cart_id"));
            if (c == null) return fail("购物车商品不存在");
            Map<String, Object> g = find(s.table("goods"), "id", str(c.get("gid")));
            int amount = num(c.get("amount")) + ("-1".equals(p.get("type")) ? -1 : 1);
            if (amount < 1) return fail("不能再少了");
            if (g == null || amount + inCart(s, p.get("uid"), g, c) > num(g.get("num"))) return fail("数量已达上限");
            c.put("amount", amount);
            return ok("修改成功", row("amount", amount));
        });
        s.route("/yonghu/goods/cart_del", p -> {
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : list(p.get("cart_id"))) {
                Map<String, Object> c = cartRow(s, p.get("uid"), id);
                if (c != null) gone.add(c);
            }
            if (gone.isEmpty()) return fail("请选择要删除的商品");
            s.table("carts").removeAll(gone);
            return ok("删除成功", "");
        });

        s.route("/yonghu/goods/order", p -> {
            Object items = items(s, p);
            if (items instanceof String) return fail((String) items);
            return ok("确认订单", confirm(s, p.get("uid"), cast(items)));
        });
        s.route("/yonghu/goods/buy", p -> buy(s, p));
        s.route("/yonghu/goods/order_zhifu", p -> {
            Map<String, Object> o = unpaid(s, p);
            return o == null ? fail("订单不存在或已支付") : ok(row("order_id", o.get("order_id"), "order_money", money(o.get("pay_total"))));
        });
        s.route("/yonghu/goods/orderpay", p -> {
            Map<String, Object> o = unpaid(s, p);
            return o == null ? fail("订单不存在或已支付") : ok(row("pay", payInfo(o, p.get("type"))));
        });

        s.route("/yonghu/user/address", p -> ok(where(s.table("addresses"), "uid", p.get("uid"))));
        s.route("/yonghu/user/moren_address", p -> {
            Map<String, Object> a = addressRow(s, p.get("uid"), p.get("addressid"));
            if (a == null) return fail("地址不存在");
            makeDefault(s, a);
            return ok("设置成功", "");
        });
        s.route("/yonghu/user/del_address", p -> {
            Map<String, Object> a = addressRow(s, p.get("uid"), p.get("addressid"));
            if (a == null) return fail("地址不存在");
            s.table("addresses").remove(a);
            return ok("删除成功", "");
        });
        s.route("/yonghu/user/submit_address", p -> {
            for (String k : new String[]{"name", "mobile", "sheng", "shi", "xian", "address"}) {
                if (str(p.get(k)).trim().isEmpty()) return fail("请填写完整的收货信息");
            }
            if (num(p.get("uid")) == 0) return fail("请先登录");
            List<Map<String, Object>> rows = s.table("addresses");
            Map<String, Object> a;
            if (num(p.get("id")) != 0) {
                a = addressRow(s, p.get("uid"), p.get("id"));
                if (a == null) return fail("地址不存在");
            } else {
                a = row("id", nextId(rows), "uid", num(p.get("uid")), "is_default", 0);
                rows.add(a);
            }
            for (String k : new String[]{"name", "mobile", "sheng", "shi", "xian", "address"}) a.put(k, p.get(k).trim());
            if ("1".equals(p.get("is_default")) || where(rows, "uid", p.get("uid")).size() == 1) makeDefault(s, a);
            else a.put("is_default", 0);
            return ok("保存成功", row("id", a.get("id")));
        });

        s.route("/yonghu/goods/lingqu", p -> {
            Map<String, Object> c = find(s.table("coupons"), "id", p.get("yid"));
            if (c == null) return fail("优惠券不存在");
            if (num(p.get("uid")) == 0) return fail("请先登录");
            if (num(c.get("etime")) < System.currentTimeMillis() / 1000) return fail("优惠券已过期");
            List<Object> uids = uids(c);
            if (uids.contains(p.get("uid"))) return fail("您已领取过该优惠券");
            uids.add(p.get("uid"));
            return ok("领取成功", "");
        });
    }

    // ---- goods detail ----

    private static Map<String, Object> detail(BackendServer s, Map<String, String> p) {
        Map<String, Object> g = find(s.table("goods"), "id", p.get("id"));
        if (g == null) return fail("商品不存在");
        List<Map<String, Object>> specs = where(s.table("specs"), "gid", str(g.get("id")));
        List<Map<String, Object>> guige = new ArrayList<>();
        for (Map<String, Object> spec : specs) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (Object v : (List<?>) spec.get("gg_value")) values.add(row("title", v));
            guige.add(row("title", spec.get("title"), "gg_value", values));
        }
        int cartCount = 0;
        for (Map<String, Object> c : where(s.table("carts"), "uid", p.get("uid"))) cartCount += num(c.get("amount"));
        List<Object> images = new ArrayList<>();
        if (g.get("images") instanceof List) images.addAll((List<?>) g.get("images"));
        if (images.isEmpty()) images.add(g.get("image"));
        List<Object> canshu = g.get("canshu") instanceof List ? (List<Object>) g.get("canshu") : new ArrayList<>();
        List<Map<String, Object>> comments = comments(s, str(g.get("id")));
        String page = FILE_HOST + GOODS_PAGE + str(g.get("id"));
        return ok(row("goods", row("id", g.get("id"), "title", g.get("title"), "price", money(price(g)),
                        "old_price", money(num2(g.get("old_price"))), "num", g.get("num"), "sales", str(g.get("sales")),
                        "is_can", canshu.isEmpty() ? 0 : 1, "is_gg", specs.isEmpty() ? 0 : 1),
                "tel", str(g.get("tel")), "canshu", canshu, "guige", guige, "cart_count", cartCount, "images", images,
                "url", page, "fx_url", page, "comment", comments.subList(0, Math.min(2, comments.size())),
                "comments_count", comments.size()));
    }

    /** A goods' reviews, newest first, with the reviewer's name and avatar from users. */
    private static List<Map<String, Object>> comments(BackendServer s, String gid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : where(s.table("comments"), "gid", gid)) {
            Map<String, Object> u = find(s.table("users"), "id", str(c.get("uid")));
            out.add(row("user_avatar", u == null ? "" : str(u.get("avatar")), "user_nickname", u == null ? "" : str(u.get("nickname")),
                    "content", c.get("content"), "createtime", c.get("createtime"), "xingji", str(c.get("xingji")),
                    "images", c.get("images") instanceof List ? c.get("images") : new ArrayList<>()));
        }
        out.sort((a, b) -> Long.compare(num(b.get("createtime")), num(a.get("createtime"))));
        return out;
    }

    // ---- cart ----

    private static Map<String, Object> addToCart(BackendServer s, Map<String, String> p) {
        if (num(p.get("uid")) == 0) return fail("请先登录");
        Map<String, Object> g = find(s.table("goods"), "id", p.get("gid"));
        if (g == null) return fail("商品不存在");
        String guige = specOf(s, g, p.get("guige"));
        if (guige == null) return fail("请选择规格");
        int amount = num(p.get("amount"));
        if (amount < 1) return fail("数量不能小于1");
        Map<String, Object> same = null;
        for (Map<String, Object> c : where(s.table("carts"), "uid", p.get("uid"))) {
            if (str(c.get("gid")).equals(str(g.get("id"))) && str(c.get("guige")).equals(guige)) same = c;
        }
        if (amount + inCart(s, p.get("uid"), g, null) > num(g.get("num"))) return fail("库存不足");
        int total = amount + (same == null ? 0 : num(same.get("amount")));
        if (same != null) {
            same.put("amount", total);
        } else {
            s.table("carts").add(row("id", nextId(s.table("carts")), "uid", num(p.get("uid")), "gid", num(g.get("id")),
                    "amount", amount, "guige", guige));
        }
        return ok("加入购物车成功", "");
    }

    /** The chosen spec as stored ("0" for goods without specs), or null when not one value of every group is chosen. */
    private static String specOf(BackendServer s, Map<String, Object> g, String chosen) {
        List<Map<String, Object>> specs = where(s.table("specs"), "gid", str(g.get("id")));
        if (specs.isEmpty()) return "0";
        List<String> picked = list(chosen);
        if (picked.size() != specs.size()) return null;
        for (int i = 0; i < specs.size(); i++) {
            if (!((List<?>) specs.get(i).get("gg_value")).contains(picked.get(i))) return null;
        }
        return String.join(",", picked);
    }

    /** How many of goods g the user's cart holds over all its specs, leaving out the line except. */
    private static int inCart(BackendServer s, String uid, Map<String, Object> g, Map<String, Object> except) {
        int sum = 0;
        for (Map<String, Object> c : where(s.table("carts"), "uid", uid)) {
            if (c != except && str(c.get("gid")).equals(str(g.get("id")))) sum += num(c.get("amount"));
        }
        return sum;
    }

    private static Map<String, Object> cartRow(BackendServer s, String uid, String id) {
        Map<String, Object> c = find(s.table("carts"), "id", id);
        return c != null && str(c.get("uid")).equals(uid) ? c : null;
    }

    // ---- ordering ----

    /** The lines an order request names, each {goods row, amount, guige, cart row or null}, or the reason it can't be ordered. */
    private static Object items(BackendServer s, Map<String, String> p) {
        if (num(p.get("uid")) == 0) return "请先登录";
        List<Object[]> out = new ArrayList<>();
        if (num(p.get("cart_id")) != 0 || str(p.get("cart_id")).contains(",")) {
            for (String id : list(p.get("cart_id"))) {
                Map<String, Object> c = cartRow(s, p.get("uid"), id);
                if (c == null) return "购物车商品不存在";
                Map<String, Object> g = find(s.table("goods"), "id", str(c.get("gid")));
                if (g == null) return "商品不存在";
                out.add(new Object[]{g, num(c.get("amount")), str(c.get("guige")), c});
            }
            if (out.isEmpty()) return "请选择商品";
        } else {
            Map<String, Object> g = find(s.table("goods"), "id", p.get("gid"));
            if (g == null) return "商品不存在";
            String guige = specOf(s, g, p.get("guige"));
            if (guige == null) return "请选择规格";
            out.add(new Object[]{g, num(p.get("amount")), guige, null});
        }
        for (Object[] line : out) {
            if ((int) line[1] < 1) return "数量不能小于1";
            int sum = 0;
            for (Object[] other : out) if (other[0] == line[0]) sum += (int) other[1];
            if (sum > num(((Map<?, ?>) line[0]).get("num"))) return str(((Map<?, ?>) line[0]).get("title")) + " 库存不足";
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object[]> cast(Object o) {
        return (List<Object[]>) o;
    }

    /** What the order screens show before submitting: lines, the user's default address, freight and totals. */
    private static Map<String, Object> confirm(BackendServer s, String uid, List<Object[]> lines) {
        List<Map<String, Object>> goods = new ArrayList<>();
        double goodsMoney = 0, yunfei = 0, jsYunfei = 0;
        int count = 0;
        for (Object[] line : lines) {
            Map<String, Object> g = (Map<String, Object>) line[0];
            int amount = (int) line[1];
            goods.add(row("id", g.get("id"), "title", g.get("title"), "guige", line[2], "price", money(price(g)),
                    "amount", amount, "image", g.get("image")));
            goodsMoney += price(g) * amount;
            count += amount;
            yunfei = Math.max(yunfei, num2(g.get("yunfei")));
            jsYunfei = Math.max(jsYunfei, num2(g.get("js_yunfei")));
        }
        Map<String, Object> a = defaultAddress(s, uid);
        return row("address", a == null ? null : addressOut(a), "goods", goods, "goods_money", money(goodsMoney),
                "total_yunfei", money(yunfei), "total_money", money(goodsMoney + yunfei), "goods_count", count,
                "order", list1(row("goods", goods, "mer", row("yunfei", money(yunfei), "js_yunfei", money(jsYunfei)))));
    }

    private static Map<String, Object> buy(BackendServer s, Map<String, String> p) {
        Object items = items(s, p);
        if (items instanceof String) return fail((String) items);
        List<Object[]> lines = cast(items);
        Map<String, Object> a = addressRow(s, p.get("uid"), p.get("aid"));
        if (a == null) return fail("请选择收货地址");
        Map<String, Object> c = confirm(s, p.get("uid"), lines);
        boolean ziti = "1".equals(p.get("ziti"));
        double goodsMoney = num2(c.get("goods_money"));
        Map<?, ?> mer = (Map<?, ?>) ((List<Map<String, Object>>) c.get("order")).get(0).get("mer");
        double yunfei = ziti ? 0 : num2(str(p.get("yunfei")).endsWith(",2") ? mer.get("js_yunfei") : mer.get("yunfei"));
        double discount = 0;
        Map<String, Object> coupon = find(s.table("coupons"), "id", p.get("yid"));
        if (coupon != null && uids(coupon).contains(p.get("uid")) && goodsMoney >= num2(coupon.get("total"))
                && num(coupon.get("etime")) >= System.currentTimeMillis() / 1000) {
            discount = num2(coupon.get("money"));
        }
        double total = Math.max(0, goodsMoney + yunfei - discount);
        // A wallet payment (paytype 4) is always refused with an insufficient-balance message, and
        // no balance is ever read, so no order can be paid from a wallet here.
        if ("4".equals(p.get("paytype"))) return fail("钱包余额不足，订单未支付");

        List<Map<String, Object>> orders = s.table("orders");
        int id = nextId(orders);
        Date now = new Date();
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", id);
        List<Map<String, Object>> goods = new ArrayList<>();
        int count = 0;
        for (Object[] line : lines) {
            Map<String, Object> g = (Map<String, Object>) line[0];
            int amount = (int) line[1];
            goods.add(row("gid", g.get("id"), "amount", amount, "price", money(price(g)), "image", g.get("image"),
                    "title", g.get("title"), "guige", line[2]));
            count += amount;
            g.put("num", num(g.get("num")) - amount);
            if (line[3] != null) s.table("carts").remove(line[3]);
        }
        if (discount > 0) uids(coupon).remove(p.get("uid"));
        Map<String, Object> order = row("id", id, "order_id", orderNo, "uid", num(p.get("uid")), "status", 0,
                "pay_total", money(total), "xiaoji", money(goodsMoney), "yunfei", money(yunfei), "amount", count,
                "goods", goods, "name", a.get("name"), "mobile", a.get("mobile"),
                "address", str(a.get("sheng")) + str(a.get("shi")) + str(a.get("xian")) + str(a.get("address")),
                "aid", a.get("id"), "beizhu", str(p.get("beizhu")), "order_type", ziti ? 2 : 1,
                "ziti_code", ziti ? String.format("%06d", (id * 7919) % 1000000) : "", "kuaidi", "", "kno", "",
                "is_pj", 0, "qx_status", 0, "is_qx", 0, "yid", discount > 0 ? num(p.get("yid")) : 0,
                "createtime", now.getTime() / 1000);
        orders.add(order);
        Map<String, Object> out = row("order_id", orderNo, "id", id, "order_money", money(total));
        if (p.containsKey("paytype")) out.put("pay", payInfo(order, p.get("paytype")));
        return ok("下单成功", out);
    }

    /** The user's unpaid order named by order_id (its number). */
    private static Map<String, Object> unpaid(BackendServer s, Map<String, String> p) {
        Map<String, Object> o = find(s.table("orders"), "order_id", p.get("order_id"));
        return o != null && str(o.get("uid")).equals(p.get("uid")) && num(o.get("status")) == 0 ? o : null;
    }

    /** What the payment SDKs are handed: WeChat (type 1) pay parameters, otherwise an Alipay order string. Neither can pay here. */
    private static Object payInfo(Map<String, Object> o, String type) {
        String no = str(o.get("order_id"));
        if ("1".equals(type)) {
            // The WeChat parameters are fixed strings, with the prepay id made from the order
            // number, so WeChat's SDK cannot complete a payment with them. A real merchant server
            // gets the prepay id from WeChat Pay and signs these fields.
            return row("appid", "wx-standin", "partnerid", "standin", "prepayid", "prepay-" + no, "noncestr", no,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin");
        }
        // The Alipay order string has no app id and no signature, so Alipay's SDK cannot complete
        // a payment with it. Alipay requires a signed order string from the merchant server.
        return "out_trade_no=" + no + "&total_amount=" + money(o.get("pay_total")) + "&subject=order";
    }

    // ---- addresses and coupons ----

    private static Map<String, Object> addressRow(BackendServer s, String uid, String id) {
        Map<String, Object> a = find(s.table("addresses"), "id", id);
        return a != null && str(a.get("uid")).equals(uid) ? a : null;
    }

    private static Map<String, Object> defaultAddress(BackendServer s, String uid) {
        List<Map<String, Object>> mine = where(s.table("addresses"), "uid", uid);
        for (Map<String, Object> a : mine) if (num(a.get("is_default")) == 1) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static Map<String, Object> addressOut(Map<String, Object> a) {
        return row("id", a.get("id"), "name", a.get("name"), "mobile", a.get("mobile"), "sheng", a.get("sheng"),
                "shi", a.get("shi"), "xian", a.get("xian"), "address", a.get("address"));
    }

    /** Makes a the user's only default address. */
    private static void makeDefault(BackendServer s, Map<String, Object> a) {
        for (Map<String, Object> other : where(s.table("addresses"), "uid", str(a.get("uid")))) other.put("is_default", 0);
        a.put("is_default", 1);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> uids(Map<String, Object> coupon) {
        Object u = coupon.get("uids");
        if (!(u instanceof List)) coupon.put("uids", u = new ArrayList<>());
        List<Object> out = (List<Object>) u;
        out.replaceAll(BackendServer::str);
        return out;
    }

    // ---- numbers ----

    private static double price(Map<String, Object> g) {
        return num2(g.get("price"));
    }

    private static double num2(Object v) {
        try {
            return Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(Object v) {
        return String.format("%.2f", v instanceof Double ? (Double) v : num2(v));
    }

    private static List<Object> list1(Object o) {
        List<Object> out = new ArrayList<>();
        out.add(o);
        return out;
    }
}
