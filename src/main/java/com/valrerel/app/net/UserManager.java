/*
 * Holds the current user, saved as JSON in a local file, and wraps the account web API for logins,
 * check-in, profile updates, logout, uploads and page URLs. Calls that succeed with ResultCode 0
 * replace or patch user and write it back through saveUser. Most replacements keep the local
 * isAutoLogin value. Methods without account parameters fill in MainApp.openUdid and the stored
 * AccessKey. Methods returning a Message pass on the server's result code and description, and
 * return null when no body arrives or it does not parse.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.OpenLogin;
import com.valrerel.app.json.UserInfo;
import com.jalnorix.lib.common.HttpRequester;
import com.valrerel.app.navigation.HashUtil;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.common.Globals;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UserManager {
    public UserInfo user = new UserInfo();

    private String userFileName = "user.xml";
    private String userFilePath = "";

    public UserManager(Context context) {
        userFilePath = context.getFilesDir().getAbsolutePath() + "/" + userFileName;
        // Loads the saved user at once, so user reflects the last saved session as soon as the
        // manager exists.
        loadUser();
    }

    public UserInfo.Message fetchUser() {
        return fetchUserByKey(MainApp.openUdid, this.user.AccessKey);
    }

    /**
     * Goes through updateProfile, which sends nickname, avatar and gender with a third-party flag;
     * updateRemote below sends phone and email instead of avatar.
     */
    public UserInfo.Message updateUser(UserInfo user) {
        return updateProfile(MainApp.openUdid, this.user.AccessKey, user);
    }

    public UserInfo.Message updateRemote(UserInfo user) {
        return updateUserInfo(MainApp.openUdid, this.user.AccessKey, user);
    }

    /**
     * Prefixes the site address to a relative path, then appends whichever of dk, ak, from, pa and
     * pc are missing. For "news/1" the result is the site prefix, a slash, "news/1", then
     * "?&dk=…&ak=…" and so on, which the final replace turns into "?dk=…".
     */
    public String buildUrl(String url) {
        // A null URL is treated as empty, which gives the site root with all parameters.
        if (url == null)
            url = "";
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (!url.startsWith("/"))
                url = "http://tq.portal.example/" + url;
            else
                url = "http://tq.portal.example" + url;
        }
        // Guarantees a query part so each following "&name=value" attaches to it.
        if (url.indexOf("?") < 0)
            url = url + "?";

        // A parameter already present keeps its value, so a URL that carries ak=x still has x
        // afterwards.
        if (!hasParam(url, "dk"))
            url = url + String.format("&dk=%s", encode(Globals.deviceKey));

        if (!hasParam(url, "ak"))
            url = url + String.format("&ak=%s", encode(Globals.accessKey));

        if (!hasParam(url, "from"))
            url = url + String.format("&from=%s", encode(Globals.packageName));

        if (!hasParam(url, "pa"))
            url = url + String.format("&pa=%s", "igetui");

        if (!hasParam(url, "pc")) {
            url = url + String.format("&pc=%s", encode(MainApp.deviceInfo));
        }

        // Drops the "&" left right after "?" when the first added parameter follows an empty
        // query.
        return url.replace("?&", "?");
    }

    private static boolean hasParam(String url, String name) {
        // Matches a name only right after ? or &, so "xdk=" does not count as dk.
        return url.contains("?" + name + "=") || url.contains("&" + name + "=");
    }

    private static String encode(Object value) {
        try {
            // Form-encodes as UTF-8, so a space becomes "+"; a null value becomes the text "null".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }


    /**
     * Runs the check-in request with the stored key on every call and returns its outcome.
     */
    public boolean hasCheckedIn() {
        return checkin(MainApp.openUdid, this.user.AccessKey);
    }

    public boolean checkin(String openUdid, String accessKey) {
        // On a ResultCode 0 response the whole user is replaced and saved, keeping the local
        // isAutoLogin.
        String requestUrl = String.format("http://tq.portal.example/api/AccessKey/%s/%s?checkin=1&bundle=%s", openUdid, accessKey, MainApp.packageName);
        byte[] responseBytes = new HttpRequester().get(requestUrl);
        if (responseBytes == null)
            return false;
        UserInfo newUser = JsonUtil.fromJson(responseBytes, UserInfo.class);
        if (newUser == null || newUser.ResultCode != 0)
            return false;
        boolean autoLogin = user.isAutoLogin;
        user = newUser;
        user.isAutoLogin = autoLogin;
        saveUser(user);
        // Returns the new profile's HasCheckin, or false when there is no profile; any failure
        // leaves user unchanged and returns false.
        return user.Profile != null ? user.Profile.HasCheckin : false;
    }

    public UserInfo fetchCurrentUser() {
        return fetchUserInfo(MainApp.openUdid, user.AccessKey);
    }

    /**
     * A refused fetch returns the unchanged stored user, and only a missing body gives null.
     */
    public UserInfo fetchUserInfo(String openUdid, String accessKey) {
        String requestUrl = String.format("http://tq.portal.example/api/User/%s/%s", openUdid, accessKey);
        byte[] responseBytes = new HttpRequester().get(requestUrl);
        if (responseBytes == null)
            return null;
        UserInfo newUser = JsonUtil.fromJson(responseBytes, UserInfo.class);
        if (newUser != null && newUser.ResultCode == 0) {
            boolean autoLogin = user.isAutoLogin;
            user = newUser;
            user.isAutoLogin = autoLogin;
            saveUser(user);
        }
        return user;
    }

    public String buildHomeUrl() {
        return buildSiteUrl(MainApp.openUdid, user.AccessKey, MainApp.packageName);
    }

    public String buildSiteUrl(String deviceId, String accessKey, String source) {
        // Values are formatted into the query as given, without encoding.
        return String.format("http://tq.portal.example/?dk=%s&ak=%s&from=%s", deviceId, accessKey, source);
    }

    public String buildQaUrl(String dk, String ak, String from) {
        return String.format("http://tq.portal.example/QA?dk=%s&ak=%s&from=%s", dk, ak, from);
    }

    public String buildCurrentQaUrl() {
        return buildQaUrl(MainApp.openUdid, user.AccessKey, MainApp.packageName);
    }

    public String buildCurrentTucaoUrl() {
        return buildTucaoUrl(MainApp.openUdid, user.AccessKey, MainApp.packageName);
    }

    public String buildTucaoUrl(String dk, String ak, String from) {
        return String.format("http://tq.portal.example/Tucao?dk=%s&ak=%s&from=%s", dk, ak, from);
    }

    public String retrievePasswordUrl() {
        return "http://tq.portal.example/Account/RetrievePassword";
    }


    public void logout() {
        logoutRemote(MainApp.openUdid, this.user.AccessKey);
    }

    /**
     * Sends a DELETE for the key, then clears the local key and auto-login and saves them without
     * reading the response.
     */
    public void logoutRemote(String openUdid, String accessKey) {
        String str = String.format("http://tq.portal.example/api/AccessKey/%s/%s", openUdid, accessKey);
        new HttpRequester().delete(str, null);
        this.user.isAutoLogin = false;
        this.user.AccessKey = "";
        saveUser(this.user);
    }

    public String uploadAttachment(String openUdid, String accessKey, String group, File[] files) {
        String url = String.format("http://tq.portal.example/api/Attachment/%s/%s?g=%s", openUdid, accessKey, group);
        byte[] response = new HttpRequester().uploadFiles(url, files);
        // The body is decoded with the platform default charset.
        return (response == null) ? null : new String(response);
    }

    public String uploadMyAttachment(String group, File[] files) {
        return uploadAttachment(MainApp.openUdid, user.AccessKey, group, files);
    }


    public void uploadAvatar(File avatar) {
        uploadAvatarFor(MainApp.openUdid, user.AccessKey, avatar);
    }

    public void uploadAvatarFor(String openUdid, String accessKey, File avatar) {
        String str = String.format("http://tq.portal.example/api/Avatar/%s/%s", openUdid, accessKey);
        // Any response is discarded, so callers get no result.
        new HttpRequester().uploadFile(str, avatar);
    }

    /**
     * Replaces user only when the saved text parses; otherwise the current user stays and is
     * returned.
     */
    public UserInfo loadUser() {
        String str = JsonUtil.readFile(userFileName);
        if ("" == str)
            return user;
        UserInfo localUser = JsonUtil.fromJson(str, UserInfo.class);
        if (localUser != null)
            this.user = localUser;
        return user;
    }

    public void saveUser(UserInfo user) {
        // Gson writes the whole object, isAutoLogin included, and getBytes uses the platform
        // default charset.
        String str = new com.google.gson.Gson().toJson(user);
        JsonUtil.writeFile(str.getBytes(), JsonUtil.getFile(this.userFileName));
    }

    public void setAccessKey(String accessKey) {
        // Changes memory only; saveUser must be called to keep it.
        this.user.AccessKey = accessKey;
    }

    /**
     * PUTs nickname, phone, gender and email from inputUser.Profile, and on ResultCode 0 copies
     * the same four fields, plus the top-level Nickname, into the stored user and saves it. Both
     * Profile objects must be non-null.
     */
    public UserInfo.Message updateUserInfo(String openUdid, String accessKey, UserInfo inputUser) {
        String url = String.format("http://tq.portal.example/api/User/%s/%s", openUdid, accessKey);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Nickname", inputUser.Profile.Nickname);
        params.put("Phone", inputUser.Profile.Phone);
        params.put("Gender", inputUser.Profile.Gender);
        params.put("Email", inputUser.Profile.Email);
        byte[] response = new HttpRequester().putForm(url, params);
        if (response == null)
            return null;
        UserInfo resUser = JsonUtil.fromJson(response, UserInfo.class);
        if (resUser == null)
            return null;
        // Message is an inner class, so it is created from the parsed user instance.
        UserInfo.Message message = resUser.new Message();
        message.ResultCode = resUser.ResultCode;
        message.ResultDescripts = resUser.ResultDescripts;
        if (resUser.ResultCode == 0) {
            user.Nickname = inputUser.Profile.Nickname;
            user.Profile.Nickname = inputUser.Profile.Nickname;
            user.Profile.Phone = inputUser.Profile.Phone;
            user.Profile.Gender = inputUser.Profile.Gender;
            user.Profile.Email = inputUser.Profile.Email;
            saveUser(user);
        }
        return message;
    }

    /**
     * Same flow as updateUserInfo, but the form sends avatar and a fixed ThirdParty of 1, and on
     * success the argument's own ThirdParty value is copied.
     */
    public UserInfo.Message updateProfile(String openUdid, String accessKey, UserInfo user) {
        String str = String.format("http://tq.portal.example/api/User/%s/%s", new Object[]{openUdid, accessKey});
        Map form = new HashMap();
        form.put("Nickname", user.Profile.Nickname);
        form.put("Avatar", user.Profile.Avatar);
        form.put("Gender", user.Profile.Gender);
        form.put("ThirdParty", Integer.valueOf(1));
        byte[] responseBytes = new HttpRequester().putForm(str, form);
        if (responseBytes == null)
            return null;
        UserInfo remoteUser = JsonUtil.fromJson(responseBytes, UserInfo.class);
        if (remoteUser == null)
            return null;
        UserInfo.Message message = remoteUser.new Message();
        message.ResultCode = remoteUser.ResultCode;
        message.ResultDescripts = remoteUser.ResultDescripts;
        if (remoteUser.ResultCode == 0) {
            this.user.Nickname = user.Profile.Nickname;
            this.user.Profile.Nickname = user.Profile.Nickname;
            this.user.Profile.Avatar = user.Profile.Avatar;
            this.user.Profile.Gender = user.Profile.Gender;
            this.user.Profile.ThirdParty = user.Profile.ThirdParty;
            saveUser(this.user);
        }
        return message;
    }

    /**
     * On success the whole user becomes the response, keeping isAutoLogin; the message also
     * carries the returned AccessKey.
     */
    public UserInfo.Message fetchUserByKey(String openUdid, String accessKey) {
        String url = String.format("http://tq.portal.example/api/AccessKey/%s/%s?bundle=%s", openUdid, accessKey, MainApp.packageName);
        byte[] response = new HttpRequester().get(url);
        if (response == null)
            return null;
        UserInfo resUser = JsonUtil.fromJson(response, UserInfo.class);
        if (resUser == null)
            return null;
        UserInfo.Message message = resUser.new Message();
        message.ResultCode = resUser.ResultCode;
        message.ResultDescripts = resUser.ResultDescripts;
        message.AccessKey = resUser.AccessKey;
        if (resUser.ResultCode == 0) {
            boolean isAutoLogin = user.isAutoLogin;
            user = resUser;
            user.isAutoLogin = isAutoLogin;
            saveUser(user);
        }
        return message;
    }

    public boolean checkNickname(String openUdid, String nickname) {
        // Only the nickname is URL-encoded; the device id goes into the path as given.
        String str = String.format("http://tq.portal.example/api/Nickname/%s?Nickname=%s", new Object[]{openUdid, encode(nickname)});
        byte[] responseBytes = new HttpRequester().get(str);
        if (responseBytes == null)
            return false;
        // The response text is turned into the result by StringUtils.toBoolean; no response gives
        // false.
        return StringUtils.toBoolean(new String(responseBytes));
    }

    /**
     * POSTs nickname and hashed password to the User resource and, on success, replaces user while
     * keeping the stored isAutoLogin.
     */
    public UserInfo.Message loginWithPassword(String openUdid, String nickname, String password) {
        String url = String.format("http://tq.portal.example/api/User/%s?bundle=%s", openUdid, MainApp.packageName);
        // A fixed suffix is appended before hashing, so the plain password never goes into the
        // form.
        password = HashUtil.hash(password + "tq.portal.example");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Nickname", nickname);
        params.put("Password", password);
        byte[] response = new HttpRequester().postForm(url, params);
        if (response == null) {
            return null;
        }
        UserInfo newUser = JsonUtil.fromJson(response, UserInfo.class);
        UserInfo.Message message = null;
        if (newUser != null) {
            message = newUser.new Message();
            message.ResultCode = newUser.ResultCode;
            message.ResultDescripts = newUser.ResultDescripts;
            message.AccessKey = newUser.AccessKey;
            if (newUser.ResultCode == 0) {
                boolean autoLogin = user.isAutoLogin;
                user = newUser;
                user.isAutoLogin = autoLogin;
                saveUser(user);
            }
        }

        return message;
    }

    /**
     * Same hashing and form as loginWithPassword but sent to the AccessKey resource, and the
     * caller's isAutoLogin replaces the stored flag.
     */
    public UserInfo.Message loginByPassword(String openUdid, String nickname, String password, boolean isAutoLogin) {
        String url = String.format("http://tq.portal.example/api/AccessKey/%s?bundle=%s", openUdid, MainApp.packageName);
        password = HashUtil.hash(password + "tq.portal.example");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Nickname", nickname);
        params.put("Password", password);
        byte[] response = new HttpRequester().postForm(url, params);
        if (response == null)
            return null;
        UserInfo newUser = JsonUtil.fromJson(response, UserInfo.class);
        UserInfo.Message message = null;
        if (newUser != null) {
            message = newUser.new Message();
            message.ResultCode = newUser.ResultCode;
            message.ResultDescripts = newUser.ResultDescripts;
            message.AccessKey = newUser.AccessKey;
            if (newUser.ResultCode == 0) {
                user = newUser;
                user.isAutoLogin = isAutoLogin;
                saveUser(user);
            }
        }
        return message;
    }

    /**
     * The accessKey argument fills the path slot where the password logins put the device id; the
     * form carries the open-login channel, id, token and expiry, and the message also reports
     * ProfileRequested.
     */
    public UserInfo.Message loginWithAccessKey(String accessKey, OpenLogin openLogin, boolean isAutoLogin) {
        String url = String.format("http://tq.portal.example/api/AccessKey/%s?bundle=%s", accessKey, MainApp.packageName);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Channel", openLogin.Channel);
        params.put("ChannelId", openLogin.ChannelId);
        params.put("Token1", openLogin.Token1);
        params.put("ExpireTime", openLogin.ExpireTime);

        byte[] responseBytes = new HttpRequester().putForm(url, params);
        if (responseBytes == null)
            return null;
        UserInfo newUser = JsonUtil.fromJson(responseBytes, UserInfo.class);

        UserInfo.Message message = null;
        if (newUser != null) {
            message = newUser.new Message();
            message.ResultCode = newUser.ResultCode;
            message.ResultDescripts = newUser.ResultDescripts;
            message.AccessKey = newUser.AccessKey;
            message.ProfileRequested = newUser.ProfileRequested;
            if (newUser.ResultCode == 0) {
                user = newUser;
                user.isAutoLogin = isAutoLogin;
                saveUser(user);
            }
        }

        return message;
    }

    /**
     * Links a third-party login to the current account through the stored key. The response is
     * parsed straight into a Message, and user is neither replaced nor saved.
     */
    public UserInfo.Message loginThirdParty(OpenLogin openLogin, UserInfo user, boolean merge) {
        String url = String.format("http://tq.portal.example/api/ThirdParty/%s/%s", MainApp.openUdid, this.user.AccessKey);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Channel", openLogin.Channel);
        params.put("ChannelId", openLogin.ChannelId);
        params.put("Token1", openLogin.Token1);
        params.put("ExpireTime", openLogin.ExpireTime);
        params.put("Nickname", user.Profile.Nickname);
        params.put("Avatar", user.Profile.Avatar);
        params.put("Gender", user.Profile.Gender);
        // merge=1 is sent only when merge is true; otherwise the parameter is left out.
        if (merge)
            params.put("merge", "1");

        byte[] responseBytes = new HttpRequester().putForm(url, params);
        if (responseBytes == null)
            return null;
        UserInfo.Message res = JsonUtil.fromJson(responseBytes, UserInfo.Message.class);
        return res;
    }
}
