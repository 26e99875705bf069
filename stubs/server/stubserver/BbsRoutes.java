package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The forum API (api.bbs.portal.example: boards, threads, replies, votes, attachments, search) and
 * the gift API (api.ka.portal.example) of the server stand-in. Boards live in stubs/data/bbs_forum.json,
 * threads with their replies and comments in bbs_threads.json (newest first), gifts in
 * bbs_gifts.json; the signed-in user is the account of the ak= session key (UserRoutes).
 */
final class BbsRoutes {
    private static final String FORUM = "api\\.bbs\\.portal\\.example", KA = "api\\.ka\\.portal\\.example";
    private static final String PAGES = "api\\.forum\\.example";
    private static final Map<Integer, byte[]> attachments = new HashMap<>();

    static void register() {
        // Boards: the zones and banner of the forum home, or a search by name (ForumSearchResult).
        StubServer.on(FORUM, "GET", "/Forum", req -> {
            JsonObject forum = Store.obj("bbs_forum");
            String q = req.param("q");
            if (q == null) return map("Zones", forum.get("Zones"), "TopicSliders", forum.get("TopicSliders"));
            JsonArray found = new JsonArray();
            for (JsonElement e : forum.getAsJsonArray("Boards")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("Name").getAsString().contains(q)) found.add(forumOf(b));
            }
            return map("List", page(found, req));
        });
        StubServer.on(FORUM, "GET", "/Forum/(\\d+)", req -> {
            JsonObject b = board(req.match.group(1));
            if (b == null) return "{}";
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            JsonObject info = b.deepCopy();
            info.remove("Residents");
            info.remove("Checkins");
            info.addProperty("ResidentCount", String.valueOf(b.getAsJsonArray("Residents").size()));
            info.addProperty("PostCount", String.valueOf(threadsOf(b.get("Id").getAsString(), 0).size()));
            if (me != null) info.add("UserStatus", status(b, me));
            return info;
        });
        // Check-in (a=dk) and residence (a=rz) in a board; both need a signed-in user.
        StubServer.on(FORUM, "POST", "/Forum/(\\d+)", req -> {
            JsonObject b = board(req.match.group(1));
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (b == null || me == null) return map("Ok", false, "Reason", "请先登录");
            boolean reside = "rz".equals(req.param("a"));
            JsonArray list = b.getAsJsonArray(reside ? "Residents" : "Checkins");
            if (list.contains(me.get("Id"))) return map("Ok", false, "Reason", reside ? "已经入驻" : "今天已经打卡");
            list.add(me.get("Id"));
            if (reside) me.getAsJsonArray("Forums").add(forumOf(b));
            return map("Ok", true, "Reason", reside ? "入驻成功" : "打卡成功", "Result", status(b, me));
        });
        // A board's threads by post type (type 0 = all), or a search over every title (id=0&q=).
        StubServer.on(FORUM, "GET", "/TopicList", req -> {
            String q = req.param("q", "");
            JsonArray all = threadsOf(req.param("id", "0"), req.intParam("type", 0));
            JsonArray found = new JsonArray();
            for (JsonElement e : all)
                if (e.getAsJsonObject().get("Title").getAsString().contains(q)) found.add(article(e.getAsJsonObject()));
            return map("List", page(found, req));
        });
        // Publishing a thread: it goes first in its board's list.
        StubServer.on(FORUM, "POST", "/TopicList", req -> {
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (me == null) return map("Code", -1, "Reason", "请先登录");
            if (board(req.param("id", "")) == null) return map("Code", 1, "Reason", "版块不存在");
            if (req.param("Title", "").trim().isEmpty()) return map("Code", 2, "Reason", "标题不能为空");
            JsonObject t = new JsonObject();
            t.addProperty("Id", String.valueOf(Store.newId()));
            t.addProperty("ForumId", req.param("id"));
            t.addProperty("Title", req.param("Title"));
            t.addProperty("CreateTime", now());
            t.add("CreatedBy", UserRoutes.author(me));
            t.addProperty("ViewCount", 0);
            t.addProperty("ReplyCount", 0);
            t.addProperty("IsRotate", false);
            String type = req.param("PostTypeId", "0");
            t.addProperty("PostTypeId", type);
            for (JsonElement e : board(req.param("id")).getAsJsonArray("PostTypes"))
                if (e.getAsJsonObject().get("Id").getAsString().equals(type))
                    t.addProperty("PostTypeName", e.getAsJsonObject().get("Name").getAsString());
            t.add("Pictures", images(req.param("AttachmentIds", "")));
            t.addProperty("Body", req.param("Body", ""));
            t.addProperty("VoteGoodCount", 0);
            t.addProperty("VoteBadCount", 0);
            t.add("Votes", new JsonObject());
            t.add("Replies", new JsonArray());
            synchronized (BbsRoutes.class) {
                Store.array("bbs_threads").asList().add(0, t);
            }
            return map("Code", 0, "Reason", "发帖成功", "Result", map("Id", t.get("Id")));
        });
        StubServer.on(FORUM, "GET", "/SearchHotWords", req -> {
            JsonArray words = Store.obj("bbs_forum").getAsJsonArray("HotWords"), out = new JsonArray();
            for (int i = 0; i < Math.min(words.size(), req.intParam("count", 10)); i++) out.add(words.get(i));
            return map("List", out);
        });
        // A thread's body and counters (ArticleInfoResponse); reading it counts a view.
        StubServer.on(FORUM, "GET", "/Topic/(\\d+)", req -> {
            JsonObject t = Store.find(Store.array("bbs_threads"), "Id", req.match.group(1));
            if (t == null) return "{}";
            t.addProperty("ViewCount", t.get("ViewCount").getAsInt() + 1);
            JsonObject info = article(t);
            JsonObject main = votes(t, UserRoutes.userByKey(req.param("ak")));
            main.addProperty("Id", t.get("Id").getAsString());
            main.add("Author", t.get("CreatedBy"));
            main.add("Body", t.get("Body"));
            main.add("Images", t.get("Pictures"));
            info.add("MainPost", main);
            info.addProperty("CanReply", true);
            info.add("ShareInfo", jsonObject("Title", t.get("Title"), "Text", t.get("Title"),
                    "Url", new JsonPrimitive("http://forum.example/thread-" + t.get("Id").getAsString())));
            return info;
        });
        // The replies of a thread from row bf (1-based), count of them.
        StubServer.on(FORUM, "GET", "/Post/(\\d+)", req -> {
            JsonObject t = Store.find(Store.array("bbs_threads"), "Id", req.match.group(1));
            JsonArray out = new JsonArray();
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (t != null) {
                JsonArray replies = t.getAsJsonArray("Replies");
                int from = Math.max(1, req.intParam("bf", 1)) - 1;
                for (int i = from; i < Math.min(replies.size(), from + req.intParam("count", 20)); i++) {
                    JsonObject r = replies.get(i).getAsJsonObject().deepCopy();
                    r.remove("Votes");
                    for (Map.Entry<String, JsonElement> v : votes(replies.get(i).getAsJsonObject(), me).entrySet()) r.add(v.getKey(), v.getValue());
                    out.add(r);
                }
            }
            return map("List", out);
        });
        // A vote (vt=1 good, 2 bad, 0 take back) on a thread's main post or a reply, a report of
        // one (a=jb), or a reply to a thread.
        StubServer.on(FORUM, "POST", "/Post/(\\d+)", req -> {
            String id = req.match.group(1);
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if ("jb".equals(req.param("a"))) {
                JsonObject post = post(id);
                if (post == null) return map("Ok", false, "Reason", "帖子不存在");
                post.addProperty("Reports", post.has("Reports") ? post.get("Reports").getAsInt() + 1 : 1);
                return map("Ok", true, "Reason", "举报成功");
            }
            if (req.param("vt") != null) {
                JsonObject post = post(id);
                if (post == null) return map("Ok", false, "Reason", "帖子不存在");
                String who = me == null ? "guest-" + req.param("dk", "") : me.get("Id").getAsString();
                JsonObject v = post.getAsJsonObject("Votes");
                String old = v.has(who) ? v.get(who).getAsString() : "0", vt = req.param("vt");
                if (!old.equals("0")) count(post, old, -1);
                if (!vt.equals("0")) count(post, vt, 1);
                v.addProperty(who, vt);
                return map("Ok", true, "Result", votes(post, me));
            }
            JsonObject t = Store.find(Store.array("bbs_threads"), "Id", id);
            if (me == null) return map("Ok", false, "Reason", "请先登录");
            if (t == null) return map("Ok", false, "Reason", "帖子不存在");
            if (req.param("Body", "").trim().isEmpty()) return map("Ok", false, "Reason", "内容不能为空");
            JsonArray replies = t.getAsJsonArray("Replies");
            JsonObject r = new JsonObject();
            r.addProperty("Id", String.valueOf(Store.newId()));
            r.add("Author", UserRoutes.author(me));
            r.addProperty("Body", req.param("Body"));
            r.addProperty("LastUpdateTime", now());
            r.addProperty("Floor", replies.size() + 1);
            r.addProperty("FloorName", (replies.size() + 1) + "楼");
            r.addProperty("VoteGoodCount", 0);
            r.addProperty("VoteBadCount", 0);
            r.add("Votes", new JsonObject());
            r.add("Comments", new JsonArray());
            r.add("Images", images(req.param("AttachmentIds", "")));
            replies.add(r);
            t.addProperty("ReplyCount", replies.size());
            JsonObject result = r.deepCopy();
            result.remove("Votes");
            return map("Ok", true, "Reason", "评论成功", "Result", result);
        });
        // A comment under a reply (ParentId "0"), or an answer to a comment under it.
        StubServer.on(FORUM, "POST", "/Comment/(\\d+)", req -> {
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            JsonObject r = post(req.match.group(1));
            if (me == null) return map("Ok", false, "Reason", "请先登录");
            if (r == null || !r.has("Comments")) return map("Ok", false, "Reason", "回复不存在");
            JsonArray comments = r.getAsJsonArray("Comments");
            JsonObject parent = Store.find(comments, "Id", req.param("ParentId", "0"));
            JsonObject c = new JsonObject();
            c.addProperty("Id", String.valueOf(Store.newId()));
            c.addProperty("Body", req.param("Body", ""));
            c.addProperty("Time", now());
            c.add("CommentBy", UserRoutes.author(me));
            c.add("ReplyTo", parent != null ? parent.get("CommentBy") : r.get("Author"));
            comments.add(c);
            r.addProperty("CommentCount", comments.size());
            return map("Ok", true, "Reason", "回复成功", "Result", map("List", comments));
        });
        // A thread as an article page (HtmlPage) for the in-app browser.
        StubServer.on(PAGES, "GET", "/index.php", req -> {
            JsonObject t = Store.find(Store.array("bbs_threads"), "Id", req.param("id", ""));
            if (t == null || !"getcontent".equals(req.param("a"))) return "{}";
            String url = "http://forum.example/thread-" + t.get("Id").getAsString();
            return map("status", "ok", "id", t.get("Id"), "title", t.get("Title"), "author", t.getAsJsonObject("CreatedBy").get("Nickname"),
                    "posttime", t.get("CreateTime"), "sharetext", t.get("Title"), "baseUrl", url,
                    "html", "<html><head><link href=\"app.css\" rel=\"stylesheet\"></head><body><h3>" + t.get("Title").getAsString()
                            + "</h3>" + t.get("Body").getAsString() + "</body></html>");
        });
        // Picture uploads: each file gets an attachment id and a URL that serves it back.
        StubServer.on(FORUM, "POST", "/Attachment", req -> {
            JsonArray list = new JsonArray();
            for (byte[] file : req.parts.values()) {
                int id = Store.newId();
                synchronized (attachments) {
                    attachments.put(id, file);
                }
                String url = "http://api.bbs.portal.example/Attachment/" + id;
                list.add(jsonObject("Id", new JsonPrimitive(id), "ThumbnailUrl", new JsonPrimitive(url), "Url", new JsonPrimitive(url)));
            }
            return map("List", list);
        });
        // Pictures named in the seed data (icons, banners, thread pictures): a plain 64x64 tile each.
        StubServer.on(FORUM, "GET", "/Image/.+", req -> {
            java.awt.image.BufferedImage tile = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = tile.createGraphics();
            g.setColor(new java.awt.Color(req.path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(tile, "png", png);
            return png.toByteArray();
        });
        // The community pages of the in-app browser: the members, each with a profile and a private-letter link.
        StubServer.on("client\\.(community|friends)\\.example", "GET", "/.*", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>部落好友</h3><a href=\"tq://gamelist\">游戏列表</a><ul>");
            for (JsonElement e : Store.obj("user_accounts").getAsJsonArray("accounts")) {
                JsonObject a = UserRoutes.author(e.getAsJsonObject());
                html.append("<li><a href=\"tq://usercenter?userId=").append(a.get("Id")).append("\">").append(a.get("Nickname").getAsString())
                        .append("</a> <a href=\"tq://privateletter?toUserId=").append(a.get("Id")).append("&toUserName=")
                        .append(a.get("Nickname").getAsString()).append("&toUserAvatar=").append(a.get("Avatar").getAsString()).append("\">私信</a></li>");
            }
            return html.append("</ul><a href=\"tq://close\">返回</a></body></html>").toString();
        });
        StubServer.on(FORUM, "GET", "/Attachment/(\\d+)", req -> {
            synchronized (attachments) {
                byte[] file = attachments.get(Integer.parseInt(req.match.group(1)));
                return file == null ? new byte[0] : file;
            }
        });

