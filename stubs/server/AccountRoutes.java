/*
 * Part of the backend stand-in (see BackendServer): accounts, user and staff login.
 */
package server;

import java.util.Map;

import static server.BackendServer.*;

class AccountRoutes {
    static void register(BackendServer s) {
        s.route("/yonghu/login/login", p -> {
            Map<String, Object> u = find(s.table("users"), "mobile", p.get("mobile"));
            if (u == null || !str(u.get("password")).equals(p.get("password"))) return fail("手机号或密码错误");
            return ok("登录成功", userinfo(u, "id", "mobile", "nickname", "qun_id", "account", "token"));
        });
        s.route("/yonghu/login/ywylogin", p -> {
            Map<String, Object> u = find(s.table("staff"), "no", p.get("no"));
            if (u == null || !str(u.get("password")).equals(p.get("password"))) return fail("工号或密码错误");
            return ok("登录成功", userinfo(u, "id", "qun_id", "account", "token"));
        });
    }

    private static Map<String, Object> userinfo(Map<String, Object> u, String... keys) {
        Map<String, Object> info = row();
        for (String k : keys) info.put(k, u.get(k));
        return row("userinfo", info);
    }
}
