/*
 * Serves the chat room and points mall from JSON held by Store, changing it in place, so sent
 * messages, orders, stock and user balances last only as long as the process. Uploaded files are
 * kept only in the in-memory files map. Sending, uploading and ordering need a user that
 * UserRoutes.userByKey finds for the access key. An order takes Gold and Point from the user and
 * one unit of stock, all under a lock on Store.class. Cancelling an order whose Status is "0"
 * gives them back and sets Status to "3".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the server stand-in for the chat room (chat.example, api.chatroom.example) and the
 * points mall (api.mall.portal.example), on stubs/data/mallchat_chat.json and mallchat_mall.json.
 * Sending, uploading and ordering need a session key of UserRoutes (AccessKey / ak).
 */
final class MallChatRoutes {
    private static final String CHAT = "api\\.chatroom\\.example", MALL = "api\\.mall(\\.tech)?\\.portal\\.example";
    private static final Map<String, byte[]> files = new HashMap<>();

    static void register() {
        // 聊天室列表
        StubServer.on("chat\\.example", "GET", "/roomapi/TalkRoom", req -> {
            JsonObject o = new JsonObject();
            o.add("Data", chat().getAsJsonArray("rooms"));
            return o;
        });
        // 发消息: JSON body; 取消息: form (getType 0 = after clientMsgID, the newest when 0; 1 = before it)
        StubServer.on(CHAT, "POST", "/roomapi/TalkRoom", req -> {
            if (req.headers.getOrDefault("content-type", "").startsWith("application/json")) return send(req);
            int room = req.intParam("roomID", 0), from = req.intParam("clientMsgID", 0);
            int count = req.intParam("msgCount", 20);
            boolean before = req.intParam("getType", 0) == 1;
            JsonArray inRoom = new JsonArray();
            for (JsonElement e : messages()) {
                JsonObject m = e.getAsJsonObject();
                int id = m.get("ID").getAsInt();
                if (m.get("RoomID").getAsInt() == room && (before ? id < from : id > from)) inRoom.add(m);
            }
            // The newest ones when reading back from the end, else the oldest after clientMsgID.
            boolean tail = before || from == 0;
            JsonArray data = new JsonArray();
            for (int i = tail ? Math.max(0, inRoom.size() - count) : 0; i < inRoom.size() && data.size() < count; i++)
                data.add(inRoom.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("ResponseCode", 0);
            o.add("Data", data);
            return o;
        });
        // 上传图片或语音 (id=1)
        StubServer.on(CHAT, "POST", "/roomapi/UploadFile", req -> {
            JsonObject o = new JsonObject();
            byte[] file = req.parts.get("file");
            if (UserRoutes.userByKey(req.param("AccessKey")) == null || file == null) {
                o.addProperty("ResponseCode", 401);
                return o;
            }
            String name = "f" + Store.newId() + ("1".equals(req.param("id")) ? ".amr" : ".jpg");
            files.put(name, file);
            JsonObject data = new JsonObject();
            data.addProperty("ResponseCode", 0);
            data.addProperty("FileName", name);
            data.addProperty("FileSrc", "http://api.chatroom.example/roomapi/File/" + name);
            data.addProperty("CdnFileSrc", "http://api.chatroom.example/roomapi/File/" + name);
            o.add("Data", data);
            return o;
        });
        // 文件与缩略图 (-200x200)
        StubServer.on(CHAT, "GET", "/roomapi/File/([^/]+?)(-200x200)?", req -> {
            byte[] file = files.get(req.match.group(1));
            return file == null ? new byte[0] : file;
        });

        StubServer.on(MALL, "GET", "/Mall", req -> {
            JsonObject o = new JsonObject();
            JsonArray types = new JsonArray();
            Map<String, JsonArray> byType = new HashMap<>();
            for (JsonElement e : items()) {
                String typeName = e.getAsJsonObject().get("TypeName").getAsString();
                if (!byType.containsKey(typeName)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("Name", typeName);
                    byType.put(typeName, new JsonArray());
                    t.add("Items", byType.get(typeName));
                    types.add(t);
                }
                byType.get(typeName).add(item(e.getAsJsonObject()));
            }
            o.add("Types", types);
            o.add("Sliders", mall().getAsJsonArray("sliders"));
            o.add("Medals", new JsonArray());
            return o;
        });
        StubServer.on(MALL, "GET", "/Item/(\\d+)", req -> {
            JsonObject it = Store.find(items(), "Id", req.match.group(1));
            return it == null ? "{}" : item(it);
        });
        StubServer.on(MALL, "GET", "/Address", req -> {
            JsonObject user = UserRoutes.userByKey(req.param("ak"));
            JsonObject o = new JsonObject();
            JsonElement list = user == null ? null : mall().getAsJsonObject("addresses").get(user.get("Id").getAsString());
            o.add("List", list == null ? new JsonArray() : list);
            return o;
        });
        // 兑换: takes the gold and points, keeps the order
        StubServer.on(MALL, "POST", "/Order/(\\d+)", req -> {
            JsonObject user = UserRoutes.userByKey(req.param("ak"));
            JsonObject it = Store.find(items(), "Id", req.match.group(1));
            JsonObject o = new JsonObject();
            String reason = user == null ? "请先登录" : it == null ? "商品不存在"
                    : it.get("RemainCount").getAsInt() <= 0 ? "已兑换完"
                    : user.get("Gold").getAsDouble() < it.get("Gold").getAsDouble()
                            || user.get("Point").getAsInt() < it.get("Point").getAsInt() ? "超票数量或积分不足" : null;
            o.addProperty("Code", reason == null ? 0 : user == null ? -1 : 1);
            o.addProperty("Ok", reason == null);
            o.addProperty("Reason", reason == null ? "" : reason);
            if (reason != null) return o;
            synchronized (Store.class) {
                user.addProperty("Gold", user.get("Gold").getAsDouble() - it.get("Gold").getAsDouble());
                user.addProperty("Point", user.get("Point").getAsInt() - it.get("Point").getAsInt());
                it.addProperty("RemainCount", it.get("RemainCount").getAsInt() - 1);
                it.addProperty("SoldCount", it.get("SoldCount").getAsInt() + 1);
            }
            JsonObject address = new JsonObject();
            for (String k : new String[] {"Name", "City", "Address", "PostCode", "Phone"}) address.addProperty(k, req.param(k));
            JsonObject order = new JsonObject();
            order.addProperty("Id", Store.newId());
            order.addProperty("UserId", user.get("Id").getAsInt());
            order.addProperty("ItemId", it.get("Id").getAsInt());
            for (String k : new String[] {"Title", "Price", "Gold", "Point"}) order.add(k, it.get(k));
            order.addProperty("Status", "0");
            order.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("TimeStamp", System.currentTimeMillis() / 1000);
            order.add("MallIcon", it.get("ListImage"));
            order.addProperty("ExtraInfo", "");
            order.add("Address", address);
            orders().add(order);
            o.add("Result", order);
            return o;
        });
        // 订单列表, page from 0, newest first
        StubServer.on(MALL, "GET", "/Order", req -> {
            JsonObject user = UserRoutes.userByKey(req.param("ak"));
            JsonArray mine = new JsonArray();
            for (int i = orders().size() - 1; user != null && i >= 0; i--) {
                JsonObject order = orders().get(i).getAsJsonObject();
                if (order.get("UserId").getAsInt() == user.get("Id").getAsInt()) mine.add(order);
            }
            JsonObject o = new JsonObject();
            o.add("List", Store.page(mine, req.intParam("page", 0) + 1, req.intParam("pl", 20)));
            return o;
        });
        // 取消订单: a pending one only; gives the gold and points back
        StubServer.on(MALL, "POST", "/Order", req -> {
            JsonObject user = UserRoutes.userByKey(req.param("AccessKey"));
            JsonObject order = Store.find(orders(), "Id", req.param("id", "0"));
            JsonObject o = new JsonObject();
            if (user == null || order == null || order.get("UserId").getAsInt() != user.get("Id").getAsInt()) {
                o.addProperty("Code", -1);
                o.addProperty("Reason", user == null ? "请先登录" : "订单不存在");
            } else if (!"0".equals(order.get("Status").getAsString())) {
                o.addProperty("Code", 1);
                o.addProperty("Reason", "订单已处理，无法取消");
            } else {
                synchronized (Store.class) {
                    order.addProperty("Status", "3");
                    user.addProperty("Gold", user.get("Gold").getAsDouble() + order.get("Gold").getAsDouble());
                    user.addProperty("Point", user.get("Point").getAsInt() + order.get("Point").getAsInt());
                    JsonObject it = Store.find(items(), "Id", order.get("ItemId").getAsInt());
                    if (it != null) it.addProperty("RemainCount", it.get("RemainCount").getAsInt() + 1);
                }
                o.addProperty("Code", 0);
                o.addProperty("Reason", "订单已取消");
            }
            return o;
        });
    }

    private static Object send(StubServer.Req req) {
        JsonObject in = JsonParser.parseString(req.bodyText()).getAsJsonObject();
        JsonObject user = UserRoutes.userByKey(in.has("AccessKey") ? in.get("AccessKey").getAsString() : null);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("ResponseCode", 401);
            o.addProperty("ResponseMsg", "请先登录");
            return o;
        }
        JsonObject author = UserRoutes.author(user);
        JsonObject m = new JsonObject();
        m.addProperty("ID", Store.newId());
        m.add("RoomID", in.get("RoomID"));
        m.add("Sender", author.get("Id"));
        m.add("NicknameX", author.get("Nickname"));
        m.add("Avatar", author.get("Avatar"));
        for (String k : new String[] {"MessageType", "Title", "ContentType", "Text", "FileName", "FileSrc", "SoundLength"})
            if (in.has(k)) m.add(k, in.get(k));
        m.add("CdnFileSrc", in.get("FileSrc"));
        m.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        messages().add(m);
        o.addProperty("ResponseCode", 0);
        o.addProperty("ResponseMsg", "");
        o.add("ID", m.get("ID"));
        return o;
    }

    /** An item as the app reads it: CanBuy and Reason follow the stock. */
    private static JsonObject item(JsonObject it) {
        JsonObject o = it.deepCopy();
        boolean inStock = it.get("RemainCount").getAsInt() > 0;
        o.addProperty("CanBuy", inStock);
        o.addProperty("Reason", inStock ? "" : "已兑换完");
        return o;
    }

    private static JsonObject chat() {
        return Store.obj("mallchat_chat");
    }

    private static JsonArray messages() {
        return chat().getAsJsonArray("messages");
    }

    private static JsonObject mall() {
        return Store.obj("mallchat_mall");
    }

    private static JsonArray items() {
        return mall().getAsJsonArray("items");
    }

    private static JsonArray orders() {
        return mall().getAsJsonArray("orders");
    }
}
