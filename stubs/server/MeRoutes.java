/*
 * Part of the backend stand-in (see BackendServer): the Me page, profile, phone, memos, customer service.
 * A user's requests carry uid and go to /user/..., a staff member's carry yid and go to /yuan/....
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class MeRoutes {
    static void register(BackendServer s) {
        for (String side : new String[]{"user", "yuan"}) {
            String base = "/yonghu/" + side + "/";
            s.route(base + "index", p -> {
                Map<String, Object> a = account(s, p);
                if (a == null) return fail("账号不存在");
                return ok(row("user", row("nickname", str(a.get("nickname")), "avatar", str(a.get("avatar")),
                        "mobile", str(a.get("mobile")))));
            });
            s.route(base + "user_info", p -> {
                Map<String, Object> a = account(s, p);
                if (a == null) return fail("账号不存在");
                Map<String, Object> user = row("avatar", str(a.get("avatar")), "nickname", str(a.get("nickname")),
                        "sex", str(a.get("sex")), "mobile", str(a.get("mobile")));
                if (p.containsKey("yid")) {
                    user.put("no", str(a.get("no")));
                } else {
                    Map<String, Object> staff = find(s.table("staff"), "id", str(a.get("yid")));
                    user.put("yewuyuan", staff == null ? row() : row("name", str(staff.get("nickname")), "no", str(staff.get("no"))));
                }
                return ok(row("user", user));
            });
            s.route(base + "edit_nickname", p -> {
                Map<String, Object> a = account(s, p);
                if (a == null) return fail("账号不存在");
                a.put("avatar", p.getOrDefault("avatar", ""));
                a.put("nickname", p.getOrDefault("nickname", ""));
                a.put("sex", p.getOrDefault("sex", ""));
                return ok("保存成功", "");
            });
            s.route(base + "edit_mobile", p -> {
                Map<String, Object> a = account(s, p);
                if (a == null) return fail("账号不存在");
                if (find(s.table(p.containsKey("yid") ? "staff" : "users"), "mobile", p.get("mobile")) != null) return fail("该手机号已被使用");
                if (!AccountRoutes.useCode(s, p.get("mobile"), p.get("code"))) return fail("验证码错误");
                a.put("mobile", p.get("mobile"));
                return ok("修改成功", "");
            });
            s.route(base + "beiwanglu", p -> {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> m : where(s.table("memos"), "owner", owner(p))) {
                    mine.add(0, row("id", m.get("id"), "title", m.get("title"), "createtime", m.get("createtime")));
                }
                return ok(row("beiwanglu", pageOf(mine, p.get("page"), 10), "next", num(next(mine, p.get("page"), 10))));
            });
            s.route(base + "bei_detail", p -> {
                Map<String, Object> m = memo(s, p);
                return m == null ? fail("备忘录不存在") : ok(row("beiwanglu", m));
            });
            s.route(base + "add_bei", p -> {
                if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("content", "").isEmpty()) return fail("请填写标题和内容");
                List<Map<String, Object>> memos = s.table("memos");
                memos.add(row("id", nextId(memos), "owner", owner(p), "title", p.get("title"), "content", p.get("content"),
                        "createtime", String.valueOf(System.currentTimeMillis() / 1000)));
                return ok("保存成功", "");
            });
            s.route(base + "bei_del", p -> {
                Map<String, Object> m = memo(s, p);
                if (m == null) return fail("备忘录不存在");
                s.table("memos").remove(m);
                return ok("删除成功", "");
            });
            s.route(base + "kefu", p -> {
                Map<String, Object> k = find(s.table("kefu"), "side", side);
                return k == null ? fail("暂无客服") : ok(row("kefu", row("tel", k.get("tel"), "weixin", k.get("weixin"), "qq", k.get("qq"))));
            });
        }
    }

    /** The user (uid) or staff member (yid) the request is made by. */
    static Map<String, Object> account(BackendServer s, Map<String, String> p) {
        return p.containsKey("yid") ? find(s.table("staff"), "id", p.get("yid")) : find(s.table("users"), "id", p.get("uid"));
    }

    private static String owner(Map<String, String> p) {
        return p.containsKey("yid") ? "staff:" + p.get("yid") : "user:" + p.get("uid");
    }

    /** The asker's own memo of the given id, or null. */
    private static Map<String, Object> memo(BackendServer s, Map<String, String> p) {
        Map<String, Object> m = find(s.table("memos"), "id", p.get("id"));
        return m != null && owner(p).equals(m.get("owner")) ? m : null;
    }
}
