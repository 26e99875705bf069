package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Routes of the server stand-in for one part of the app (see StubServer): user accounts, sessions,
 * profiles, phone binding and check-in on tq.portal.example, and the forum host's user pages, private
 * and system messages. Accounts, sessions and messages live in the store (stubs/data/user_*.json).
 */
final class UserRoutes {
    private static final String TQ = "tq\\.portal\\.example", FORUM = "api\\.bbs\\.portal\\.example";
    /** Uploaded avatars by account id (the app shows them from http://tq.portal.example/avatar/{id}). */
    private static final Map<String, byte[]> avatars = new HashMap<>();

    static void register() {
        // Log in with nickname and (hashed) password: a new session key.
        StubServer.on(TQ, "POST", "/api/AccessKey/([^/]*)", req -> {
            JsonObject a = accountByName(req.param("Nickname", ""));
            if (a == null || !a.get("Password").getAsString().equalsIgnoreCase(req.param("Password", "")))
                return failure(1, "昵称或密码错误");
            return signIn(a);
        });
        // Third-party sign-in: the account joined to the channel's user id, made on first use.
        StubServer.on(TQ, "PUT", "/api/AccessKey/([^/]*)", req -> {
            String channel = req.param("Channel", ""), channelId = req.param("ChannelId", "");
            if (channelId.isEmpty()) return failure(1, "第三方登录失败");
            JsonObject a = null;
            for (JsonElement e : accounts())
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("OpenLogins"))
                    if (o.getAsJsonObject().get("Channel").getAsString().equals(channel)
                            && o.getAsJsonObject().get("ChannelId").getAsString().equals(channelId)) a = e.getAsJsonObject();
            boolean created = a == null;
            if (created) {
                a = newAccount(channel + "用户" + channelId, "");
                JsonObject o = new JsonObject();
                o.addProperty("Channel", channel);
                o.addProperty("ChannelId", channelId);
                a.getAsJsonArray("OpenLogins").add(o);
            }
            JsonObject r = signIn(a);
            r.addProperty("ProfileRequested", created);
            return r;
        });
        // The signed-in user (GET, or check-in with ?checkin=1) and log out (DELETE).
        StubServer.on(TQ, "GET", "/api/AccessKey/([^/]*)/([^/]+)", req -> {
            JsonObject a = userByKey(req.match.group(2));
            if (a == null) return failure(401, "请先登录");
            if (req.param("checkin") != null && !checkin(a)) return failure(2, "今天已经签到过了");
            return user(a, true, req.match.group(2));
        });
        StubServer.on(TQ, "DELETE", "/api/AccessKey/([^/]*)/([^/]+)", req -> {
            sessions().remove(req.match.group(2));
            return failure(0, "已退出登录");
        });
        // Register: a nickname that nobody has, then signed in.
        StubServer.on(TQ, "POST", "/api/User/([^/]*)", req -> {
            String name = req.param("Nickname", "").trim();
            if (name.isEmpty() || req.param("Password", "").isEmpty()) return failure(1, "请填写昵称和密码");
            if (accountByName(name) != null) return failure(2, "该昵称已被使用");
            return signIn(newAccount(name, req.param("Password")));
        });
        StubServer.on(TQ, "GET", "/api/Nickname/([^/]*)", req -> String.valueOf(accountByName(req.param("Nickname", "")) == null));
        // One's own profile, or another user's (?uid=).
        StubServer.on(TQ, "GET", "/api/User/([^/]*)/([^/]+)", req -> {
            JsonObject me = userByKey(req.match.group(2));
            int uid = req.intParam("uid", 0);
            if (uid != 0 && (me == null || uid != me.get("Id").getAsInt())) {
                JsonObject other = Store.find(accounts(), "Id", uid);
                return other == null ? failure(404, "用户不存在") : user(other, false, null);
            }
            return me == null ? failure(401, "请先登录") : user(me, true, req.match.group(2));
        });
        // Change the password (with NewPassword) or the profile fields that are sent.
        StubServer.on(TQ, "PUT", "/api/User/([^/]*)/([^/]+)", req -> {
            JsonObject a = userByKey(req.match.group(2));
            if (a == null) return failure(401, "请先登录");
            if (req.param("NewPassword") != null) {
                if (!a.get("Password").getAsString().equalsIgnoreCase(req.param("Password", ""))) return failure(1, "原密码错误");
                a.addProperty("Password", req.param("NewPassword"));
                return user(a, true, req.match.group(2));
            }
            String name = req.param("Nickname", "").trim();
            JsonObject holder = accountByName(name);
            if (holder != null && holder != a) return failure(2, "该昵称已被使用");
            if (!name.isEmpty()) a.addProperty("Nickname", name);
            for (String f : new String[] {"Phone", "Email", "City", "Avatar"})
                if (req.param(f) != null) a.addProperty(f, req.param(f));
            if (req.param("Gender") != null) a.addProperty("Gender", req.intParam("Gender", 1));
            return user(a, true, req.match.group(2));
        });
        StubServer.on(TQ, "POST", "/api/Avatar/([^/]*)/([^/]+)", req -> {
            JsonObject a = userByKey(req.match.group(2));
            if (a == null) return failure(401, "请先登录");
            if (req.parts.isEmpty()) return failure(1, "请选择头像");
            synchronized (avatars) {
                avatars.put(a.get("Id").getAsString(), req.parts.values().iterator().next());
            }
            a.addProperty("Avatar", "http://tq.portal.example/avatar/" + a.get("Id").getAsString() + "?v=" + Store.newId());
            return user(a, true, req.match.group(2));
        });
        StubServer.on(TQ, "GET", "/avatar/(\\d+)", req -> {
            synchronized (avatars) {
                byte[] png = avatars.get(req.match.group(1));
                return png == null ? new byte[0] : png;
            }
        });
        // Phone binding: a six-digit code is "sent" (logged here), then checked.
        StubServer.on(TQ, "POST", "/api/PhoneCode/([^/]*)/([^/]+)", req -> {
            if (userByKey(req.match.group(2)) == null) return failure(401, "请先登录");
            String code = String.format("%06d", new Random().nextInt(1000000));
            Store.obj("user_accounts").getAsJsonObject("phoneCodes").addProperty(req.param("Phone", ""), code);
            System.err.println("[stub] SMS to " + req.param("Phone") + ": " + code);
            return failure(0, "验证码已发送");
        });
        StubServer.on(TQ, "PUT", "/api/PhoneCode/([^/]*)/([^/]+)", req -> {
            JsonObject a = userByKey(req.match.group(2));
            if (a == null) return failure(401, "请先登录");
            JsonElement code = Store.obj("user_accounts").getAsJsonObject("phoneCodes").remove(req.param("Phone", ""));
            if (code == null || !code.getAsString().equals(req.param("Code"))) return failure(1, "验证码错误");
            a.addProperty("Phone", req.param("Phone"));
            a.addProperty("HasBindPhone", true);
            return failure(0, "绑定成功");
        });
        // The web box and check-in page (UrlRouter.openBox, buildCheckinUrl, UserManager.buildHomeUrl).
        StubServer.on(TQ, "GET", "/(Checkin)?", req -> {
            String key = req.param("ak", "");
            JsonObject a = userByKey(key);
            if (a == null) return "<html><body><a href=\"tq://login\">请先登录</a></body></html>";
            boolean done = req.param("checkin") != null && checkin(a);
            return "<html><body><h3>" + a.get("Nickname").getAsString() + "</h3><p>积分：" + a.get("Point").getAsInt() + "</p>"
                    + (done ? "<a href=\"tq://point\">签到成功，返回</a>" : a.get("HasCheckin").getAsBoolean()
                    ? "<p>今天已签到</p><a href=\"tq://close\">返回</a>" : "<a href=\"/Checkin?checkin=1&ak=" + key + "\">签到</a>")
                    + "</body></html>";
        });

