/*
 * Drives the forum screens under Robolectric against the data in Store, which the stub server
 * answers from. Each test builds an activity from an intent, taps its views, waits with waitFor
 * for the asynchronous loads, and then checks both the screen and the stored JSON the request
 * should have changed. The helpers sign an account in, look up accounts and threads by Id, clone a
 * thread into an empty board, and build the next activity from the intent the current one started.
 * The @Before hook clears the sign-in globals, so every test runs signed out unless it calls
 * signIn.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.ReplyComment;
import com.jalnorix.bbs.http.response.CommentResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.user.CenterWebCenterActivity;
import com.jalnorix.lib.common.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;
import testsupport.AppTestBase;
import testsupport.CameraPhotos;

/** Jobs F1 to F9: the forum's boards, threads, replies, publishing, search and web pages. */
public class ForumJobsTest extends AppTestBase {

    /**
     * Globals fields are static, so a sign-in left behind by an earlier test would carry over into
     * this one; clearing all three fields starts each test signed out.
     */
    @Before
    public void signedOut() {
        Globals.isSignedIn = false;
        Globals.userInfo = null;
        Globals.accessKey = "";
    }

    /** Gives the account a session on the server stand-in and marks the app signed in with its key. */
    public static void signIn(int id) {
        // The session name is "bbsui-" plus the id, and it maps back to that id. The same string
        // becomes the access key, so a request ending in ak=bbsui-1002 resolves to account 1002,
        // which f1 checks on the loaded page address.
        Store.obj("user_accounts").getAsJsonObject("sessions").addProperty("bbsui-" + id, id);
        Globals.accessKey = "bbsui-" + id;
        Globals.isSignedIn = true;
    }

    /**
     * Tests set fields on the returned object and read them back after server calls, so they rely
     * on getting the stored object itself.
     */
    static JsonObject account(int id) {
        return Store.find(Store.obj("user_accounts").getAsJsonArray("accounts"), "Id", id);
    }

    static JsonObject thread(String id) {
        return Store.find(Store.array("bbs_threads"), "Id", id);
    }

    /** Adds a copy of thread 5003 under another id, in a board of no other thread, to the stand-in's threads. */
    static JsonObject addThread(String id) {
        // deepCopy keeps the changes to Id and ForumId off thread 5003 itself.
        JsonObject copy = thread("5003").deepCopy();
        copy.addProperty("Id", id);
        // Moving the copy into its own board keeps it out of the thread lists that other tests
        // count.
        copy.addProperty("ForumId", "1099");
        Store.array("bbs_threads").add(copy);
        return copy;
    }

