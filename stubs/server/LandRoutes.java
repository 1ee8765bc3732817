/*
 * Part of the backend stand-in (see BackendServer): customers' lands and their yearly records.
 * Tables: lands (keyed by customer id), land_growth, land_planting, land_company_fertilizer, land_peer_fertilizer,
 * land_topdressing, land_year_end (records keyed by land id "tid"; filed under the year of their createtime, the
 * year-end summaries under their own "year"), growth_stages and planting_types (the pick lists). Crop names are
 * read from the crops table. Totals are computed from the records of the chosen year.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class LandRoutes {
    static void register(BackendServer s) {
        // a customer's lands, by crop, keyword, creation dates and area ("0" leaves a filter unset)
        s.route("/yonghu/kehu/tudi", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String crop = p.getOrDefault("nongzuowu_type", "0"), keyword = p.getOrDefault("keyword", "").trim();
            String from = p.getOrDefault("c_s_time", "0"), to = p.getOrDefault("c_e_time", "0");
            double min = dec(p.get("td_s_amount")), max = dec(p.get("td_e_amount"));
            for (Map<String, Object> land : where(s.table("lands"), "kehu_id", p.get("id"))) {
                String day = day(land.get("createtime"));
                double area = dec(land.get("td_amount"));
                if (!"0".equals(crop) && !crop.isEmpty() && !crop.equals(str(land.get("nongzuowu_type_id")))) continue;
                if (!keyword.isEmpty() && !str(land.get("title")).contains(keyword)) continue;
                if (!isUnset(from) && day.compareTo(from) < 0 || !isUnset(to) && day.compareTo(to) > 0) continue;
                if (min > 0 && area < min || max > 0 && area > max) continue;
                out.add(0, land);
            }
            return ok(row("tudi", pageOf(out, p.get("page"), 10), "next", next(out, p.get("page"), 10)));
        });
        // a new land for the customer "id"
        s.route("/yonghu/kehu/add_tudi", p -> {
            List<Map<String, Object>> lands = s.table("lands");
            Map<String, Object> crop = find(s.table("crops"), "id", p.get("nongzuowu_type"));
            if (crop == null) return fail("请选择土地作物！");
            lands.add(row("id", nextId(lands), "kehu_id", p.get("id"), "yid", p.get("yid"), "title", p.get("title"),
                    "td_amount", p.get("td_amount"), "nongzuowu_type_id", p.get("nongzuowu_type"),
                    "nongzuowu_type", str(crop.get("title")), "address", p.get("address"),
                    "lng", dec(p.get("lng")), "lat", dec(p.get("lat")), "createtime", now()));
            return ok("添加成功", "");
        });
        // a land with its records of one year, and the totals computed from them
        s.route("/yonghu/kehu/tudi_detail", p -> {
            Map<String, Object> land = find(s.table("lands"), "id", p.get("id"));
            if (land == null) return fail("土地不存在");
            String id = p.get("id"), year = p.get("year");
            List<Map<String, Object>> zhuifei = ofYear(s.table("land_topdressing"), id, year);
            for (int i = 0; i < zhuifei.size(); i++) zhuifei.get(i).put("zf_count", i + 1);
            List<Map<String, Object>> nianzhong = where(where(s.table("land_year_end"), "tid", id), "year", year);
            Map<String, Object> tudi = new java.util.LinkedHashMap<>(land);
            tudi.put("chanliang", money(sum(nianzhong, "chanliang_total")));
            return ok(row("tudi", tudi,
                    "shengzhang", ofYear(s.table("land_growth"), id, year),
                    "zhongzhi", ofYear(s.table("land_planting"), id, year),
                    "gongsidifei", ofYear(s.table("land_company_fertilizer"), id, year),
                    "tonghangdifei", ofYear(s.table("land_peer_fertilizer"), id, year),
                    "zhuifei", zhuifei, "zhuifei_total", money(sum(zhuifei, "touzi")), "nianzhong", nianzhong));
        });
        s.route("/yonghu/kehu/chengzhangqi", p -> ok(row("type", s.table("growth_stages"))));
        s.route("/yonghu/kehu/zhongzhi_type", p -> ok(row("type", s.table("planting_types"))));
        // each record kind added (no "id") or edited (its "id")
        s.route("/yonghu/kehu/add_shengchang", p -> {
            Map<String, Object> stage = find(s.table("growth_stages"), "id", p.get("shengzhangqi"));
            if (stage == null) return fail("请选择作物成长期！");
            return save(s, "land_growth", p, "shengzhangqi_id", num(p.get("shengzhangqi")), "shengzhangqi", stage.get("title"),
                    "content", p.get("content"), "images", p.get("images"), "zongjie", p.getOrDefault("zongjie", ""));
        });
        s.route("/yonghu/kehu/add_zhongzhi", p -> {
            Map<String, Object> type = find(s.table("planting_types"), "id", p.get("zhongzhi_type"));
            if (type == null) return fail("请选择种植类型！");
            return save(s, "land_planting", p, "zhongzhi_type_id", num(p.get("zhongzhi_type")), "zhongzhi_type", type.get("title"),
                    "turang", p.get("turang"), "zuowu", p.get("zuowu"), "cishu", num(p.get("cishu")), "dingzhi", num(p.get("dingzhi")));
        });
        s.route("/yonghu/kehu/add_gongsidifei", p -> save(s, "land_company_fertilizer", p, "zuowu", p.get("zuowu"),
                "shifei", p.get("shifei"), "mubiao", p.get("mubiao"), "money", money(dec(p.get("money")))));
        s.route("/yonghu/kehu/add_tonghangdifei", p -> save(s, "land_peer_fertilizer", p, "zuowu", p.get("zuowu"),
                "shifei", p.get("shifei"), "xiaoguo", p.get("xiaoguo"), "libi", p.get("libi")));
        s.route("/yonghu/kehu/add_zhuifei", p -> save(s, "land_topdressing", p, "shifei", p.get("shifei"),
                "chanliang", money(dec(p.get("chanliang"))), "touzi", money(dec(p.get("touzi"))), "fankui", p.get("fankui"),
                "sf_time", p.get("sf_time"), "zf_time", p.get("zf_time"), "yy_money", money(dec(p.get("yy_money"))),
                "yy_content", p.get("yy_content")));
        // The year-end summary, filed under its "year"
        s.route("/yonghu/kehu/add_nianzhong", p -> save(s, "land_year_end", p, "year", p.get("year"),
                "touzi_total", money(dec(p.get("touzi_total"))), "chanliang_total", money(dec(p.get("chanliang_total"))),
                "shengzhang", p.get("shengzhang"), "fankui", p.get("fankui"), "fangan", p.get("fangan")));
        // A year's investment on a land: company base fertilizer, top-dressing and its drugs
        s.route("/yonghu/kehu/cltz", p -> {
            if (find(s.table("lands"), "id", p.get("tid")) == null) return fail("土地不存在");
            String tid = p.get("tid"), year = p.get("year");
            List<Map<String, Object>> zhuifei = ofYear(s.table("land_topdressing"), tid, year);
            double total = sum(ofYear(s.table("land_company_fertilizer"), tid, year), "money")
                    + sum(zhuifei, "touzi") + sum(zhuifei, "yy_money");
            return ok(row("touzi_total", money(total)));
        });
    }

    /** Adds a record to the land "tid", or updates the record "id" of that land. */
    private static Map<String, Object> save(BackendServer s, String table, Map<String, String> p, Object... fields) {
        if (find(s.table("lands"), "id", p.get("tid")) == null) return fail("土地不存在");
        List<Map<String, Object>> rows = s.table(table);
        if (p.containsKey("id")) {
            Map<String, Object> record = find(rows, "id", p.get("id"));
            if (record == null || !str(record.get("tid")).equals(p.get("tid"))) return fail("记录不存在");
            record.putAll(row(fields));
            return ok("修改成功", "");
        }
        Map<String, Object> record = row("id", nextId(rows), "tid", num(p.get("tid")), "createtime", now());
        record.putAll(row(fields));
        rows.add(record);
        return ok("添加成功", "");
    }

    /** The land's records whose createtime falls in year, oldest first (copies, so that counts can be set). */
    private static List<Map<String, Object>> ofYear(List<Map<String, Object>> rows, String tid, String year) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : where(rows, "tid", tid)) {
            if (day(r.get("createtime")).startsWith(year + "-")) out.add(new java.util.LinkedHashMap<>(r));
        }
        return out;
    }

    private static double sum(List<Map<String, Object>> rows, String key) {
        double total = 0;
        for (Map<String, Object> r : rows) total += dec(r.get(key));
        return total;
    }

    private static double dec(Object v) {
        try {
            return Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static boolean isUnset(String date) {
        return date == null || date.isEmpty() || "0".equals(date);
    }

    /** Seconds since the epoch, as the app's TimeUtils reads createtime. */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A createtime (seconds) as yyyy-MM-dd on this machine's clock, as the app shows it. */
    private static String day(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(seconds) * 1000L));
    }
}
