/*
 * Part of the backend stand-in (see BackendServer): staff customers. Tables: customers (per staff member, `yid`),
 * customer_types, relatives (per customer, `kehu_id`) and customer_qun (which customers were added to their staff
 * member's IM team, `qun_id` kept on the staff row).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class CustomerRoutes {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        s.route("/yonghu/kehu/usertype", p -> ok(row("type", types(s))));

        s.route("/yonghu/kehu/lists", p -> {
            Map<String, Object> staff = find(s.table("staff"), "id", p.get("yid"));
            if (staff == null) return fail("业务员不存在");
            String keyword = v(p, "keyword").trim();
            List<String> typeIds = list(v(p, "type"));
            typeIds.remove("0");
            String today = today().substring(5);
            List<Map<String, Object>> found = new ArrayList<>();
            List<Map<String, Object>> birthdays = new ArrayList<>();
            for (Map<String, Object> c : where(s.table("customers"), "yid", p.get("yid"))) {
                if (day(c.get("shengri")).endsWith(today)) birthdays.add(row("name", c.get("name")));
                if (!keyword.isEmpty() && !str(c.get("name")).contains(keyword) && !str(c.get("mobile")).contains(keyword)) continue;
                if (!typeIds.isEmpty() && !typeIds.contains(str(c.get("type")))) continue;
                if (!within(c.get("createtime"), v(p, "c_s_time"), v(p, "c_e_time"))) continue;
                if (!within(c.get("yygj_time"), v(p, "y_s_time"), v(p, "y_e_time"))) continue;
                found.add(0, c); // newest first
            }
            List<Map<String, Object>> user = new ArrayList<>();
            for (Map<String, Object> c : pageOf(found, p.get("page"), PAGE_SIZE)) user.add(customer(s, c, false));
            return ok(row("user", user, "qun_id", str(staff.get("qun_id")), "shengri", birthdays, "type", types(s)));
        });

        s.route("/yonghu/kehu/detail", p -> {
            Map<String, Object> c = own(s, p);
            return c == null ? fail("客户不存在") : ok(row("kehu", customer(s, c, true)));
        });

        s.route("/yonghu/kehu/add", p -> {
            if (find(s.table("staff"), "id", p.get("yid")) == null) return fail("业务员不存在");
            if (v(p, "name").trim().isEmpty()) return fail("请输入客户姓名");
            List<Map<String, Object>> relatives = new ArrayList<>();
            for (String one : v(p, "qinshu").split(",")) {
                if (one.isEmpty()) continue;
                String[] nm = one.split("\\|\\|\\|", -1);
                if (nm.length != 2 || nm[0].trim().isEmpty() || nm[1].trim().isEmpty()) return fail("客户亲属信息有误");
                relatives.add(row("name", nm[0].trim(), "mobile", nm[1].trim()));
            }
            List<Map<String, Object>> customers = s.table("customers");
            Map<String, Object> c;
            if (num(p.get("id")) == 0) {
                int id = nextId(customers);
                Map<String, Object> user = find(s.table("users"), "mobile", v(p, "mobile"));
                c = row("id", id, "yid", num(p.get("yid")), "account", user != null ? str(user.get("account")) : "kehu" + id,
                        "createtime", today());
                customers.add(c);
            } else {
                c = own(s, p);
                if (c == null) return fail("客户不存在");
            }
            for (String k : new String[]{"avatar", "name", "sex", "mobile", "tel", "weixin", "sheng", "shi", "xian",
                    "shengri", "yygj_time", "fuzename"}) {
                c.put(k, v(p, k).trim());
            }
            c.put("type", num(p.get("type")));
            List<Map<String, Object>> all = s.table("relatives");
            all.removeIf(r -> str(r.get("kehu_id")).equals(str(c.get("id"))));
            for (Map<String, Object> r : relatives) {
                Map<String, Object> stored = row("id", nextId(all), "kehu_id", c.get("id"));
                stored.putAll(r);
                all.add(stored);
            }
            return ok(num(p.get("id")) == 0 ? "添加成功" : "修改成功", row("id", c.get("id"), "account", c.get("account")));
        });

        s.route("/yonghu/kehu/qun", p -> {
            Map<String, Object> staff = find(s.table("staff"), "id", p.get("yid"));
            if (staff == null) return fail("业务员不存在");
            if (v(p, "qun_id").isEmpty()) return fail("群聊ID不能为空");
            staff.put("qun_id", v(p, "qun_id"));
            return ok("保存成功", "");
        });

        s.route("/yonghu/kehu/kehu", p -> {
            Map<String, Object> staff = find(s.table("staff"), "id", p.get("yid"));
            Map<String, Object> c = own(s, p);
            if (staff == null || c == null) return fail("客户不存在");
            if (str(staff.get("qun_id")).isEmpty()) return fail("请先创建群聊");
            List<Map<String, Object>> members = s.table("customer_qun");
            for (Map<String, Object> m : where(members, "kehu_id", str(c.get("id")))) {
                if (str(m.get("qun_id")).equals(str(staff.get("qun_id")))) return ok("客户已在群聊中", "");
            }
            members.add(row("id", nextId(members), "qun_id", str(staff.get("qun_id")), "kehu_id", c.get("id")));
            return ok("已加入群聊", "");
        });
    }

    /** The customer `id` of staff member `yid`, or null. */
    private static Map<String, Object> own(BackendServer s, Map<String, String> p) {
        Map<String, Object> c = find(s.table("customers"), "id", p.get("id"));
        return c != null && str(c.get("yid")).equals(p.get("yid")) ? c : null;
    }

    /** A customer as the app reads it: the list row, or with `detail` the whole record and its relatives. */
    private static Map<String, Object> customer(BackendServer s, Map<String, Object> c, boolean detail) {
        Map<String, Object> type = find(s.table("customer_types"), "id", str(c.get("type")));
        Map<String, Object> out = row("id", c.get("id"), "account", str(c.get("account")), "name", str(c.get("name")),
                "avatar", str(c.get("avatar")), "mobile", str(c.get("mobile")),
                "kehu_type", type == null ? "" : str(type.get("title")), "yygj_time", str(c.get("yygj_time")));
        if (!detail) return out;
        for (String k : new String[]{"sex", "tel", "weixin", "sheng", "shi", "xian", "shengri", "fuzename", "createtime"}) {
            out.put(k, str(c.get(k)));
        }
        out.put("type", num(c.get("type")));
        List<Map<String, Object>> qinshu = new ArrayList<>();
        for (Map<String, Object> r : where(s.table("relatives"), "kehu_id", str(c.get("id")))) {
            qinshu.add(row("name", str(r.get("name")), "mobile", str(r.get("mobile"))));
        }
        out.put("qinshu", qinshu);
        return out;
    }

    private static List<Map<String, Object>> types(BackendServer s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.table("customer_types")) out.add(row("id", t.get("id"), "title", str(t.get("title"))));
        return out;
    }

    /** Whether a stored date lies in [from, to]; "0" or "" leaves that end open. */
    private static boolean within(Object date, String from, String to) {
        String d = day(date);
        boolean open = from.isEmpty() || from.equals("0");
        boolean openEnd = to.isEmpty() || to.equals("0");
        if (open && openEnd) return true;
        if (d.isEmpty()) return false;
        return (open || d.compareTo(day(from)) >= 0) && (openEnd || d.compareTo(day(to)) <= 0);
    }

    /** The yyyy-MM-dd part of a stored date. */
    private static String day(Object date) {
        String d = str(date).trim();
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }
}