    /** The activity that the given one started last, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call to next
        // consumes one started activity.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the started intent, so it
        // reads the same extras the app passed.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void f1ForumHomeShowsZonesBoardsAndChecksIn() {
        signIn(1002);
        // Cleared first, so that HasCheckin turning true after the tap proves the check-in reached
        // the server.
        account(1002).addProperty("HasCheckin", false);
        Globals.userInfo = new UserInfoResponse();
        BbsActivity bbs = Robolectric.buildActivity(BbsActivity.class).setup().get();
        ExpandableListView zones = (ExpandableListView) bbs.findViewById(R.id.elv_forum_list);
        // The list adapter fills in asynchronously; two groups mean both zones have arrived.
        waitFor("zones", () -> zones.getExpandableListAdapter().getGroupCount() == 2);
        TextView zone = (TextView) zones.getExpandableListAdapter().getGroupView(0, true, null, zones).findViewById(R.id.tv_plate_title);
        assertEquals("部落战争", zone.getText().toString());
        assertTrue(zones.isGroupExpanded(1));
        View sign = bbs.findViewById(R.id.img_sign);
        sign.performClick();
        // The check-in image is hidden only once the check-in succeeds.
        waitFor("check-in", () -> sign.getVisibility() == View.GONE);
        assertTrue(account(1002).get("HasCheckin").getAsBoolean());
        // The box page opens signed in, and its tq://hidebar link hides the bar.
        CenterWebCenterActivity box = next(bbs, CenterWebCenterActivity.class);
        WebView page = (WebView) box.findViewById(R.id.webView_luck);
        // The page carries the session key that signIn set, here ak=bbsui-1002.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("ak=bbsui-1002"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tq://hidebar");
        assertEquals(View.GONE, box.findViewById(R.id.header).getVisibility());
        // A thread page address is not loaded in place. The number is taken from the file name,
        // 5001.html, and a new activity is started with the API address ?n=5001.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.bbs.example/5001.html");
        assertEquals("http://www.bbs.example/api/g/post/?n=5001", shadowOf(box).getNextStartedActivity().getStringExtra("url"));
        // An address that matches no rule is loaded in the same WebView.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.bbs.example/help");
        assertEquals("https://www.bbs.example/help", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void f2BoardListsThreadsAndChecksIn() {
        signIn(1002);
        // The extras are the board id, its title and whether the board was opened from the home
        // screen.
        ForumListActivity board = Robolectric.buildActivity(ForumListActivity.class,
                new Intent().putExtra("id", "1060").putExtra("title", "攻略心得").putExtra("isFromHome", true)).setup().get();
        ForumInfoFragment f = (ForumInfoFragment) board.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // Both loads have to finish, the thread list and the board info, because the clicks below
        // read forumInfo.
        waitFor("threads and board", () -> f.articleAdapter.getArticles().size() > 0 && f.forumInfo != null);
        assertEquals("天梯冲分心得", f.articleAdapter.getArticles().get(0).Title);
        // 1002 lives in no board here yet, so the button resides first, then checks in.
        board.findViewById(R.id.btn_clock).performClick();
        // The first tap makes 1002 reside in the board, so CanReside turns false before the second
        // tap checks in.
        waitFor("residence", () -> !f.forumInfo.UserStatus.CanReside);
        board.findViewById(R.id.btn_clock).performClick();
        TextView level = (TextView) board.findViewById(R.id.tv_shengwang);
        // The level text becomes visible only after a successful check-in.
        waitFor("check-in", () -> level.getVisibility() == View.VISIBLE);
        assertEquals("声望：2", level.getText().toString());
        JsonObject stored = Store.find(Store.obj("bbs_forum").getAsJsonArray("Boards"), "Id", "1060");
        // The check-in is also recorded on board 1060 in the store.
        assertTrue(stored.getAsJsonArray("Checkins").toString().contains("1002"));
    }

    @Test
    public void f2PostTypeTabShowsOnlyThatType() {
        // No signIn call, so this runs signed out and needs only the public board data.
        ForumListActivity board = Robolectric.buildActivity(ForumListActivity.class,
                new Intent().putExtra("id", "1057").putExtra("title", "玩家交流")).setup().get();
        ForumInfoFragment f = (ForumInfoFragment) board.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        waitFor("board", () -> f.forumInfo != null && f.articleAdapter.getArticles().size() > 0);
        // The ticker over the list shows the rotating thread, and a tap opens it.
        f.rotateSwitcher.performClick();
        assertEquals("5001", shadowOf(board).getNextStartedActivity().getStringExtra("id"));
        // The type tabs are the children of the first child of the horizontal scroll view.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) board.findViewById(R.id.hScrollView)).getChildAt(0);
        assertEquals("玩家爆照", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        // Tapping the first tab reloads the list. The wait ends when two threads are listed and
        // the second one has PostTypeId 393.
        waitFor("type 393", () -> f.articleAdapter.getArticles().size() == 2
                && "393".equals(f.articleAdapter.getArticles().get(1).PostTypeId));
    }

    @Test
    public void signedOutPublishOpensLoginInstead() {
        ForumListActivity board = Robolectric.buildActivity(ForumListActivity.class,
                new Intent().putExtra("id", "1070").putExtra("title", "灌水闲聊")).setup().get();
        // The check happens inside the click itself: the toast and the login screen are asserted
        // without any wait.
        board.findViewById(R.id.btn_foruminfo_publish).performClick();
        assertEquals("请先登录后再发帖", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(board).getNextStartedActivity().getComponent().getClassName().endsWith("ForumLoginActivity"));
    }

    @Test
    public void f3ThreadShowsBodyRepliesVotesAndReport() {
        signIn(1003);
        // The thread is chosen by its id extra, here 5001.
        ForumInfoActivity2 a = Robolectric.buildActivity(ForumInfoActivity2.class, new Intent().putExtra("id", "5001")).setup().get();
        waitFor("thread and replies", () -> a.articleInfo != null && a.replyAdapter != null);
        assertEquals("九本阵型大赛开始了", a.articleInfo.Title);
        assertEquals(2, a.replyAdapter.getCount());
        // The vote count starts at 3, and one tap must raise it to 4 both on screen and in the
        // stored thread.
        assertEquals("3", a.agreeView.getText().toString());
        a.agreeImage.performClick();
        waitFor("vote", () -> "4".equals(a.agreeView.getText().toString()));
        assertEquals(4, thread("5001").get("VoteGoodCount").getAsInt());
        // A null comment puts the popup on the reply itself, so the report below is filed against
        // reply 7001.
        a.showCommentPopup(a.agreeImage, a.replies.get(0), null);
        a.popupWindow.getContentView().findViewById(R.id.layout_report).performClick();
        waitFor("report", () -> "举报成功！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.find(thread("5001").getAsJsonArray("Replies"), "Id", "7001").get("Reports").getAsInt());
    }

    @Test
    public void f3FailedLoadOfMoreRepliesEndsThePull() {
        // A copy gives this test a thread whose replies can be broken without touching 5003.
        JsonObject copy = addThread("5099");
        ForumInfoActivity2 a = Robolectric.buildActivity(ForumInfoActivity2.class, new Intent().putExtra("id", "5099")).setup().get();
        waitFor("replies", () -> a.replyAdapter != null);
        copy.addProperty("Replies", "gone"); // the server now fails on this thread's replies
        try {
            // Scrolled to its end, the list is pulled up by a finger (the list itself would take the events here).
            a.listView.getRefreshableView().setSelection(a.listView.getRefreshableView().getCount() - 1);
            // Idling lets the selection and layout settle before the touch events are sent.
            shadowOf(Looper.getMainLooper()).idle();
            // The finger starts 5 pixels above the bottom of the list, then moves up 150 and then
            // 300 pixels.
            float end = a.listView.getHeight() - 5;
            // The down and move go through onInterceptTouchEvent, so the pull view claims the
            // gesture; the up then goes to its own onTouchEvent.
            a.listView.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, end, 0));
            a.listView.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, end - 150, 0));
            a.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, end - 300, 0));
            assertTrue(a.listView.isRefreshing());
            // The pull must end even though the reply load fails, or the list would keep spinning.
            waitFor("the pull to end", () -> !a.listView.isRefreshing());
        } finally {
            // Removed in finally, so the broken thread is gone even when an assertion fails.
            Store.array("bbs_threads").remove(copy);
        }
    }

    @Test
    public void f4ReplyWithPictureComesBackInTheReplies() throws Exception {
        signIn(1001);
        ForumInfoActivity2 thread = Robolectric.buildActivity(ForumInfoActivity2.class, new Intent().putExtra("id", "5002")).setup().get();
        waitFor("thread", () -> thread.articleInfo != null);
        // Tapping the input box starts ForumCommentActivity, and next builds it from that intent.
        thread.findViewById(R.id.et_input).performClick();
        ForumCommentActivity reply = next(thread, ForumCommentActivity.class);
        // The last cell of the image grid is tapped before CameraPhotos.pick supplies one photo.
        reply.imageGrid.performItemClick(null, reply.imageGrid.getAdapter().getCount() - 1, 0);
        CameraPhotos.pick(reply, 1);
        reply.contentEdit.setText("这个阵型不错");
        reply.findViewById(R.id.btn_submit).performClick();
        waitFor("reply posted", reply::isFinishing);
        // The store keeps the new reply first, at index 0, while the screen lists it last.
        JsonObject stored = thread("5002").getAsJsonArray("Replies").get(0).getAsJsonObject();
        assertEquals("这个阵型不错", stored.get("Body").getAsString());
        assertEquals(1, stored.getAsJsonArray("Images").size());
        // Back on the thread, the new reply is listed under it.
        thread.onActivityResult(1052, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        assertEquals("这个阵型不错", thread.replies.get(thread.replies.size() - 1).Body);
        CommentResponse sent = (CommentResponse) shadowOf(reply).getResultIntent().getSerializableExtra("result");
        // The author in the returned response comes from the server's account, not from anything
        // typed.
        assertEquals("部落首领", sent.Result.Author.Nickname);
    }

    @Test
    public void rejectedReplyKeepsTheTypedText() {
        signIn(1001);
        // The session is removed after signIn, so the app still counts as signed in but the server
        // refuses its key.
        Store.obj("user_accounts").getAsJsonObject("sessions").remove("bbsui-1001");
        ForumCommentActivity reply = Robolectric.buildActivity(ForumCommentActivity.class,
                new Intent().putExtra("title", "天梯冲分心得").putExtra("bbsid", 5003)).setup().get();
        reply.contentEdit.setText("这个阵型不错");
        reply.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the text that was typed stays in the edit box and is not cleared.
        assertEquals("这个阵型不错", reply.contentEdit.getText().toString());
    }

    @Test
    public void replyWithPictureShowsItsTextAsWritten() {
        JsonObject stored = Store.find(thread("5003").getAsJsonArray("Replies"), "Id", "7003");
        String picture = "http://api.bbs.portal.example/Image/pic/5002.jpg";
        // The stored body holds an img tag, text, a br tag and more text.
        stored.addProperty("Body", "<img src=\"" + picture + "\">Boss GG<br/>Top");
        JsonArray images = new JsonArray();
        images.add(picture);
        stored.add("Images", images);
        ForumInfoActivity2 a = Robolectric.buildActivity(ForumInfoActivity2.class, new Intent().putExtra("id", "5003")).setup().get();
        waitFor("replies", () -> a.replyAdapter != null);
        // The row is built with no parent view, only to read the text it shows.
        View row = a.replyAdapter.getView(0, null, null);
        // The img tag leaves no text and br becomes a newline, so the body shows as "Boss
        // GG\nTop".
        assertEquals("Boss GG\nTop", ((TextView) row.findViewById(R.id.tv_body)).getText().toString());
    }

    @Test
    public void f5ReplyToACommentIsStoredUnderTheReply() {
        signIn(1002);
        ForumInfoActivity2 thread = Robolectric.buildActivity(ForumInfoActivity2.class, new Intent().putExtra("id", "5001")).setup().get();
        waitFor("replies", () -> thread.replyAdapter != null);
        // Passing the first comment of the first reply aims the answer at that comment's author.
        thread.showCommentPopup(thread.agreeImage, thread.replies.get(0), thread.replies.get(0).Comments.get(0));
        thread.popupWindow.getContentView().findViewById(R.id.layout_replay).performClick();
        ReplayActivity reply = next(thread, ReplayActivity.class);
        reply.contentEdit.setText("谢谢");
        reply.findViewById(R.id.btn_post).performClick();
        waitFor("reply sent", reply::isFinishing);
        ReplyComment back = (ReplyComment) shadowOf(reply).getResultIntent().getSerializableExtra("result");
        assertEquals("谢谢", back.Body);
        // ReplyTo names the author of the comment that was answered.
        assertEquals("法师阿紫", back.ReplyTo.Nickname);
        JsonObject stored = Store.find(thread("5001").getAsJsonArray("Replies"), "Id", "7001");
        // The answer is stored in the Comments of reply 7001, not as a new reply on the thread.
        assertTrue(stored.getAsJsonArray("Comments").toString().contains("谢谢"));
    }

    @Test
    public void f6PublishedThreadComesFirstInItsBoard() throws Exception {
        signIn(1001);
        ForumListActivity board = Robolectric.buildActivity(ForumListActivity.class,
                new Intent().putExtra("id", "1070").putExtra("title", "灌水闲聊")).setup().get();
        ForumInfoFragment f = (ForumInfoFragment) board.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        waitFor("board", () -> f.forumInfo != null);
        board.findViewById(R.id.btn_foruminfo_publish).performClick();
        ForumPublishActivity publish = next(board, ForumPublishActivity.class);
        // The publish screen opens with a type already chosen for board 1070.
        assertEquals("闲聊", publish.typeText.getText().toString());
        publish.titleEdit.setText("周末一起打部落战");
        publish.contentEdit.setText("有人组队吗？");
        publish.imageGrid.performItemClick(null, publish.imageGrid.getAdapter().getCount() - 1, 0);
        // Two photos are picked, and the stored thread must end up with two Pictures.
        CameraPhotos.pick(publish, 2);
        publish.findViewById(R.id.btn_publish_submit).performClick();
        waitFor("published", publish::isFinishing);
        // Publishing reloads the board's list, and the new thread must come first in it.
        waitFor("list reloaded", () -> f.articleAdapter.getArticles().size() > 0
                && "周末一起打部落战".equals(f.articleAdapter.getArticles().get(0).Title));
        // The thread's board is read from the store by the id shown on screen.
        assertEquals("1070", thread(f.articleAdapter.getArticles().get(0).Id).get("ForumId").getAsString());
        assertEquals(2, thread(f.articleAdapter.getArticles().get(0).Id).getAsJsonArray("Pictures").size());
    }

    @Test
    public void f8SearchShowsHotWordsPostsAndBoards() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FrameLayout content = (FrameLayout) search.findViewById(R.id.fl_content);
        // The first child of the content frame holds the hot words; four children mean they have
        // loaded.
        waitFor("hot words", () -> ((ViewGroup) content.getChildAt(0)).getChildCount() == 4);
        // The hot word 九本阵型 finds a rotating thread: it is listed, and a tap opens it.
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        search.findViewById(R.id.iv_search).performClick();
        // The result list replaces the hot words inside the same frame, so the view is looked up
        // again on every check.
        waitFor("posts", () -> content.findViewById(R.id.list) != null && ((ListView) content.findViewById(R.id.list)).getAdapter() != null
                && ((ListView) content.findViewById(R.id.list)).getAdapter().getCount() == 1);
        ((ListView) content.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertEquals("5001", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
        // A key with a percent sign finds the thread that has it in its title.
        addThread("5098").addProperty("Title", "资源提升50%的打法");
        // The percent sign has to reach the server as part of the key, so the thread can be
        // matched by its title.
        search.setKeyword("50%的打法");
        search.findViewById(R.id.iv_search).performClick();
        waitFor("the thread", () -> content.findViewById(R.id.list) != null && ((ListView) content.findViewById(R.id.list)).getAdapter() != null
                && ((ListView) content.findViewById(R.id.list)).getAdapter().getCount() > 0
                && "5098".equals(((Article) ((ListView) content.findViewById(R.id.list)).getAdapter().getItem(0)).Id));
        // The type switch opens a popup window, and tv_section in it moves the search to boards.
        search.findViewById(R.id.tv_serach_type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_section).performClick();
        search.setKeyword("攻略");
        search.findViewById(R.id.iv_search).performClick();
        // Board results show in a grid, here exactly one board for the key.
        waitFor("boards", () -> content.findViewById(R.id.gridview) != null && ((GridView) content.findViewById(R.id.gridview)).getAdapter() != null
                && ((GridView) content.findViewById(R.id.gridview)).getAdapter().getCount() == 1);
    }

    @Test
    public void f9ArticlePageShowsAndRoutesItsLinks() {
        ArticleActivity3 article = Robolectric.buildActivity(ArticleActivity3.class, new Intent()
                .putExtra("url", "http://api.forum.example/index.php?c=Nzs&a=getcontent&id=5003").putExtra("title", "天梯冲分心得")).setup().get();
        // The page arrives as data loaded with a base URL, not by loading the address itself.
        waitFor("page", () -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("天梯冲分要注意三点"));
        // The share title is taken from the intent's title extra.
        assertEquals("天梯冲分心得", article.shareInfo.Title);
        new ArticleWebViewClient(article).shouldOverrideUrlLoading(article.webView, "img://http%3A%2F%2Fimg.bbs.portal.example%2Fa.png");
        ImageActivity image = next(article, ImageActivity.class);
        assertEquals("http://img.bbs.portal.example/a.png", image.getIntent().getStringExtra("url"));
        // A link to another article opens a new screen with the same address instead of loading it
        // in place.
        new ArticleWebViewClient(article).shouldOverrideUrlLoading(article.webView, "http://api.forum.example/index.php?c=Nzs&a=getcontent&id=5001");
        assertEquals("http://api.forum.example/index.php?c=Nzs&a=getcontent&id=5001",
                shadowOf(article).getNextStartedActivity().getStringExtra("url"));
        // A page that the server has no content for shows the network message.
        ArticleActivity3 missing = Robolectric.buildActivity(ArticleActivity3.class, new Intent()
                .putExtra("url", "http://api.forum.example/index.php?c=Nzs&a=getcontent&id=9999").putExtra("title", "不存在")).setup().get();
        waitFor("message", () -> shadowOf(missing.webView).getLastLoadDataWithBaseURL() != null);
        // For a page that cannot be had, this message replaces the content.
        assertEquals("网络不给力，请稍候再试！", shadowOf(missing.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void f9PictureIsSavedAndCommunityLinksOpenTheirScreens() {
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putExtra("url", "http://api.bbs.portal.example/Image/pic/5002.jpg")).setup().get();
        // The picture is loaded asynchronously, so saving waits until the bitmap is set.
        waitFor("picture", () -> image.bitmap != null);
        image.findViewById(R.id.img_web_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        // The file name, 5002.jpg, is the last part of the picture's address, saved under
        // 18touch_bbs/picture on the card path.
        assertTrue(new File(FileUtils.getSdcardPath() + "/18touch_bbs/picture/5002.jpg").exists());
        FriendWebActivity friends = Robolectric.buildActivity(FriendWebActivity.class).setup().get();
        // The community page is opened with the session key as its ak parameter.
        assertTrue(shadowOf(friends.webView).getLastLoadedUrl().startsWith("http://client.community.example/?ak="));
        // Once the page is loaded, a key other than back leaves the page open.
        new FriendWebViewClient(friends).onPageFinished(friends.webView, shadowOf(friends.webView).getLastLoadedUrl());
        friends.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Volume up is not handled as back, so the screen stays open.
        assertFalse(friends.isFinishing());
        new FriendWebViewClient(friends).shouldOverrideUrlLoading(friends.webView, "tq://usercenter?userId=1002");
        assertEquals(1002, shadowOf(friends).getNextStartedActivity().getIntExtra("userid", 0));
    }
}
