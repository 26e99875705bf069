package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Routes of the server stand-in for one part of the app (see StubServer): the coc app's start, articles,
 * comments, layout galleries and video lists, on the data of stubs/data/coc_*.json.
 */
final class CocRoutes {
    /** The portal's category lists: five posts a page (the app asks for "pages=N" after the first). */
    static final int PAGE = 5;

    static void register() {
        // The helper's banner: the splash slider (OpenScreen) and the home banner (Sliders).
        StubServer.on("api\\.community\\.example", "GET", "/Helper", req -> Store.obj("coc_banner"));
        // The index configuration that the coc HomeActivity preloads (channels, banners, splash ad).
        StubServer.on("www\\.gameportal\\.example", "GET", "/api/g/index/?", req -> Store.obj("coc_index"));
        // A portal category of one game: the posts whose "cat" is the id parameter, newest first.
        StubServer.on("www\\.portal\\.example", "GET", "/api/g/cat/?", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.array("coc_articles"))
                if (e.getAsJsonObject().get("cat").getAsString().equals(req.param("id"))) all.add(e);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pages", (all.size() + PAGE - 1) / PAGE);
            r.put("posts", Store.page(all, req.intParam("pages", 1), PAGE));
            return r;
        });
        // One post as the HTML JSON that DemoArticleActivity shows; its id names its comment thread.
        StubServer.on("www\\.portal\\.example", "GET", "/api/coc/post/?", req -> post(req.param("id", "")));
        // The same for a post named by an api:// link of a page or by a slider (Sub "www", Id the post).
        StubServer.on("api\\.game(portal|site)\\.example", "GET", "/index\\.php", req -> post(req.param("name", "")));
        // The images of one layout tab.
        StubServer.on("www\\.portal\\.example", "GET", "/api/coc/images/?", req -> {
            JsonElement images = Store.obj("coc_images").get(req.param("id", ""));
            if (images == null) return status("error");
            Map<String, Object> r = status("ok");
            r.put("images", images);
            return r;
        });
        StubServer.on("www\\.portal\\.example", "GET", "/img/.*", req -> image());
        // The helper's list API (strategy and video tabs): ten posts of one tag, older than lasttime when it is
        // set, and the tag's count of posts.
        StubServer.on("api\\.example", "GET", "/index\\.php", req -> {
            long before = req.intParam("lasttime", 0);
            int count = 0;
            JsonArray posts = new JsonArray();
            for (JsonElement e : Store.array("coc_list")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("tag").getAsString().equals(req.param("tag"))) continue;
                count++;
                if (before > 0 && p.get("posttime").getAsLong() >= before) continue;
                if (posts.size() < 10) posts.add(p);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", count);
            r.put("posts", posts);
            return r;
        });
        // The comment count of a post.
        StubServer.on("api\\.community\\.example", "GET", "/Post", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", comments(req.param("aid", "")).size());
            return r;
        });
        // The comments of a post (its id starts with "c"): order=2 the newest "count", order=1 from floor bf on
        // (or after the comment at 0-based position ef, i.e. from floor ef + 2), in floor order; UserVoteGood is
        // the signed-in user's vote.
        StubServer.on("api\\.bbs\\.portal\\.example", "GET", "/MainSite/(c\\w+)", req -> {
            JsonArray all = comments(req.match.group(1)), out = new JsonArray();
            int count = req.intParam("count", 20);
            if ("2".equals(req.param("order"))) {
                for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
            } else {
                int from = req.params.containsKey("ef") ? req.intParam("ef", 0) + 2 : req.intParam("bf", 1);
                for (JsonElement e : all)
                    if (e.getAsJsonObject().get("Floor").getAsInt() >= from && out.size() < count) out.add(e);
            }
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            for (int i = 0; i < out.size(); i++) {
                JsonObject reply = out.get(i).getAsJsonObject().deepCopy();
                reply.addProperty("UserVoteGood", voted(reply, me));
                reply.remove("Votes");
                out.set(i, reply);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("replies", out);
            return r;
        });
        // A reply to a post ("c" id, type=1, form field Body), or a vote on a reply ("cr" id, vt=1 agree, 0 take back),
        // by the user of the access key; without one, refused.
        StubServer.on("api\\.bbs\\.portal\\.example", "POST", "/Post/(c\\w+)", req -> {
            String id = req.match.group(1);
            Map<String, Object> r = new LinkedHashMap<>();
            JsonObject me = UserRoutes.userByKey(req.param("ak"));
            if (me == null) {
                r.put("Ok", false);
                r.put("Reason", "请先登录");
                return r;
            }
            if (req.param("vt") != null) return vote(id, "1".equals(req.param("vt")), me);
            String body = req.param("Body", "").trim();
            if (body.isEmpty()) {
                r.put("Reason", "评论内容不能为空");
                return r;
            }
            JsonArray all = comments(id);
            JsonObject reply = new JsonObject();
            synchronized (all) {
                reply.addProperty("Id", "cr" + Store.newId());
                reply.addProperty("Body", body);
                reply.addProperty("Floor", all.size() + 1);
                reply.addProperty("FloorName", (all.size() + 1) + "楼");
                reply.addProperty("LastUpdateTimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                reply.add("Author", UserRoutes.author(me));
                all.add(reply);
            }
            r.put("Result", reply);
            return r;
        });
    }

    private static Object post(String id) {
        JsonObject post = Store.obj("coc_posts").getAsJsonObject(id);
        if (post == null) return status("error");
        JsonObject page = post.deepCopy();
        page.addProperty("status", "ok");
        page.addProperty("id", "c" + id);
        page.addProperty("baseUrl", "http://www.portal.example/coc/" + id + ".html");
        return page;
    }

    private static JsonArray comments(String postId) {
        JsonObject all = Store.obj("coc_comments");
        synchronized (all) {
            if (!all.has(postId)) all.add(postId, new JsonArray());
            return all.getAsJsonArray(postId);
        }
    }

    /** Whether the user has agreed with the reply (its "Votes" hold each voter's id). */
    private static boolean voted(JsonObject reply, JsonObject me) {
        return me != null && reply.has("Votes") && reply.getAsJsonObject("Votes").has(me.get("Id").getAsString());
    }

    private static Map<String, Object> vote(String replyId, boolean agree, JsonObject me) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> post : Store.obj("coc_comments").entrySet()) {
            JsonObject reply = Store.find(post.getValue().getAsJsonArray(), "Id", replyId);
            if (reply == null) continue;
            synchronized (reply) {
                boolean had = voted(reply, me);
                int count = reply.has("VoteGoodCount") ? reply.get("VoteGoodCount").getAsInt() : 0;
                if (had != agree) reply.addProperty("VoteGoodCount", count + (agree ? 1 : -1));
                if (!reply.has("Votes")) reply.add("Votes", new JsonObject());
                if (agree) reply.getAsJsonObject("Votes").addProperty(me.get("Id").getAsString(), true);
                else reply.getAsJsonObject("Votes").remove(me.get("Id").getAsString());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("VoteGoodCount", reply.get("VoteGoodCount").getAsInt());
                result.put("UserVoteGood", agree);
                r.put("Ok", true);
                r.put("Result", result);
            }
            return r;
        }
        r.put("Ok", false);
        r.put("Reason", "评论不存在");
        return r;
    }

    private static Map<String, Object> status(String status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }

    /** A plain grey picture for every image URL of the data. */
    private static byte[] image() throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x999999);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