        // Gifts: 0 all, 2 those open for taohao (status 4), 4 the signed-in user's codes.
        StubServer.on(KA, "GET", "/Gift", req -> {
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            int type = req.intParam("type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.obj("bbs_gifts").getAsJsonArray("Gifts")) {
                JsonObject g = gift(e.getAsJsonObject(), me);
                if (type == 0 || type == 2 && g.get("StatusCode").getAsInt() == 4 || type == 4 && g.has("Codes")) out.add(g);
            }
            return map("List", page(out, req));
        });
        StubServer.on(KA, "GET", "/Gift/(\\d+)", req -> {
            JsonObject g = Store.find(Store.obj("bbs_gifts").getAsJsonArray("Gifts"), "Id", req.match.group(1));
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (g == null) return "{}";
            JsonObject info = gift(g, me);
            if (me != null && g.get("PointNeeded").getAsInt() > me.get("Point").getAsInt()) info.addProperty("Prompt", "积分不够");
            return info;
        });
        // Reserve (yd), claim (lh) or scavenge codes given out already (th).
        StubServer.on(KA, "POST", "/Gift/(\\d+)", req -> {
            JsonObject g = Store.find(Store.obj("bbs_gifts").getAsJsonArray("Gifts"), "Id", req.match.group(1));
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (me == null) return map("Code", -1, "Reason", "请先登录");
            if (g == null) return map("Code", 1, "Reason", "礼包不存在");
            String uid = me.get("Id").getAsString(), a = req.param("a", "");
            int status = g.get("StatusCode").getAsInt();
            JsonObject claims = g.getAsJsonObject("Claims");
            synchronized (BbsRoutes.class) {
                if (a.equals("yd") && status == 1) {
                    if (!g.getAsJsonArray("Reserves").contains(me.get("Id"))) g.getAsJsonArray("Reserves").add(me.get("Id"));
                    return map("Code", 0, "Reason", "预定成功");
                }
                if (a.equals("lh") && status == 2) {
                    if (claims.has(uid)) return map("Code", 2, "Reason", "已经领取过了");
                    if (g.get("PointNeeded").getAsInt() > me.get("Point").getAsInt()) return map("Code", 3, "Reason", "积分不够");
                    JsonArray codes = g.getAsJsonArray("Codes");
                    if (codes.size() == 0) return map("Code", 4, "Reason", "礼包已经领完了");
                    JsonElement code = codes.remove(0);
                    claims.add(uid, code);
                    return map("Code", 0, "Reason", "领取成功", "Result", map("Codes", new String[] {code.getAsString()}));
                }
                if (a.equals("th") && status == 4) {
                    JsonArray codes = new JsonArray();
                    for (Map.Entry<String, JsonElement> c : claims.entrySet()) codes.add(c.getValue());
                    return map("Code", 0, "Reason", "淘号成功", "Result", map("Codes", codes));
                }
            }
            return map("Code", 5, "Reason", "当前状态不能操作");
        });
        StubServer.on(KA, "GET", "/Banner", req -> Store.obj("bbs_gifts").get("Banners"));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject jsonObject(String k1, JsonElement v1, String k2, JsonElement v2, String k3, JsonElement v3) {
        JsonObject o = new JsonObject();
        o.add(k1, v1);
        o.add(k2, v2);
        o.add(k3, v3);
        return o;
    }

