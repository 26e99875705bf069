/*
 * Drives the forum's user screens under Robolectric the way a user does: it types into fields,
 * clicks buttons and builds each next activity from the intent the previous one started, then
 * checks both the screen and the records kept in Store. Each test starts signed out through
 * signedOut(), and most begin with logIn, which fills the login screen and returns once a new
 * toast appears. Account records are read and edited through account(id). Answers that arrive
 * later are awaited with waitFor conditions, and the main looper is idled where a screen needs
 * time to settle or a gap between taps.
 */
package com.jalnorix.bbs.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.coc.app.PageHomeActivity;
import com.jalnorix.coc.app.personal.PersonalCenterActivity;
import com.jalnorix.lib.common.Md5Utils;
import com.jalnorix.lib.common.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;
import testsupport.AppTestBase;

/** Jobs U1 to U7: the user's account, profile, content and messages, against the server stand-in. */
public class UserJobsTest extends AppTestBase {

    /**
     * Runs before every test, and u2 also calls it partway through. It clears the same global
     * flags, user and access key that a login fills, so no test inherits another's session on the
     * client side.
     */
    @Before
    public void signedOut() {
        // The chained assignment sets both sign-in flags to false in one statement.
        Globals.isSignedIn = Globals.isLoggedIn = false;
        Globals.userInfo = null;
        Globals.accessKey = "";
    }

    /** Logs in through the login screen the way a user does; returns the screen. */
    static ForumLoginActivity logIn(String name, String password) {
        ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        login.nameEdit.setText(name);
        login.pwdEdit.setText(password);
        // Every login here ticks auto-login. u1LogInWithNameAndPassword then checks that the
        // AccessKey preference matches Globals.accessKey.
        login.autoLoginCheckBox.setChecked(true);
        // The toast count before the click is the baseline. A success and a refusal both show a
        // toast, so a rise in the count is how logIn knows the server has answered, whichever way
        // it went.
        int toasts = ShadowToast.shownToastCount();
        login.loginButton.performClick();
        waitFor("login answer", () -> ShadowToast.shownToastCount() > toasts);
        // The screen is returned so callers can tell the outcome. It is finishing after a
        // successful login and still open after a refusal.
        return login;
    }

    static JsonObject account(int id) {
        // Finds the account whose Id matches in the accounts array of user_accounts. The tests
        // depend on edits made through the returned object reaching the app: u3 sets Point to 45
        // and later reads back the 55 the app wrote.
        return Store.find(Store.obj("user_accounts").getAsJsonArray("accounts"), "Id", id);
    }

    static String hash(String password) {
        // Builds the stored form of a password: the MD5 of the password with a fixed suffix
        // appended. u4ChangePassword compares the account's Password against this form and writes
        // it back to restore the account.
        return Md5Utils.md5(password + "tq.portal.example");
    }

    @Test
    public void u1LogInWithNameAndPassword() {
        ForumLoginActivity login = logIn("部落首领", "123456");
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
        assertTrue(Globals.isSignedIn);
        assertEquals("部落首领", Globals.userInfo.Nickname);
        // The access key kept in preferences must equal the one in Globals. It must also name a
        // live session in Store's sessions object.
        String key = PreferenceStore.getInstance(login).getString("AccessKey", "");
        assertEquals(Globals.accessKey, key);
        assertTrue(Store.obj("user_accounts").getAsJsonObject("sessions").has(key));
        Application app = RuntimeEnvironment.getApplication();
        boolean sent = false;
        // The loop ORs over every broadcast the application sent, so a single LoginSuccess action
        // anywhere in the list is enough.
        for (Intent i : shadowOf(app).getBroadcastIntents())
            sent |= "com.jalnorix.bbs.action.LoginSuccess".equals(i.getAction());
        assertTrue(sent);
    }

