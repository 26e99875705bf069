/*
 * Registers StubServer handlers for two hosts that answer from the shared "valrerel_site" object
 * in Store. Listings filter its articles by category or title keyword and page them ten at a time,
 * and article pages are found by id or by name. Likes adjust a per-article count that never drops
 * below zero, and posted comments are appended to the article's list in that object, which also
 * updates its comment count. Any image path returns one local PNG file.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes of the server stand-in for one part of the app (see StubServer): the helper home of
 * com.valrerel.app on www.playhub.example (index configuration, category lists, search, article
 * pages, likes, comments, pictures) and the push links' article pages on www.portal.example.
 */
final class ValrerelRoutes {
    static final String API = "http://www.playhub.example/api/wzzj/";
    static final int PAGE_SIZE = 10;

    static void register() {
        StubServer.on("www\\.playhub\\.example", "GET", "/api/wzzj/index/?", req -> site().get("index"));
        // A category's articles, ten a page ("pages=N" asks for page N).
        StubServer.on("www\\.playhub\\.example", "GET", "/api/wzzj/cat/?", req -> list(req, req.param("id", ""), null));
        StubServer.on("www\\.playhub\\.example", "GET", "/api/wzzj/search/?", req -> list(req, null, req.param("q", "")));
        StubServer.on("www\\.playhub\\.example", "GET", "/api/wzzj/post/?", req -> page(Store.find(articles(), "id", req.intParam("id", 0))));
        StubServer.on("www\\.portal\\.example", "GET", "/api/g/post/?", req -> page(Store.find(articles(), "name", req.param("n", ""))));
        // Likes are counted per article; like=0 takes one back.
        StubServer.on("www\\.playhub\\.example", "GET", "/api/l/like/?", req -> {
            JsonObject likes = site().getAsJsonObject("likes");
            String id = req.param("id", "0");
            synchronized (likes) {
                int n = likes.has(id) ? likes.get(id).getAsInt() : 0;
                likes.addProperty(id, Math.max(0, n + ("1".equals(req.param("like")) ? 1 : -1)));
            }
            return result("ok", null);
        });
        StubServer.on("www\\.playhub\\.example", "GET", "/api/wzzj/comments/?", req -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("comments", comments(req.param("id", "0")));
            return r;
        });
        // A comment (form name, email, content) is stored and counted on its article.
        StubServer.on("www\\.playhub\\.example", "POST", "/api/wzzj/comments/?", req -> {
            JsonObject article = Store.find(articles(), "id", req.intParam("id", 0));
            if (article == null) return result("error", "文章不存在");
            if (req.param("content", "").trim().isEmpty() || req.param("name", "").trim().isEmpty())
                return result("error", "昵称和内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("author", req.param("name"));
            c.addProperty("posttime", "刚刚");
            c.addProperty("content", req.param("content"));
            JsonArray list = comments(req.param("id"));
            synchronized (list) {
                list.add(c);
                article.addProperty("comment", list.size());
            }
            return result("ok", null);
        });
        // Pictures: the same placeholder image under every name.
        StubServer.on("www\\.playhub\\.example", "GET", "/img/.*", req -> Files.readAllBytes(Paths.get("src/main/res/drawable/default_icon.png")));
    }

    static JsonObject site() {
        return Store.obj("valrerel_site");
    }

    static JsonArray articles() {
        return site().getAsJsonArray("articles");
    }

    static synchronized JsonArray comments(String id) {
        JsonObject all = site().getAsJsonObject("comments");
        if (!all.has(id)) all.add(id, new JsonArray());
        return all.getAsJsonArray(id);
    }

    /** The articles of a category, or those whose title holds the keyword, one page of them. */
    static Map<String, Object> list(StubServer.Req req, String category, String keyword) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : articles()) {
            JsonObject a = e.getAsJsonObject();
            if (category != null && !a.get("cat").getAsString().equals(category)) continue;
            if (keyword != null && !a.get("title").getAsString().contains(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[] {"id", "title", "author", "posttime", "comment"}) row.add(f, a.get(f));
            row.addProperty("url", API + "post/?id=" + a.get("id").getAsInt());
            hits.add(row);
        }
        int page = req.intParam("pages", req.intParam("page", 1));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("pages", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        r.put("posts", Store.page(hits, page, PAGE_SIZE));
        return r;
    }

    /** The article page JSON that ArticleLoadTask renders. */
    static Object page(JsonObject a) {
        if (a == null) return "{}";
        String id = a.get("id").getAsString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", a.get("id").getAsInt());
        for (String f : new String[] {"title", "author", "posttime"}) r.put(f, a.get(f).getAsString());
        r.put("comment", a.get("comment").getAsInt());
        r.put("commentsurl", API + "comments/?id=" + id);
        r.put("postcommenturl", API + "comments/?id=" + id);
        r.put("weibotext", a.get("title").getAsString());
        r.put("weiboimg", "http://www.playhub.example/img/share" + id + ".png");
        r.put("visiturl", "http://www.playhub.example/" + a.get("name").getAsString() + ".html");
        r.put("html", "<html><head><link rel='stylesheet' href='app.css'/></head><body><h1>" + a.get("title").getAsString() + "</h1>" + a.get("body").getAsString() + "</body></html>");
        r.put("baseURL", "http://www.playhub.example/");
        return r;
    }

    static Map<String, Object> result(String status, String error) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("error", error);
        return r;
    }
}
