/*
 * Part of the backend stand-in (see BackendServer): accounts. User and staff login, SMS codes (no SMS gateway
 * here: each code issued is written to this server's log, System.out, where a tester reads it; a code is per
 * mobile and is good for one use), register or log in by code, third-party sign-in with openid bindings and
 * phone binding, password recovery and change, and the info pages (agreement, privacy, about) as plain HTML
 * from the articles table.
 */
package server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.*;

class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.route("/yonghu/login/login", p -> {
            if (p.get("code") != null) {
                // register by SMS code (RegisterActivity), with the password it sets and the job number of the
                // user's staff member: it reads the whole envelope as UserBean, so the userinfo stands beside data too
                if (!useCode(s, p.get("mobile"), p.get("code"))) return fail("验证码错误");
                Map<String, Object> u = userOf(s, p.get("mobile"));
                Map<String, Object> staff = find(s.table("staff"), "no", p.get("no"));
                if (staff != null) u.put("yid", staff.get("id"));
                u.put("password", p.get("password"));
                Map<String, Object> answer = ok("登录成功", userinfo(u, "id", "mobile", "nickname", "qun_id", "account", "token"));
                answer.put("userinfo", ((Map<?, ?>) answer.get("data")).get("userinfo"));
                return answer;
            }
            Map<String, Object> u = find(s.table("users"), "mobile", p.get("mobile"));
            if (u == null || !str(u.get("password")).equals(p.get("password"))) return fail("手机号或密码错误");
            return ok("登录成功", userinfo(u, "id", "mobile", "nickname", "qun_id", "account", "token"));
        });
        s.route("/yonghu/login/ywylogin", p -> {
            Map<String, Object> u = find(s.table("staff"), "no", p.get("no"));
            if (u == null || !str(u.get("password")).equals(p.get("password"))) return fail("工号或密码错误");
            return ok("登录成功", userinfo(u, "id", "qun_id", "account", "token"));
        });
        s.route("/yonghu/login/sms", p -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return fail("请输入正确的手机号");
            if ("2".equals(p.get("type")) && find(s.table("users"), "mobile", mobile) == null) return fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            List<Map<String, Object>> codes = s.table("sms_codes");
            codes.removeIf(r -> mobile.equals(str(r.get("mobile"))));
            codes.add(row("mobile", mobile, "code", code));
            System.out.println("[sms] code " + code + " for " + mobile);
            return ok("验证码已发送", "");
        });
        s.route("/yonghu/login/password", p -> {
            Map<String, Object> u = find(s.table("users"), "mobile", p.get("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (p.get("password") == null || p.get("password").isEmpty()) return fail("请输入密码");
            if (!p.get("password").equals(p.get("pwd"))) return fail("两次密码不一致");
            if (!useCode(s, p.get("mobile"), p.get("code"))) return fail("验证码错误");
            u.put("password", p.get("password"));
            return ok("密码找回成功", "");
        });
        s.route("/yonghu/login/alipay", p ->
                ok(row("infoStr", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=standin"
                        + "&biz_type=openservice&scope=kuaijie&product_id=APP_FAST_LOGIN&auth_type=AUTHACCOUNT"
                        + "&target_id=" + UUID.randomUUID().toString().replace("-", ""))));
        s.route("/yonghu/login/shouquan", p -> {
            if (p.get("openid") == null || p.get("openid").isEmpty()) return fail("授权失败");
            Map<String, Object> u = boundUser(s, p.get("openid"), p.get("type"));
            if (u == null) return ok(row("fangshi", 1));
            Map<String, Object> data = userinfo(u, "id", "mobile", "nickname", "qun_id", "account", "token");
            data.put("fangshi", 0);
            return ok("登录成功", data);
        });
        s.route("/yonghu/login/bangding", p -> {
            if (p.get("openid") == null || p.get("openid").isEmpty()) return fail("授权失败");
            if (!useCode(s, p.get("mobile"), p.get("code"))) return fail("验证码错误");
            Map<String, Object> u = userOf(s, p.get("mobile"));
            List<Map<String, Object>> bindings = s.table("bindings");
            bindings.removeIf(b -> p.get("openid").equals(str(b.get("openid"))) && str(b.get("type")).equals(p.get("type")));
            bindings.add(row("id", nextId(bindings), "openid", p.get("openid"), "type", p.get("type"), "uid", u.get("id")));
            return ok("绑定成功", userinfo(u, "id", "mobile", "nickname", "qun_id", "account", "token"));
        });
        s.route("/yonghu/user/edit_password", p -> editPassword(find(s.table("users"), "id", p.get("uid")), p));
        s.route("/yonghu/yuan/edit_password", p -> editPassword(find(s.table("staff"), "id", p.get("yid")), p));
        s.page("/yonghu/article/", path -> {
            String name = path.substring("/yonghu/article/".length()).replaceAll("\\.html$", "");
            Map<String, Object> a = find(s.table("articles"), "name", name);
            if (a == null) return null;
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a.get("title")) + "</title></head>"
                    + "<body><h3>" + str(a.get("title")) + "</h3>" + str(a.get("content")) + "</body></html>";
        });
    }

    private static Map<String, Object> editPassword(Map<String, Object> u, Map<String, String> p) {
        if (u == null) return fail("请先登录");
        if (!str(u.get("password")).equals(p.get("password"))) return fail("旧密码错误");
        if (p.get("pwd") == null || p.get("pwd").isEmpty() || !p.get("pwd").equals(p.get("pwd2"))) return fail("新密码不一致");
        u.put("password", p.get("pwd"));
        return ok("密码修改成功，请重新登录", "");
    }

    /** True when code is the one last issued to mobile; it is then used up. */
    static boolean useCode(BackendServer s, String mobile, String code) {
        Map<String, Object> issued = find(s.table("sms_codes"), "mobile", mobile);
        if (issued == null || code == null || !code.equals(str(issued.get("code")))) return false;
        s.table("sms_codes").remove(issued);
        return true;
    }

    /** The user with this mobile; a new one (no password yet) when there is none. */
    private static Map<String, Object> userOf(BackendServer s, String mobile) {
        List<Map<String, Object>> users = s.table("users");
        Map<String, Object> u = find(users, "mobile", mobile);
        if (u != null) return u;
        u = row("id", nextId(users), "mobile", mobile, "password", "", "nickname", "用户" + mobile.substring(mobile.length() - 4),
                "qun_id", users.isEmpty() ? "" : users.get(0).get("qun_id"), "account", "u" + mobile,
                "token", UUID.randomUUID().toString().replace("-", ""));
        users.add(u);
        return u;
    }

    private static Map<String, Object> boundUser(BackendServer s, String openid, String type) {
        for (Map<String, Object> b : where(s.table("bindings"), "openid", openid)) {
            if (str(b.get("type")).equals(type)) return find(s.table("users"), "id", str(b.get("uid")));
        }
        return null;
    }

    private static Map<String, Object> userinfo(Map<String, Object> u, String... keys) {
        Map<String, Object> info = row();
        for (String k : keys) info.put(k, u.get(k));
        return row("userinfo", info);
    }
}
