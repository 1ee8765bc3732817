/*
 * Part of the backend stand-in (see BackendServer): the Q\&A feed, likes, questions, comments.
 * Tables: questions {id, type (1 user, 2 staff), author (users/staff id), content, nongzuowu_type (crops id),
 * images[], createtime (unix seconds)}, question_likes {id, wid, type, author}, question_comments {id, wid,
 * cid (0 or the comment answered), type, author, content, createtime}, crops {id, title}.
 * Users call /wenda/* and /user/* with uid, staff /yuanwd/* and /yuan/* with yid.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

class QuestionRoutes {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        s.route("/yonghu/wenda/nongzuowu", p -> ok(row("nongzuowu", s.table("crops"))));
        for (String type : new String[]{"1", "2"}) {
            String wd = type.equals("1") ? "/yonghu/wenda/" : "/yonghu/yuanwd/";
            String me = type.equals("1") ? "/yonghu/user/" : "/yonghu/yuan/";
            String idKey = type.equals("1") ? "uid" : "yid";
            s.route(wd + "lists", p -> ok(row("wenda", feed(s, s.table("questions"), type, p.get(idKey), p.get("page")))));
            s.route(me + "my_wenda", p -> ok(row("wenda", feed(s, where(where(s.table("questions"), "type", type), "author", p.get(idKey)), type, p.get(idKey), p.get("page")))));
            s.route(wd + "detail", p -> {
                Map<String, Object> q = find(s.table("questions"), "id", p.get("id"));
                return q == null ? fail("问题不存在") : ok(row("wenda", out(s, q, type, p.get(idKey))));
            });
            s.route(wd + "dianzan", p -> {
                Map<String, Object> q = find(s.table("questions"), "id", p.get("id"));
                if (q == null) return fail("问题不存在");
                if (author(s, type, p.get(idKey)) == null) return fail("请先登录");
                List<Map<String, Object>> likes = s.table("question_likes");
                Map<String, Object> mine = mine(where(likes, "wid", str(q.get("id"))), type, p.get(idKey));
                if (mine != null) {
                    likes.remove(mine);
                    return ok("取消点赞成功", "");
                }
                likes.add(row("id", nextId(likes), "wid", q.get("id"), "type", type, "author", p.get(idKey)));
                return ok("点赞成功", "");
            });
            s.route(wd + "add", p -> {
                if (author(s, type, p.get(idKey)) == null) return fail("请先登录");
                if (str(p.get("content")).trim().isEmpty()) return fail("请输入问题内容");
                if (find(s.table("crops"), "id", p.get("nongzuowu_type")) == null) return fail("请选择农作物类型");
                List<Map<String, Object>> questions = s.table("questions");
                questions.add(row("id", nextId(questions), "type", type, "author", p.get(idKey), "content", p.get("content"),
                        "nongzuowu_type", p.get("nongzuowu_type"), "images", list(p.get("images")), "createtime", now()));
                return ok("发布成功", "");
            });
            s.route(wd + "comment", p -> {
                Map<String, Object> q = find(s.table("questions"), "id", p.get("id"));
                if (q == null) return fail("问题不存在");
                List<Map<String, Object>> all = s.table("question_comments");
                List<Map<String, Object>> rows = newest(where(all, "wid", str(q.get("id"))));
                List<Map<String, Object>> comment = new ArrayList<>();
                for (Map<String, Object> c : pageOf(rows, p.get("page"), PAGE_SIZE)) {
                    Map<String, Object> to = find(all, "id", str(c.get("cid")));
                    comment.add(row("id", c.get("id"), "content", c.get("content"), "createtime", str(c.get("createtime")),
                            "nickname", name(s, c), "is_hf", to == null ? 0 : 1, "hf_nickname", to == null ? "" : name(s, to),
                            "type", num(c.get("type"))));
                }
                return ok(row("comment", comment, "next", next(rows, p.get("page"), PAGE_SIZE)));
            });
            s.route(wd + "comment_run", p -> {
                Map<String, Object> q = find(s.table("questions"), "id", p.get("wid"));
                if (q == null) return fail("问题不存在");
                if (author(s, type, p.get(idKey)) == null) return fail("请先登录");
                if (str(p.get("content")).trim().isEmpty()) return fail("请输入评论内容");
                List<Map<String, Object>> all = s.table("question_comments");
                String cid = p.get("cid") == null || p.get("cid").isEmpty() ? "0" : p.get("cid");
                Map<String, Object> to = find(where(all, "wid", str(q.get("id"))), "id", cid);
                if (!cid.equals("0") && to == null) return fail("评论不存在");
                all.add(row("id", nextId(all), "wid", q.get("id"), "cid", cid, "type", type, "author", p.get(idKey),
                        "content", p.get("content"), "createtime", now()));
                return ok("评论成功", "");
            });
            s.route(me + "wenda_del", p -> {
                Map<String, Object> q = find(s.table("questions"), "id", p.get("id"));
                if (q == null) return fail("问题不存在");
                if (!type.equals(str(q.get("type"))) || !str(q.get("author")).equals(p.get(idKey))) return fail("只能删除自己的提问");
                s.table("questions").remove(q);
                s.table("question_likes").removeAll(where(s.table("question_likes"), "wid", str(q.get("id"))));
                s.table("question_comments").removeAll(where(s.table("question_comments"), "wid", str(q.get("id"))));
                return ok("删除成功", "");
            });
        }
    }

    /** One page of questions, newest first, as the feed shows them to the asker. */
    private static List<Map<String, Object>> feed(BackendServer s, List<Map<String, Object>> rows, String type, String asker, String page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : pageOf(newest(rows), page, PAGE_SIZE)) out.add(out(s, q, type, asker));
        return out;
    }

    private static Map<String, Object> out(BackendServer s, Map<String, Object> q, String type, String asker) {
        String id = str(q.get("id"));
        List<Map<String, Object>> likes = where(s.table("question_likes"), "wid", id);
        Map<String, Object> crop = find(s.table("crops"), "id", str(q.get("nongzuowu_type")));
        Map<String, Object> by = author(s, str(q.get("type")), str(q.get("author")));
        return row("id", q.get("id"), "createtime", str(q.get("createtime")), "content", q.get("content"),
                "nongzuowu_type", crop == null ? "" : str(crop.get("title")), "dz_count", likes.size(),
                "pl_count", where(s.table("question_comments"), "wid", id).size(),
                "is_dz", mine(likes, type, asker) == null ? 0 : 1, "images", q.get("images") == null ? new ArrayList<>() : q.get("images"),
                "user", row("nickname", by == null ? "" : str(by.get("nickname")), "avatar", by == null ? "" : str(by.get("avatar"))));
    }

    /** The row of the user (type 1) or staff member (type 2). */
    private static Map<String, Object> author(BackendServer s, String type, String id) {
        return find(s.table("1".equals(type) ? "users" : "staff"), "id", id);
    }

    private static String name(BackendServer s, Map<String, Object> c) {
        Map<String, Object> by = author(s, str(c.get("type")), str(c.get("author")));
        return by == null ? "" : str(by.get("nickname"));
    }

    private static Map<String, Object> mine(List<Map<String, Object>> rows, String type, String asker) {
        for (Map<String, Object> r : rows) {
            if (type.equals(str(r.get("type"))) && str(r.get("author")).equals(asker)) return r;
        }
        return null;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((Map<String, Object> r) -> (long) num(r.get("createtime")))
                .thenComparingInt(r -> num(r.get("id"))).reversed());
        return sorted;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
