package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The server stand-in's in-memory store: each stubs/data/NAME.json is read once, on first use, and
 * then changed in memory by the routes (posts, replies, votes, orders ...). Not the real servers' data.
 */
public final class Store {
    private static final Map<String, JsonElement> data = new HashMap<>();
    private static int nextId = 100000;

    /** The root of stubs/data/NAME.json: a JsonObject or a JsonArray. */
    public static synchronized JsonElement get(String name) {
        return data.computeIfAbsent(name, Store::load);
    }

    public static JsonObject obj(String name) {
        return get(name).getAsJsonObject();
    }

    public static JsonArray array(String name) {
        return get(name).getAsJsonArray();
    }

    /** A fresh id for something stored by a route. */
    public static synchronized int newId() {
        return nextId++;
    }

    private static JsonElement load(String name) {
        Path p = dir().resolve(name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no stub data " + p, e);
        }
    }

    static Path dir() {
        Path p = Paths.get("stubs/data");
        return Files.isDirectory(p) ? p : Paths.get(System.getProperty("user.dir"), "stubs", "data");
    }

    /** Finds the element of an array whose field has the value (compared as strings), or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** One page (1-based) of an array. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }
}
