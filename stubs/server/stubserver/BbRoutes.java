package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Routes of the server stand-in for the bb guide: the banner of the portal index and the category
 * article lists of the two guide hosts, paged 10 a page (stubs/data/bb_banner.json,
 * bb_articles.json: one list per category id).
 */
final class BbRoutes {
    static final int PAGE_SIZE = 10;

    static void register() {
        StubServer.on("www\\.portal\\.example", "GET", "/api/g/index/?", req -> Store.obj("bb_banner"));
        StubServer.on("www\\.(gamesite|guides)\\.example", "GET", "/api/g/cat/?", BbRoutes::category);
    }

    /** One page of a Boom Beach category (FindRoutes hands these on, as it serves g=coc on the same path). */
    static JsonObject category(StubServer.Req req) {
        JsonObject all = Store.obj("bb_articles");
        String id = req.param("id", "");
        JsonArray posts = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("pages", Math.max(1, (posts.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        answer.add("posts", Store.page(posts, req.intParam("pages", 1), PAGE_SIZE));
        return answer;
    }
}