    @Test
    public void u1WrongPasswordIsRefusedWithTheServersMessage() {
        ForumLoginActivity login = logIn("部落首领", "nottheone");
        // The toast carries the server's refusal text as it is, and nothing on the client is
        // signed in.
        assertEquals("昵称或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Globals.isSignedIn);
    }

    @Test
    public void u1QqButtonSignsInThroughTheSignInStandIn() {
        ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        // No name or password is typed: the QQ button alone completes the sign-in.
        login.qqButton.performClick();
        waitFor("open login", login::isFinishing);
        assertTrue(Globals.isSignedIn);
        // The user's first open-login entry records qq as its channel.
        assertEquals("qq", Globals.userInfo.OpenLogins.get(0).Channel);
        // Opened to bind a social account, the screen says so above the name and password.
        ForumLoginActivity bind = Robolectric.buildActivity(ForumLoginActivity.class, new Intent().putExtra("action", 1)).setup().get();
        assertEquals("绑定第三方社交账号", bind.titleText.getText().toString());
    }

    @Test
    public void u2RegisterAnAccountThatCanLogIn() {
        // From the coc home's 登录, the personal centre's 登录 and the login screen's 注册.
        PageHomeActivity home = Robolectric.buildActivity(PageHomeActivity.class).create().get();
        // The path is home, then personal centre, then login screen, then registration. Each
        // screen is built from the intent the one before it started, so a wrong target at any step
        // fails here.
        home.findViewById(R.id.home_head_login).performClick();
        Activity me = Robolectric.buildActivity(PersonalCenterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        me.findViewById(R.id.button_login).performClick();
        Activity login = Robolectric.buildActivity(ForumLoginActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // On the login screen, the right-hand header button opens registration.
        login.findViewById(R.id.home_head_right).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        register.nicknameEdit.setText("新兵蛋子");
        // A five-character password with a matching repeat passes the form rules that
        // u2FormRulesStopABadRegistration trips.
        register.passwordEdit.setText("abcd1");
        register.repeatPasswordEdit.setText("abcd1");
        register.findViewById(R.id.regist_btn_submit).performClick();
        waitFor("registered", register::isFinishing);
        // The registration screen starts the user info screen, which is set up here. The personal
        // centre built earlier is then checked without being rebuilt.
        Robolectric.buildActivity(UserInfoActiviy.class, shadowOf(register).getNextStartedActivity()).setup();
        TextView nickname = me.findViewById(R.id.txt_nickname);
        waitFor("the personal centre's header", () -> "新兵蛋子".equals(nickname.getText().toString()));
        assertEquals(View.GONE, me.findViewById(R.id.button_login).getVisibility());
        // Clearing the client state and logging in again shows that the new name and password were
        // kept in Store, not only in Globals.
        signedOut();
        assertTrue(logIn("新兵蛋子", "abcd1").isFinishing());
        assertEquals("新兵蛋子", Globals.userInfo.Nickname);
    }

    @Test
    public void u2FormRulesStopABadRegistration() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.nicknameEdit.setText("部落首领");
        // With "ab_1" and a different repeat "ab_2", both the password tip and the repeat tip must
        // show. The nickname tip stays hidden because a taken nickname is refused only by the
        // server.
        register.passwordEdit.setText("ab_1");
        register.repeatPasswordEdit.setText("ab_2");
        register.findViewById(R.id.regist_btn_submit).performClick();
        assertEquals(View.VISIBLE, register.passwordTip.getVisibility());
        assertEquals(View.VISIBLE, register.repeatPasswordTip.getVisibility());
        assertEquals(View.GONE, register.nicknameTip.getVisibility());
        // A valid form with a taken nickname: the server's refusal is shown and the screen stays.
        register.passwordEdit.setText("abcd1");
        register.repeatPasswordEdit.setText("abcd1");
        register.findViewById(R.id.regist_btn_submit).performClick();
        waitFor("refusal", () -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open with the form still filled.
        assertFalse(register.isFinishing());
    }

    @Test
    public void u3UserCentreShowsProfileChecksInAndLogsOut() {
        // Account 1002 is set to not checked in with 45 points, so the check-in's effect can be
        // traced. After the check-in, 45 becomes 55 both on screen and in Store.
        account(1002).addProperty("HasCheckin", false);
        account(1002).addProperty("Point", 45);
        logIn("野蛮人小王", "123456");
        Activity centre = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        TextView nickname = centre.findViewById(R.id.userinfo_tv_nickname);
        waitFor("profile", () -> "野蛮人小王".equals(nickname.getText().toString()));
        // The level label reads Lv.3 for this account.
        assertEquals("Lv.3", ((TextView) centre.findViewById(R.id.userinfo_tv_lv)).getText().toString());
        View sign = centre.findViewById(R.id.userinfo_btn_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        // The sign button is hidden once the check-in succeeds, which marks the server's answer.
        waitFor("check-in", () -> sign.getVisibility() == View.GONE);
        assertEquals("55", ((TextView) centre.findViewById(R.id.userinfo_tv_jifen)).getText().toString());
        assertEquals(55, account(1002).get("Point").getAsInt());
        assertTrue(account(1002).get("HasCheckin").getAsBoolean());

        // The key is read before exiting so that, after logout, the test can check the server
        // dropped that exact session.
        String key = Globals.accessKey;
        centre.findViewById(R.id.userinfo_btn_exit).performClick();
        // Exit asks for confirmation in a dialog, and only its confirm button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confim).performClick();
        assertTrue(centre.isFinishing());
        assertFalse(Globals.isSignedIn);
        assertNull(Globals.userInfo);
        assertEquals("", PreferenceStore.getInstance(centre).getString("AccessKey", ""));
        // The session's removal from Store is awaited, not asserted at once, since it may land
        // after the screen has finished.
        waitFor("session ended on the server", () -> !Store.obj("user_accounts").getAsJsonObject("sessions").has(key));
    }

    @Test
    public void u3AnotherUsersCentre() {
        logIn("部落首领", "123456");
        // With a userid extra of 1003, the centre shows another user. It offers send-message,
        // hides exit and labels the threads section TA的主题.
        Intent intent = new Intent().putExtra("userid", 1003);
        Activity centre = Robolectric.buildActivity(UserInfoActiviy.class, intent).setup().get();
        TextView nickname = centre.findViewById(R.id.userinfo_tv_nickname);
        waitFor("profile", () -> "法师阿紫".equals(nickname.getText().toString()));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.userinfo_btn_sendmsg).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.userinfo_btn_exit).getVisibility());
        assertEquals("TA的主题", ((TextView) centre.findViewById(R.id.userinfo_tv_zhuti)).getText().toString());
    }

    @Test
    public void u4EditProfile() {
        logIn("法师阿紫", "123456");
        // The signed-in user's info object is passed as data, and the edit screen fills its fields
        // from it. That is why the city reads 成都 before any change.
        Intent intent = new Intent().putExtra("data", Globals.userInfo);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup().get();
        assertEquals("成都", edit.cityEdit.getText().toString());
        edit.cityEdit.setText("重庆");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("重庆", account(1003).get("City").getAsString());
        // The result intent carries isEdited=true for the screen that opened the editor.
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("isEdited", false));
    }

