/*
 * Part of the backend stand-in (see BackendServer): pest cases and experiment cases.
 * Tables: pest_cases, pest_types, experiment_cases (reads crops). A case keeps its crop (nongzuowu_type) and
 * pest type (bingchonghai_type) as ids into crops / pest_types, its photos as lists of URLs, createtime in
 * seconds, and who added it (yid, identification: 1 user, 0 staff); answers give the crop and type titles.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class CaseRoutes {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        for (String path : new String[]{"/yonghu/bingchonghai/lists", "/yonghu/yuanbch/lists"}) {
            s.route(path, p -> {
                List<Map<String, Object>> rows = search(s.table("pest_cases"), p);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : pageOf(rows, p.get("page"), PAGE_SIZE)) {
                    out.add(row("id", r.get("id"), "title", r.get("title"), "bingchonghai_type", title(s, "pest_types", r.get("bingchonghai_type")),
                            "nongzuowu_type", title(s, "crops", r.get("nongzuowu_type")), "createtime", r.get("createtime"), "image", r.get("image")));
                }
                return ok(row("binghaichong", out, "next", next(rows, p.get("page"), PAGE_SIZE)));
            });
        }
        for (String path : new String[]{"/yonghu/bingchonghai/detail", "/yonghu/yuanbch/detail"}) {
            s.route(path, p -> {
                Map<String, Object> r = find(s.table("pest_cases"), "id", p.get("id"));
                if (r == null) return fail("病虫害不存在");
                Map<String, Object> out = row();
                out.putAll(r);
                out.put("bingchonghai_type", title(s, "pest_types", r.get("bingchonghai_type")));
                out.put("nongzuowu_type", title(s, "crops", r.get("nongzuowu_type")));
                return ok(row("binghaichong", out));
            });
        }
        s.route("/yonghu/yuanbch/bingchnghai", p -> ok(row("bingchnghai", titles(s.table("pest_types")))));
        s.route("/yonghu/yuanbch/nongzuowu", p -> ok(row("nongzuowu", titles(s.table("crops")))));
        s.route("/yonghu/yuanbch/add", p -> {
            List<Map<String, Object>> rows = s.table("pest_cases");
            rows.add(row("id", nextId(rows), "title", p.get("title"), "bingchonghai_type", p.get("bingchonghai_type"),
                    "nongzuowu_type", p.get("nongzuowu_type"), "tianqi", p.get("tianqi"), "wendu", p.get("wendu"), "shidu", p.get("shidu"),
                    "fbzz_content", p.get("fbzz_content"), "fbzz_images", list(p.get("fbzz_images")),
                    "cswh_content", p.get("cswh_content"), "cswh_images", list(p.get("cswh_images")),
                    "shangcifangan", p.get("shangcifangan"), "zhiliaofangan", p.get("zhiliaofangan"), "zhiliaojieguo", p.get("zhiliaojieguo"),
                    "zhiliaoqian_images", list(p.get("zhiliaoqian_images")), "zhiliaohou_images", list(p.get("zhiliaohou_images")),
                    "image", p.get("image"), "createtime", System.currentTimeMillis() / 1000,
                    "yid", p.get("yid"), "identification", p.get("identification")));
            return ok("添加成功", "");
        });

        for (String path : new String[]{"/yonghu/shiyanshi/lists", "/yonghu/yuansys/lists"}) {
            s.route(path, p -> experimentPage(s, search(s.table("experiment_cases"), p), p.get("page")));
        }
        for (String path : new String[]{"/yonghu/shiyanshi/detail", "/yonghu/yuansys/detail"}) {
            s.route(path, p -> {
                Map<String, Object> r = find(s.table("experiment_cases"), "id", p.get("id"));
                if (r == null) return fail("实验实图不存在");
                Map<String, Object> out = row();
                out.putAll(r);
                out.put("nongzuowu_type", title(s, "crops", r.get("nongzuowu_type")));
                return ok(row("shiyanshi", out));
            });
        }
        s.route("/yonghu/yuansys/add", p -> {
            List<Map<String, Object>> rows = s.table("experiment_cases");
            rows.add(row("id", nextId(rows), "title", p.get("title"), "nongzuowu_type", p.get("nongzuowu_type"),
                    "syq_content", p.get("syq_content"), "syq_images", list(p.get("syq_images")), "shiyanfangan", p.get("shiyanfangan"),
                    "syh_content", p.get("syh_content"), "syh_images", list(p.get("syh_images")), "image", p.get("image"),
                    "createtime", System.currentTimeMillis() / 1000, "yid", p.get("yid"), "identification", p.get("identification")));
            return ok("添加成功", "");
        });
        // a staff member's own experiment cases
        s.route("/yonghu/yuan/shiyanshi", p ->
                experimentPage(s, newestFirst(where(where(s.table("experiment_cases"), "yid", p.get("yid")), "identification", "0")), p.get("page")));
    }

    /** The cases of the crop nongzuowu_type (0 or none: all crops) whose title holds keyword, newest first. */
    private static List<Map<String, Object>> search(List<Map<String, Object>> rows, Map<String, String> p) {
        String keyword = p.get("keyword") == null ? "" : p.get("keyword").trim();
        int crop = num(p.get("nongzuowu_type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if ((crop == 0 || crop == num(r.get("nongzuowu_type"))) && str(r.get("title")).contains(keyword)) out.add(r);
        }
        return newestFirst(out);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.<Map<String, Object>>comparingLong(r -> (long) Double.parseDouble("0" + str(r.get("createtime"))))
                .thenComparingInt(r -> num(r.get("id"))).reversed());
        return rows;
    }

    private static Map<String, Object> experimentPage(BackendServer s, List<Map<String, Object>> rows, String page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : pageOf(rows, page, PAGE_SIZE)) {
            out.add(row("id", r.get("id"), "title", r.get("title"), "nongzuowu_type", title(s, "crops", r.get("nongzuowu_type")),
                    "createtime", r.get("createtime"), "image", r.get("image")));
        }
        return ok(row("shiyanshi", out, "next", next(rows, page, PAGE_SIZE)));
    }

    /** The title of the row of table whose id is id ("" if none). */
    private static String title(BackendServer s, String table, Object id) {
        Map<String, Object> r = find(s.table(table), "id", str(id));
        return r == null ? "" : str(r.get("title"));
    }

    private static List<Map<String, Object>> titles(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(row("id", r.get("id"), "title", r.get("title")));
        return out;
    }
}