        // The game list of the user centre (own, or &userId= another user's).
        StubServer.on("client\\.portal\\.example", "GET", "/gamelist", req -> {
            JsonObject a = req.param("userId") != null ? Store.find(accounts(), "Id", req.param("userId")) : userByKey(req.param("ak", ""));
            StringBuilder html = new StringBuilder("<html><body><h3>游戏列表</h3><ul>");
            if (a != null && a.has("Games"))
                for (JsonElement g : a.getAsJsonArray("Games")) html.append("<li>").append(g.getAsString()).append("</li>");
            return html.append("</ul><a href=\"tq://close\">返回</a></body></html>").toString();
        });

        // The forum host's user pages: threads, replied threads and boards of a user (0 = the signed-in one).
        StubServer.on(FORUM, "GET", "/User/(\\d+)/(Topic|Reply|Forum)", req -> {
            int uid = Integer.parseInt(req.match.group(1));
            JsonObject me = userByKey(req.param("ak", ""));
            if (uid == 0) uid = me == null ? -1 : me.get("Id").getAsInt();
            JsonArray all = new JsonArray();
            if (req.match.group(2).equals("Forum")) {
                JsonObject a = Store.find(accounts(), "Id", uid);
                if (a != null) all = a.getAsJsonArray("Forums");
            } else {
                for (JsonElement e : threads()) {
                    JsonObject t = e.getAsJsonObject();
                    if (!(req.match.group(2).equals("Topic") ? t.getAsJsonObject("CreatedBy").get("Id").getAsInt() == uid
                            : repliedBy(t, uid))) continue;
                    JsonObject row = t.deepCopy();
                    for (String f : new String[] {"Body", "Replies", "Votes"}) row.remove(f);
                    all.add(row);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("List", Store.page(all, req.intParam("page", 0) + 1, req.intParam("pl", 20)));
            return r;
        });
        // Private messages: the contacts of the signed-in user, one conversation, and sending.
        StubServer.on(FORUM, "GET", "/PrivateMessage", req -> {
            JsonObject me = userByKey(req.param("ak", ""));
            Map<String, JsonObject> contacts = new LinkedHashMap<>();
            if (me != null) {
                String id = me.get("Id").getAsString();
                for (JsonElement e : privateMessages()) {
                    JsonObject m = e.getAsJsonObject();
                    boolean mine = m.get("UserID").getAsString().equals(id);
                    if (!mine && !m.get("ToUserID").getAsString().equals(id)) continue;
                    String other = m.get(mine ? "ToUserID" : "UserID").getAsString();
                    JsonObject c = contacts.remove(other);
                    if (c == null) {
                        JsonObject a = Store.find(accounts(), "Id", other);
                        c = new JsonObject();
                        c.addProperty("UserID", other);
                        c.addProperty("UserName", a == null ? other : a.get("Nickname").getAsString());
                        c.addProperty("UserAvatar", a == null ? "" : avatar(a));
                        c.addProperty("UnreadCount", "0");
                    }
                    c.addProperty("LastChatContent", m.get("Body").getAsString());
                    c.addProperty("LastChatTime", m.get("Time").getAsString());
                    if (!mine && !m.get("Read").getAsBoolean())
                        c.addProperty("UnreadCount", String.valueOf(c.get("UnreadCount").getAsInt() + 1));
                    contacts.put(other, c);
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject c : contacts.values()) data.add(c);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Data", reversed(data));
            return r;
        });
        StubServer.on(FORUM, "GET", "/PrivateMessage/(\\d+)", req -> {
            JsonObject me = userByKey(req.param("ak", ""));
            JsonArray talk = new JsonArray();
            int before = req.intParam("last", 0) == 1 ? req.intParam("page", 0) : Integer.MAX_VALUE;
            if (me != null) {
                String id = me.get("Id").getAsString(), other = req.match.group(1);
                for (JsonElement e : privateMessages()) {
                    JsonObject m = e.getAsJsonObject();
                    String from = m.get("UserID").getAsString(), to = m.get("ToUserID").getAsString();
                    if (!(from.equals(id) && to.equals(other) || from.equals(other) && to.equals(id))) continue;
                    if (to.equals(id)) m.addProperty("Read", true);
                    if (m.get("ID").getAsInt() < before) talk.add(m);
                }
            }
            // The newest page (or the page before a message id), oldest first.
            int size = req.intParam("pl", 10), skip = req.intParam("last", 0) == 1 ? 0 : req.intParam("page", 0) * size;
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, talk.size() - skip - size); i < talk.size() - skip; i++) out.add(talk.get(i));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Data", out);
            return r;
        });
        StubServer.on(FORUM, "POST", "/PrivateMessage/(\\d+)", req -> {
            JsonObject me = userByKey(req.param("ak", ""));
            if (me == null) return general(401, "请先登录");
            if (req.param("Body", "").isEmpty()) return general(1, "内容不能为空");
            JsonObject m = new JsonObject();
            m.addProperty("ID", Store.newId());
            m.addProperty("UserID", me.get("Id").getAsString());
            m.addProperty("ToUserID", req.match.group(1));
            m.addProperty("ContentType", req.param("ContentType", "0"));
            m.addProperty("Body", req.param("Body"));
            m.addProperty("Time", String.valueOf(System.currentTimeMillis() / 1000));
            m.addProperty("Read", false);
            synchronized (privateMessages()) {
                privateMessages().add(m);
            }
            return general(0, "发送成功");
        });
        // System messages of the signed-in user, newest first, and marking one read.
        StubServer.on(FORUM, "GET", "/SystemMessage", req -> {
            JsonObject me = userByKey(req.param("ak", ""));
            JsonArray out = new JsonArray();
            int before = req.intParam("before", Integer.MAX_VALUE);
            for (JsonElement e : reversed(systemMessages())) {
                JsonObject s = e.getAsJsonObject();
                if (me == null || Integer.parseInt(s.get("Id").getAsString()) >= before || !toMe(s, me)) continue;
                JsonObject m = s.deepCopy();
                m.addProperty("HasRead", String.valueOf(s.getAsJsonArray("ReadBy").contains(me.get("Id"))));
                m.remove("ReadBy");
                m.remove("To");
                if (out.size() < req.intParam("pl", 20)) out.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("List", out);
            return r;
        });
        StubServer.on(FORUM, "POST", "/SystemMessage/(\\d+)", req -> {
            JsonObject me = userByKey(req.param("ak", ""));
            JsonObject s = Store.find(systemMessages(), "Id", req.match.group(1));
            if (me == null || s == null || !toMe(s, me)) return "{\"Ok\":false}";
            if (!s.getAsJsonArray("ReadBy").contains(me.get("Id"))) s.getAsJsonArray("ReadBy").add(me.get("Id"));
            return "{\"Ok\":true}";
        });
        // The page that a system message links to (its Url): the stored message as the HTML JSON of the page screen.
        StubServer.on("www\\.bbs\\.portal\\.example", "GET", "/notice/(\\d+)\\.html", req -> {
            JsonObject s = Store.find(systemMessages(), "Id", req.match.group(1));
            if (s == null) return failure(404, "消息不存在");
            JsonObject page = new JsonObject();
            page.addProperty("title", "系统消息");
            page.addProperty("html", "<html><body><p>" + s.get("Body").getAsString() + "</p></body></html>");
            page.addProperty("baseUrl", "http://www.bbs.portal.example" + req.path);
            return page;
        });
    }

    /** The account that a session key belongs to, or null. */
    static JsonObject userByKey(String ak) {
        JsonElement id = ak == null ? null : sessions().get(ak);
        return id == null ? null : Store.find(accounts(), "Id", id.getAsInt());
    }

    /** An account as a thread's CreatedBy or a reply's Author. */
    static JsonObject author(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.get("Id").getAsInt());
        o.addProperty("Nickname", a.get("Nickname").getAsString());
        o.addProperty("Avatar", avatar(a));
        return o;
    }