    @Test
    public void u4ChangePassword() {
        logIn("部落首领", "123456");
        UpdateMimaActivity mima = Robolectric.buildActivity(UpdateMimaActivity.class).setup().get();
        // The wrong old password comes first: the server refuses it with 原密码错误 and the screen
        // stays open.
        mima.oldPasswordEdit.setText("654321");
        mima.newPasswordEdit.setText("newpass1");
        mima.confirmPasswordEdit.setText("newpass1");
        mima.findViewById(R.id.btn_submit).performClick();
        waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password is corrected. The new and confirm fields keep newpass1 from the
        // first attempt.
        mima.oldPasswordEdit.setText("123456");
        mima.findViewById(R.id.btn_submit).performClick();
        waitFor("changed", mima::isFinishing);
        assertEquals(hash("newpass1"), account(1001).get("Password").getAsString());
        // Restores the original hash so that later logins with 123456 still work for account 1001.
        account(1001).addProperty("Password", hash("123456"));
    }

    @Test
    public void u4BindPhoneWithTheCodeSent() {
        logIn("部落首领", "123456");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, new Intent().putExtra("data", Globals.userInfo)).setup().get();
        // The mobile row starts UpdateMobileActivity for a result. Its intent is kept so the
        // result can be handed back to this screen afterwards.
        edit.findViewById(R.id.edit_ll_mobile).performClick();
        Intent bind = shadowOf(edit).getNextStartedActivityForResult().intent;
        UpdateMobileActivity mobile = Robolectric.buildActivity(UpdateMobileActivity.class, bind).setup().get();
        mobile.mobileEdit.setText("13912345678");
        mobile.getCodeButton.performClick();
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        mobile.countdownTimer.cancel();
        // The server's code is read from Store's phoneCodes under the typed number, as a user
        // would read it from a text message.
        String code = Store.obj("user_accounts").getAsJsonObject("phoneCodes").get("13912345678").getAsString();
        mobile.codeEdit.setText(code);
        mobile.findViewById(R.id.btn_submit).performClick();
        waitFor("bound", mobile::isFinishing);
        assertTrue(account(1001).get("HasBindPhone").getAsBoolean());
        // The two screens were built separately, so receiveResult hands the mobile screen's result
        // intent to the edit screen. The edit screen then shows the bound number.
        shadowOf(edit).receiveResult(bind, Activity.RESULT_OK, shadowOf(mobile).getResultIntent());
        assertEquals("13912345678", ((TextView) edit.findViewById(R.id.edit_tv_mobile)).getText().toString());
    }

    @Test
    public void u5ThreadsRepliesAndBoardsFromTheUserCentre() {
        logIn("野蛮人小王", "123456");
        Activity centre = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        // Each section row of the centre starts its own list screen, built from the intent the
        // centre started.
        centre.findViewById(R.id.userinfo_ll_zhiti).performClick();
        UserArticlesActivity threads = Robolectric.buildActivity(UserArticlesActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        waitFor("threads", () -> threads.adapter.getCount() == 1);
        assertEquals("5002", threads.articles.get(0).Id);
        // The main looper's clock is advanced 600 ms before the next tap on the centre. u6 leaves
        // the same gap between its two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        centre.findViewById(R.id.userinfo_ll_huifu).performClick();
        UserCommentArticlesActivity replied = Robolectric.buildActivity(UserCommentArticlesActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        waitFor("replied threads", () -> replied.adapter.getCount() == 1);
        assertEquals("5001", replied.articles.get(0).Id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        centre.findViewById(R.id.userinfo_ll_ruzhu).performClick();
        UserForumActivity boards = Robolectric.buildActivity(UserForumActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        waitFor("boards", () -> boards.adapter.getCount() == 1);
        assertEquals("玩家交流", boards.forums.get(0).Name);
    }

    @Test
    public void u6MessagesListContactsAndMarkASystemMessageRead() throws Exception {
        logIn("部落首领", "123456");
        // Opened twice from the user centre's 消息: one message read takes one off the centre's badge.
        Activity centre = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        TextView badge = centre.findViewById(R.id.userinfo_tv_msg);
        waitFor("profile", () -> "部落首领".equals(((TextView) centre.findViewById(R.id.userinfo_tv_nickname)).getText().toString()));
        // The badge text must parse as a whole number. It is the unread count before any message
        // is read.
        int unread = Integer.parseInt(badge.getText().toString());
        centre.findViewById(R.id.userinfo_ll_xiaoxi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        centre.findViewById(R.id.userinfo_ll_xiaoxi).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // The test waits until both contacts and the chat adapter are in place before reading the
        // lists.
        waitFor("contacts", () -> messages.userListAdapter.getCount() >= 2 && messages.chatAdapter != null);
        String names = "";
        // The contact names are joined with spaces only to form one string for the check and its
        // failure message.
        for (int i = 0; i < messages.userListAdapter.getCount(); i++)
            names += ((Contact) messages.userListAdapter.getItem(i)).UserName + " ";
        assertTrue(names, names.contains("野蛮人小王") && names.contains("法师阿紫"));
        assertEquals(2, messages.systemMessages.size());
        ListView system = messages.systemListView;
        // The clicked position is the first one after the list's headers, which is the first
        // system message.
        system.performItemClick(null, system.getHeaderViewsCount(), 0);
        // HasRead is compared as the string "true", not as a boolean.
        waitFor("marked read", () -> "true".equals(messages.systemMessages.get(0).HasRead));
        // Idling runs the badge update queued on the main looper before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One message read lowers the badge by one: a badge of 3 becomes 2.
        assertEquals(String.valueOf(unread - 1), badge.getText().toString());
        // The read is recorded on the server as 1001 in the ReadBy array of the system message
        // whose Id is "2".
        assertTrue(Store.find(Store.obj("user_messages").getAsJsonArray("system"), "Id", "2")
                .getAsJsonArray("ReadBy").toString().contains("1001"));
        // Opening the message also starts a page screen, and its class name is taken from that
        // intent.
        Intent link = shadowOf(messages).getNextStartedActivity();
        // The page screen of the running app (Globals.homeActivityClass) shows the link.
        WebView page = Robolectric.buildActivity(Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link)
                .setup().get().findViewById(R.id.webView);
        waitFor("the linked page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("您的帖子被设为精华，获得20积分。"));
    }

    @Test
    public void u7PrivateChatLoadsAndSends() {
        logIn("部落首领", "123456");
        Contact toUser = new Contact();
        // The chat partner is user 1003, passed as the toUser extra.
        toUser.UserID = "1003";
        toUser.UserName = "法师阿紫";
        Intent intent = new Intent().putExtra("toUser", toUser);
        MsgPrivateDetailActivity chat = Robolectric.buildActivity(MsgPrivateDetailActivity.class, intent).setup().get();
        waitFor("conversation", () -> chat.messages != null && chat.messages.size() > 0);
        // The count of loaded messages before sending is where the sent message should land.
        int before = chat.messages.size();
        chat.inputEditText.setText("周末一起推图");
        chat.findViewById(R.id.btn_send).performClick();
        // The send is confirmed by finding the text anywhere in Store's user_messages.
        waitFor("stored", () -> Store.obj("user_messages").toString().contains("周末一起推图"));
        // A fresh screen with the same intent loads the conversation again from Store. With 4
        // messages before, the sent one appears at index 4, the last.
        MsgPrivateDetailActivity again = Robolectric.buildActivity(MsgPrivateDetailActivity.class, intent).setup().get();
        waitFor("sent message back", () -> again.messages != null && again.messages.size() == before + 1);
        assertEquals("周末一起推图", again.messages.get(before).Body);
    }
}
