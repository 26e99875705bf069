package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/** Routes of the server stand-in for one part of the app (see StubServer): the coc community (find/) and personal centre. */
final class FindRoutes {
    static void register() {
        // Clan recruitment (ConscribeSearch): all clans, one founder's clan, or clans whose name holds the keyword.
        StubServer.on("helper\\.community\\.example", "GET", "/api/Search", req -> {
            String userId = req.param("userId"), name = req.param("name");
            JsonArray out = new JsonArray(), clans = Store.array("find_conscribe");
            synchronized (clans) {
                for (JsonElement e : clans) {
                    JsonObject c = e.getAsJsonObject();
                    if (userId != null && !c.get("userId").getAsString().equals(userId)) continue;
                    if (name != null && !c.get("name").getAsString().toLowerCase().contains(name.toLowerCase())) continue;
                    out.add(c);
                }
            }
            return result(true, "", out);
        });
        // A founder records or updates his clan (UpdateTask posts the ConscribeDetails as JSON).
        StubServer.on("helper\\.community\\.example", "POST", "/api/Update", req -> {
            JsonObject sent = JsonParser.parseString(req.bodyText()).getAsJsonObject();
            if (sent.get("userId").getAsInt() <= 0) return result(false, "请先登录", null);
            if (!sent.has("name") || sent.get("name").getAsString().trim().isEmpty()) return result(false, "部落名称不能为空", null);
            JsonArray clans = Store.array("find_conscribe");
            synchronized (clans) {
                JsonObject old = Store.find(clans, "userId", sent.get("userId").getAsInt());
                if (old != null) clans.remove(old);
                clans.add(sent);
            }
            return result(true, "提交成功", null);
        });
        // The personal centre's article list (PersonalCenterActivity's channel 10101).
        StubServer.on("www\\.gamesite\\.example", "GET", "/api/g/cat/?", FindRoutes::newsPage);
    }

    /** The personal centre's channel (g=coc): ten posts a page (the app asks for "pages=N" after the first). */
    private static Object newsPage(StubServer.Req req) {
        // The same host serves the bb guide's lists.
        if ("Boom Beach".equals(req.param("g"))) return BbRoutes.category(req);
        JsonArray all = Store.array("find_news");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("pages", (all.size() + 9) / 10);
        r.put("posts", Store.page(all, req.intParam("pages", 1), 10));
        return r;
    }

    private static Map<String, Object> result(boolean status, String message, JsonArray data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        if (data != null) r.put("data", data);
        return r;
    }
}