    private static JsonArray accounts() {
        return Store.obj("user_accounts").getAsJsonArray("accounts");
    }

    private static JsonObject sessions() {
        return Store.obj("user_accounts").getAsJsonObject("sessions");
    }

    private static JsonArray privateMessages() {
        return Store.obj("user_messages").getAsJsonArray("private");
    }

    private static JsonArray systemMessages() {
        return Store.obj("user_messages").getAsJsonArray("system");
    }

    private static JsonArray threads() {
        try {
            return Store.array("bbs_threads");
        } catch (IllegalStateException e) {
            return new JsonArray();
        }
    }

    /** The day's check-in: ten points, once. */
    private static boolean checkin(JsonObject a) {
        if (a.get("HasCheckin").getAsBoolean()) return false;
        a.addProperty("HasCheckin", true);
        a.addProperty("Point", a.get("Point").getAsInt() + 10);
        return true;
    }

    private static boolean repliedBy(JsonObject thread, int uid) {
        if (thread.has("Replies"))
            for (JsonElement r : thread.getAsJsonArray("Replies"))
                if (r.getAsJsonObject().getAsJsonObject("Author").get("Id").getAsInt() == uid) return true;
        return false;
    }

    private static boolean toMe(JsonObject s, JsonObject me) {
        return s.get("To").getAsInt() == 0 || s.get("To").getAsInt() == me.get("Id").getAsInt();
    }

