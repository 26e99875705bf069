package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Routes of the server stand-in for the video player: the danmaku server (get_msg, post_msg; the
 * app reaches it through -Ddanmaku.server=127.0.0.1:1080) and the server-side video parser.
 * Danmaku live in stubs/data/player_danmaku.json, one list per video id. A posted danmaku is also
 * pushed to the players connected to the live push (a Java-WebSocket server on the next port,
 * 1081) that have been answered {"code":202} to a well-formed auth frame.
 */
final class PlayerRoutes {
    static final WebSocketServer push = new WebSocketServer(new InetSocketAddress("127.0.0.1", 1081)) {
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject frame = com.google.gson.JsonParser.parseString(message).getAsJsonObject();
            boolean auth = frame.has("action") && "auth".equals(frame.get("action").getAsString()) && frame.has("command");
            conn.send(auth ? "{\"code\":202}" : "{\"code\":401}");
            conn.setAttachment(auth);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    };

    static void register() {
        push.setReuseAddr(true);
        push.start();
        StubServer.on("127\\.0\\.0\\.1", "GET", "/api/get_msg", req -> {
            JsonObject result = new JsonObject();
            result.add("msgs", danmaku(req.param("video_id", "")));
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return answer;
        });
        StubServer.on("127\\.0\\.0\\.1", "GET", "/api/post_msg", req -> {
            JsonObject answer = new JsonObject();
            String msg = req.param("msg", "").trim();
            String videoId = req.param("video_id", "");
            if (msg.isEmpty() || videoId.isEmpty() || "null".equals(videoId)) {
                answer.addProperty("retn", -1);
                answer.addProperty("desc", msg.isEmpty() ? "弹幕内容为空" : "视频不存在");
                return answer;
            }
            String cookie = req.headers.get("cookie");
            JsonObject m = new JsonObject();
            // Whole seconds, as the player indexes danmaku by second.
            m.addProperty("time", String.valueOf((long) Double.parseDouble(req.param("time", "0"))));
            m.addProperty("color", "16777215");
            m.addProperty("mode", "1");
            m.addProperty("size", "25");
            m.addProperty("content", msg);
            m.addProperty("user_id", cookie == null ? "guest" : cookie.replaceAll("^[^=]*=", ""));
            m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (PlayerRoutes.class) {
                danmaku(videoId).add(m);
            }
            JsonObject live = new JsonObject();
            live.addProperty("code", 200);
            live.addProperty("m", msg);
            live.addProperty("c", m.get("time").getAsString() + ",16777215,1,25");
            // Only players that have sent their auth frame are pushed to.
            push.broadcast(live.toString(), push.getConnections().stream().filter(c -> Boolean.TRUE.equals(c.getAttachment())).toList());
            answer.addProperty("retn", 0);
            answer.addProperty("desc", "发送成功");
            return answer;
        });
        // The server parser: the address is signed with MD5(url + ts + salt), upper case.
        StubServer.on("videoparser\\.playhub\\.example", "GET", "/api/video/parse_video_addr", req -> {
            String url = req.param("url", "");
            String ts = req.param("ts", "");
            if (url.isEmpty() || !md5(url + ts + "SIGN_SALT_PLACEHOLDER").equals(req.param("sign")))
                return "{\"source\":\"server\"}";
            JsonArray data = new JsonArray();
            for (String ratio : new String[] {"LD", "HD"}) {
                JsonArray segs = new JsonArray();
                for (int i = 0; i < 2; i++) {
                    JsonObject seg = new JsonObject();
                    seg.addProperty("url", "http://videoparser.playhub.example:1080/play/server/" + Math.abs(url.hashCode())
                            + "/" + ratio + "/st/" + i + "?n=" + i);
                    seg.addProperty("seconds", 45);
                    segs.add(seg);
                }
                JsonObject d = new JsonObject();
                d.addProperty("video_ratio", ratio);
                d.addProperty("segs_count", segs.size());
                d.add("segs_info", segs);
                data.add(d);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("source", "server");
            answer.add("data", data);
            return answer;
        });
    }

    /** The stored danmaku of a video, created empty on first use. */
    private static synchronized JsonArray danmaku(String videoId) {
        JsonObject all = Store.obj("player_danmaku");
        if (!all.has(videoId)) all.add(videoId, new JsonArray());
        return all.getAsJsonArray(videoId);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