    /** One page of a list; the app counts pages from 0. */
    private static JsonArray page(JsonArray all, StubServer.Req req) {
        return Store.page(all, req.intParam("page", 0) + 1, req.intParam("pl", 20));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date());
    }

    private static JsonObject board(String id) {
        return Store.find(Store.obj("bbs_forum").getAsJsonArray("Boards"), "Id", id);
    }

    private static JsonObject forumOf(JsonObject b) {
        return jsonObject("Id", b.get("Id"), "Name", b.get("Name"), "Image", b.get("Icon"));
    }

    private static JsonObject status(JsonObject b, JsonObject me) {
        JsonObject s = new JsonObject();
        s.addProperty("CanCheckin", !b.getAsJsonArray("Checkins").contains(me.get("Id")));
        s.addProperty("CanReside", !b.getAsJsonArray("Residents").contains(me.get("Id")));
        s.addProperty("ForumLevel", String.valueOf(b.getAsJsonArray("Checkins").contains(me.get("Id")) ? 2 : 1));
        s.add("TypesCanPost", b.get("PostTypes"));
        return s;
    }

    /** The threads of a board ("0" = every board) and post type (0 = every type), newest first. */
    private static JsonArray threadsOf(String forumId, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array("bbs_threads")) {
            JsonObject t = e.getAsJsonObject();
            if ((forumId.equals("0") || t.get("ForumId").getAsString().equals(forumId))
                    && (type == 0 || t.get("PostTypeId").getAsString().equals(String.valueOf(type)))) out.add(t);
        }
        return out;
    }

    /** A thread as a list row (Article), without its body and replies. */
    private static JsonObject article(JsonObject t) {
        JsonObject a = t.deepCopy();
        a.remove("Body");
        a.remove("Replies");
        a.remove("Votes");
        return a;
    }

    /** A thread's main post or a reply, by id. */
    private static JsonObject post(String id) {
        for (JsonElement e : Store.array("bbs_threads")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("Id").getAsString().equals(id)) return t;
            JsonObject r = Store.find(t.getAsJsonArray("Replies"), "Id", id);
            if (r != null) return r;
        }
        return null;
    }

    private static void count(JsonObject post, String vt, int by) {
        String field = vt.equals("2") ? "VoteBadCount" : "VoteGoodCount";
        post.addProperty(field, post.get(field).getAsInt() + by);
    }

    /** A post's counts and what the signed-in user voted. */
    private static JsonObject votes(JsonObject post, JsonObject me) {
        JsonObject v = post.getAsJsonObject("Votes");
        String mine = me != null && v.has(me.get("Id").getAsString()) ? v.get(me.get("Id").getAsString()).getAsString() : "0";
        JsonObject o = new JsonObject();
        o.add("VoteGoodCount", post.get("VoteGoodCount"));
        o.add("VoteBadCount", post.get("VoteBadCount"));
        o.addProperty("UserVoteGood", mine.equals("1"));
        o.addProperty("UserVoteBad", mine.equals("2"));
        return o;
    }

    private static JsonArray images(String attachmentIds) {
        JsonArray out = new JsonArray();
        for (String id : attachmentIds.split(","))
            if (!id.trim().isEmpty()) out.add("http://api.bbs.portal.example/Attachment/" + id.trim());
        return out;
    }

    /** A gift as the list and the detail show it: counts, and the signed-in user's code or reservation. */
    private static JsonObject gift(JsonObject g, JsonObject me) {
        JsonObject o = g.deepCopy();
        JsonObject claims = o.getAsJsonObject("Claims");
        o.remove("Claims");
        o.remove("Reserves");
        o.remove("Codes");
        o.addProperty("AvailableCount", g.getAsJsonArray("Codes").size());
        o.addProperty("AllCount", g.getAsJsonArray("Codes").size() + claims.size());
        String uid = me == null ? "" : me.get("Id").getAsString();
        o.addProperty("HasJoined", claims.has(uid) || me != null && g.getAsJsonArray("Reserves").contains(me.get("Id")));
        if (claims.has(uid)) {
            JsonArray mine = new JsonArray();
            mine.add(claims.get(uid));
            o.add("Codes", mine);
        }
        return o;
    }
}