    private static JsonObject accountByName(String name) {
        for (JsonElement e : accounts())
            if (e.getAsJsonObject().get("Nickname").getAsString().equalsIgnoreCase(name)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject newAccount(String name, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", Store.newId());
        a.addProperty("Nickname", name);
        a.addProperty("Password", password);
        a.addProperty("Gender", 1);
        a.addProperty("Level", "1");
        a.addProperty("Point", 0);
        a.addProperty("Gold", 0);
        a.addProperty("HasCheckin", false);
        a.addProperty("Phone", "");
        a.addProperty("HasBindPhone", false);
        a.addProperty("Email", "");
        a.addProperty("City", "");
        a.add("OpenLogins", new JsonArray());
        a.add("Forums", new JsonArray());
        a.add("Games", new JsonArray());
        synchronized (accounts()) {
            accounts().add(a);
        }
        return a;
    }

    private static JsonObject signIn(JsonObject a) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions().addProperty(key, a.get("Id").getAsInt());
        return user(a, true, key);
    }

    private static String avatar(JsonObject a) {
        return a.has("Avatar") ? a.get("Avatar").getAsString() : "http://tq.portal.example/avatar/" + a.get("Id").getAsString();
    }

    /** The UserInfoResponse of an account: flat fields and the same in Profile; private fields only for its owner. */
    private static JsonObject user(JsonObject a, boolean own, String key) {
        JsonObject p = new JsonObject();
        for (String f : new String[] {"Nickname", "Gender", "Level", "Point", "HasCheckin", "City"}) p.add(f, a.get(f));
        p.addProperty("Avatar", avatar(a));
        JsonObject r = p.deepCopy();
        r.addProperty("ResultCode", 0);
        r.addProperty("ResultDescripts", "");
        r.add("Id", a.get("Id"));
        r.add("UserId", a.get("Id"));
        r.add("Gold", a.get("Gold"));
        int topics = 0, replied = 0, id = a.get("Id").getAsInt();
        for (JsonElement e : threads()) {
            if (e.getAsJsonObject().getAsJsonObject("CreatedBy").get("Id").getAsInt() == id) topics++;
            if (repliedBy(e.getAsJsonObject(), id)) replied++;
        }
        r.addProperty("TopicCount", topics);
        r.addProperty("RepliedTopicCount", replied);
        if (own) {
            for (String f : new String[] {"Phone", "HasBindPhone", "Email"}) {
                r.add(f, a.get(f));
                p.add(f, a.get(f));
            }
            r.addProperty("AccessKey", key);
            int unread = 0, unreadSystem = 0;
            for (JsonElement e : privateMessages())
                if (e.getAsJsonObject().get("ToUserID").getAsString().equals(a.get("Id").getAsString())
                        && !e.getAsJsonObject().get("Read").getAsBoolean()) unread++;
            for (JsonElement e : systemMessages())
                if (toMe(e.getAsJsonObject(), a) && !e.getAsJsonObject().getAsJsonArray("ReadBy").contains(a.get("Id"))) unreadSystem++;
            r.addProperty("UnreadPrivateMessageCount", unread);
            r.addProperty("UnreadSystemMessageCount", unreadSystem);
            r.add("OpenLogins", a.get("OpenLogins"));
        }
        r.add("Profile", p);
        return r;
    }

    private static JsonObject failure(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("ResultCode", code);
        r.addProperty("ResultDescripts", message);
        return r;
    }

    private static JsonObject general(int code, String message) {
        JsonObject r = failure(code, message);
        r.addProperty("ResponseCode", code);
        return r;
    }

    private static JsonArray reversed(JsonArray in) {
        JsonArray out = new JsonArray();
        for (int i = in.size() - 1; i >= 0; i--) out.add(in.get(i));
        return out;
    }
}
