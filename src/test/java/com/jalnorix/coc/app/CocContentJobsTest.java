/*
 * Runs the coc content screens: articles, comment lists, strategy and video tabs, channel lists,
 * the layout gallery and the tools. Each screen is started from the intent its caller would send,
 * and the test checks what the screen, its lists and Store show. The static helpers are shared
 * steps: open builds a screen, next takes the intent it started, and rows draws every data row of
 * a list through its adapter to read one text view. tapFooter and pullDown act out a user's
 * load-more tap and pull. Login comes from CocCommunityJobsTest.logIn, and logOut resets
 * isLoggedIn and userInfo after each test.
 */
package com.jalnorix.coc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.coc.app.demoneed.DemoCommentActivity;
import com.jalnorix.coc.app.demoneed.DemoCommentListActivity;
import com.jalnorix.coc.app.find.CocCommunityJobsTest;
import com.jalnorix.coc.app.gamehelp.GameHelpHomeActivity;
import com.jalnorix.coc.app.gamehelp.GameHelpJsqActivity;
import com.jalnorix.coc.app.gamehelp.GameHelpJsqSubActivity;
import com.jalnorix.coc.app.gamevideo.GameVideoActivity;
import com.jalnorix.coc.app.strategy.GameStrategyActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppTestBase;

/** The coc content jobs C1 to C8, each started the way its caller starts it, with the server stand-in answering. */
public class CocContentJobsTest extends AppTestBase {
    /**
     * The article URL for post 60822. commentsOf, c2 and c4's checks swap its id for other posts.
     */
    static final String POST = "http://www.portal.example/api/coc/post/?id=60822";

    /**
     * Runs after every test, and c2VoteNeedsLoginThenCountsOnServer also calls it to switch users.
     * It leaves Globals.accessKey as it is.
     */
    @After
    public void logOut() {
        Globals.isLoggedIn = false;
        Globals.userInfo = null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its views and first
        // requests exist when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity from) {
        // Each call takes the next started intent off the queue. Two calls after two starts
        // therefore return two different intents, and a call with nothing queued returns null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The texts of one view of every row of a list, as its adapter draws them (headers and footers left out). */
    static String rows(ListView list, int textId) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // The adapter's count includes header and footer positions, so the loop starts after the
        // headers and stops before the footers. With 1 header, 3 rows and 1 footer, the count is 5
        // and i runs from 1 to 3.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is drawn fresh with a null convertView, so it shows what the adapter would
            // draw for that position now.
            TextView text = adapter.getView(i, null, list).findViewById(textId);
            // Rows without the view add nothing. Each text found ends with '|', so two titles read
            // "a|b|", which is why tests match on whole "…|" runs.
            if (text != null) out.append(text.getText()).append('|');
        }
        return out.toString();
    }

    /** The comment list of a post as its article's comment button opens it. */
    static DemoCommentListActivity commentsOf(String postId) {
        // The post id replaces 60822 in POST, so any post in coc_posts can be reached the way its
        // article screen is.
        DemoArticleActivity article = open(DemoArticleActivity.class, new Intent().putExtra("url", POST.replace("60822", postId)));
        // The comment button is tapped only after the page has loaded.
        waitFor("the page", () -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
        article.commentListButton.performClick();
        return open(DemoCommentListActivity.class, next(article));
    }

    /** Taps the list's footer (点击获取更多) at its end, as a user asks for more. */
    static void tapFooter(ListView list) {
        // The footer is the adapter's last position. Its view is drawn and clicked there, as a
        // user tapping 点击获取更多 would.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** Pulls the list down from its top, in steps, well past its header's height, and lets go. */
    static void pullDown(ListView list) {
        // The press starts at y=10. The moves then run from y=50 to 450 in steps of 40, eleven
        // events, before release at 450, a drag of 440 pixels down.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 50; y <= 450; y += 40) list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 450, 0));
    }

    static ListView tabList(FragmentActivity screen, String tab, int listId) {
        // Idling lets pending fragment transactions finish before the tab's fragment is looked up
        // by its tag, the tab's title.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(listId);
    }

    @Test
    public void c1ReadArticleShowsPortalPageAndCommentCount() {
        DemoArticleActivity article = open(DemoArticleActivity.class, new Intent().putExtra("url", POST));
        waitFor("the page", () -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(article.webView).getLastLoadDataWithBaseURL().data;
        // The loaded page must contain the article's title text.
        assertTrue(html.contains("防御建筑升级顺序分析"));
        // The page's own css is the app's asset.
        assertTrue(html.contains("file:///android_asset/assets/app.css"));
        // The comment count on the button comes after the page itself, so it is waited for
        // separately.
        waitFor("the comment count", () -> "2条评论".equals(article.commentListButton.getText().toString()));
        article.commentListButton.performClick();
        // The comment list is keyed by "c" plus the post id.
        assertEquals("c60822", next(article).getStringExtra("Article_ID"));
    }

    @Test
    public void c1ArticleLinksAreRouted() {
        DemoArticleActivity article = open(DemoArticleActivity.class, new Intent().putExtra("url", POST));
        WebView web = article.webView;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "img://http%3A%2F%2Fwww.portal.example%2Fimg%2F1.png");
        assertEquals("http://www.portal.example/img/1.png", next(article).getStringExtra("url"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "api://page?n=138408");
        Intent linked = next(article);
        assertTrue(linked.getStringExtra("url").contains("name=138408"));
        // Following that intent loads a second article whose page text is checked.
        DemoArticleActivity second = open(DemoArticleActivity.class, linked);
        waitFor("the linked page", () -> shadowOf(second.webView).getLastLoadDataWithBaseURL() != null
                && shadowOf(second.webView).getLastLoadDataWithBaseURL().data.contains("日刷千万"));
    }

    @Test
    public void c2CommentListThenSentCommentComesBack() {
        DemoCommentListActivity list = commentsOf("140992");
        ListView comments = list.findViewById(R.id.commentlist);
        waitFor("the comments", () -> rows(comments, R.id.comm_text).contains("九本这样摆很稳"));

        // Writing asks for a login first; the comment is then the signed-in user's.
        list.findViewById(R.id.toolbar).performClick();
        // Before login, the write bar opens ForumLoginActivity instead of the editor.
        assertEquals("com.jalnorix.bbs.ui.user.ForumLoginActivity", next(list).getComponent().getClassName());
        CocCommunityJobsTest.logIn("野蛮人小王");
        list.findViewById(R.id.toolbar).performClick();
        DemoCommentActivity editor = open(DemoCommentActivity.class, next(list));
        // Blank text is not sent: the editor stays open.
        ((EditText) editor.findViewById(R.id.sendCmtEdit)).setText("  ");
        editor.findViewById(R.id.sendCmtSuccess).performClick();
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.sendCmtEdit)).setText("先升箭塔");
        editor.findViewById(R.id.sendCmtSuccess).performClick();
        // A sent comment closes the editor, and the list then shows it first under the signed-in
        // nickname.
        waitFor("the editor to close", editor::isFinishing);
        waitFor("the new comment", () -> rows(comments, R.id.comm_text).startsWith("先升箭塔"));
        assertTrue(rows(comments, R.id.nickname).startsWith("野蛮人小王|"));
        // The server keeps it: the article's count has grown.
        DemoArticleActivity article = open(DemoArticleActivity.class, new Intent().putExtra("url", POST.replace("60822", "140992")));
        waitFor("the count", () -> "3条评论".equals(article.commentListButton.getText().toString()));
        // A second comment keeps its spaces.
        list.findViewById(R.id.toolbar).performClick();
        DemoCommentActivity second = open(DemoCommentActivity.class, next(list));
        ((EditText) second.findViewById(R.id.sendCmtEdit)).setText("先升 箭塔");
        second.findViewById(R.id.sendCmtSuccess).performClick();
        waitFor("the second comment", () -> rows(comments, R.id.comm_text).startsWith("先升 箭塔"));
        // Once the server has ended the session, a comment is refused and not told as sent: one toast each.
        Store.obj("user_accounts").getAsJsonObject("sessions").remove(Globals.accessKey);
        // Resetting toasts lets both refusals be counted from zero.
        ShadowToast.reset();
        list.findViewById(R.id.toolbar).performClick();
        DemoCommentActivity third = open(DemoCommentActivity.class, next(list));
        ((EditText) third.findViewById(R.id.sendCmtEdit)).setText("再升法师塔");
        third.findViewById(R.id.sendCmtSuccess).performClick();
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > 0);
        int editorToasts = ShadowToast.shownToastCount();
        // The article screen's own comment box is tried with the same ended session.
        article.commentInput.setText("再升法师塔");
        article.findViewById(R.id.buttonSend).performClick();
        waitFor("the article's refusal", () -> ShadowToast.shownToastCount() > editorToasts);
        // Exactly two toasts means one per refused send. Neither path also reports the comment as
        // sent.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c2VoteNeedsLoginThenCountsOnServer() {
        DemoCommentListActivity list = commentsOf("60822");
        ListView comments = list.findViewById(R.id.commentlist);
        // The first comment starts with 2 agrees.
        waitFor("the comments", () -> rows(comments, R.id.agreeNum).contains("2"));
        int row = comments.getHeaderViewsCount();
        // The first data row's view is drawn once and kept. Its agree button and count are used
        // again after login, so the count is read from that same view.
        View first = comments.getAdapter().getView(row, null, comments);
        first.findViewById(R.id.agree).performClick();
        assertEquals("com.jalnorix.bbs.ui.user.ForumLoginActivity", next(list).getComponent().getClassName());

        CocCommunityJobsTest.logIn("部落首领");
        first.findViewById(R.id.agree).performClick();
        TextView count = first.findViewById(R.id.agreeNum);
        // The signed-in agree takes the count from 2 to 3.
        waitFor("the vote", () -> "3".equals(count.getText().toString()));
        // Each user's vote counts once: another user's agree adds to it.
        logOut();
        CocCommunityJobsTest.logIn("法师阿紫");
        DemoCommentListActivity other = commentsOf("60822");
        ListView again = other.findViewById(R.id.commentlist);
        // A fresh list for the second user shows 3, so the first vote was stored on the server.
        waitFor("the comments", () -> rows(again, R.id.agreeNum).startsWith("3|"));
        View mine = again.getAdapter().getView(row, null, again);
        mine.findViewById(R.id.agree).performClick();
        // The second user's agree raises the count from 3 to 4.
        waitFor("the second vote", () -> "4".equals(((TextView) mine.findViewById(R.id.agreeNum)).getText().toString()));
    }

    @Test
    public void c2LoadMoreGoesOnAfterTheLastFloorShown() {
        JsonArray replies = new JsonArray();
        for (int floor = 1; floor <= 23; floor++) {
            // Each reply is a deep copy of the first reply of c60822, so changing Floor leaves the
            // original alone.
            JsonObject reply = Store.obj("coc_comments").getAsJsonArray("c60822").get(0).getAsJsonObject().deepCopy();
            reply.addProperty("Floor", floor);
            replies.add(reply);
        }
        Store.obj("coc_comments").add("c23", replies);
        // Post 23 reuses post 60822's record so that its article page loads.
        Store.obj("coc_posts").add("23", Store.obj("coc_posts").get("60822"));
        DemoCommentListActivity list = commentsOf("23");
        ListView comments = list.findViewById(R.id.commentlist);
        // The first load ends at floor 20.
        waitFor("the first 20", () -> rows(comments, R.id.level).endsWith("|20楼|"));
        tapFooter(comments);
        waitFor("the rest", () -> rows(comments, R.id.level).endsWith("|23楼|"));
        // After the footer tap, floors 19 and 20 appear once each, followed by 21 to 23. The next
        // page continues after the last floor shown rather than repeating it.
        assertTrue(rows(comments, R.id.level).endsWith("|19楼|20楼|21楼|22楼|23楼|"));
    }

    /** A first page of the tag's list kept from a time when the channel had no posts. */
    static void keepEmptyFirstPage(String tag) throws Exception {
        // Writes {"count":0} into the app's files directory under CocConfig.appName plus the tag.
        // It is the first page as kept from a time when the channel was empty.
        java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), CocConfig.appName + tag).toPath(),
                "{\"count\":0}".getBytes());
    }

    @Test
    public void c3StrategyTabsListTheirArticles() throws Exception {
        // Even with that empty page kept, the newbie tab must come to show the server's articles.
        keepEmptyFirstPage("新手指南");
        GameStrategyActivity strategy = open(GameStrategyActivity.class, null);
        ListView newbie = tabList(strategy, "新手指南", R.id.lv_data);
        waitFor("the newbie tab", () -> rows(newbie, R.id.item_title).contains("新手如何快速升本"));
        strategy.findViewById(R.id.tab_advanced).performClick();
        ListView advanced = tabList(strategy, "高手进阶", R.id.lv_data);
        // The advanced tab shows exactly one article.
        waitFor("the advanced tab", () -> rows(advanced, R.id.item_title).equals("高手的兵种搭配|"));
        // Clicking the first data row opens it in DemoArticleActivity.
        advanced.performItemClick(advanced.getAdapter().getView(advanced.getHeaderViewsCount(), null, advanced),
                advanced.getHeaderViewsCount(), 0);
        assertEquals(DemoArticleActivity.class.getName(), next(strategy).getComponent().getClassName());
    }

    @Test
    public void c4ChannelListPagesAndSwitchesCategory() {
        // Lessons 8 to 12 leave a third page; lesson 13 is posted later.
        JsonArray all = Store.array("coc_articles");
        for (int n = 8; n <= 13; n++) {
            // Lessons 8 to 13 are deep copies of lesson 7 with ids 2008 to 2013, appended in
            // order.
            JsonObject lesson = Store.find(all, "title", "新手指南第7课").deepCopy();
            lesson.addProperty("id", 2000 + n);
            lesson.addProperty("title", "新手指南第" + n + "课");
            all.add(lesson);
        }
        // Lesson 13, the last one added, is taken out and held back until after the second page.
        JsonObject newest = all.remove(all.size() - 1).getAsJsonObject();
        PageHomeActivity home = Robolectric.buildActivity(PageHomeActivity.class).create().get();
        // The home screen's starter button opens the channel list.
        home.findViewById(R.id.home_starter).performClick();
        PageArticleListActivity page = open(PageArticleListActivity.class, next(home));
        assertEquals(View.VISIBLE, page.findViewById(R.id.extra_bar).getVisibility());
        waitFor("the first page", () -> rows(page.listView, R.id.article_item_title).contains("新手指南第1课"));
        tapFooter(page.listView);
        waitFor("the second page", () -> rows(page.listView, R.id.article_item_title).endsWith("第7课|新手指南第8课|新手指南第9课|新手指南第10课|"));
        // Lesson 13 comes in at the top meanwhile: the pull's next page then starts with lesson 10 again, shown once.
        all.add(newest);
        // Together with the set that follows, this moves lesson 13 to the front. For [a, b] with n
        // appended, giving [a, b, n], the loop makes [a, a, b] and setting index 0 gives [n, a,
        // b].
        for (int i = all.size() - 1; i > 0; i--) all.set(i, all.get(i - 1));
        all.set(0, newest);
        pullDown(page.listView);
        waitFor("the third page", () -> rows(page.listView, R.id.article_item_title).endsWith("第12课|"));
        // Lesson 10 appears once although the new first item moved every later article down one
        // place.
        assertTrue(rows(page.listView, R.id.article_item_title).endsWith("第9课|新手指南第10课|新手指南第11课|新手指南第12课|"));
        // The category button reloads the list with the other category's articles and sets the
        // title to 高手进阶.
        page.findViewById(R.id.cat_education_button).performClick();
        waitFor("the other category", () -> rows(page.listView, R.id.article_item_title).startsWith("五本进攻以及防御攻略"));
        assertEquals("高手进阶", page.titleText.getText().toString());
    }

    @Test
    public void c5LayoutGalleryTabsZoomAndPost() {
        PageZxglActivity zxgl = open(PageZxglActivity.class, null);
        // The first tab's gallery starts with the zxgl_63073_1 image.
        waitFor("the first gallery", () -> "http://www.portal.example/img/zxgl_63073_1.png".equals(zxgl.galleryAdapter.getItem(0)));
        zxgl.findViewById(R.id.bu_pageZxgl_lbjj).performClick();
        // The lbjj tab holds 3 images, with zxgl_63183_2 second.
        waitFor("the lbjj gallery", () -> zxgl.galleryAdapter.getCount() == 3
                && "http://www.portal.example/img/zxgl_63183_2.png".equals(zxgl.galleryAdapter.getItem(1)));
        assertEquals("五本攻防", zxgl.prevButton.getText().toString());
        // Clicking the second image shows a dialog with that image.
        zxgl.gallery.performItemClick(zxgl.galleryAdapter.getView(1, null, zxgl.gallery), 1, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        zxgl.findViewById(R.id.zxgl_article).performClick();
        // The article button opens post 128755.
        assertEquals("http://www.portal.example/api/coc/post/?id=128755", next(zxgl).getStringExtra("url"));
        zxgl.findViewById(R.id.zxgl_outline_list).performClick();
        // The outline button opens the list for channel 51.
        assertEquals(51, next(zxgl).getIntExtra("channel_id", 0));
    }

    @Test
    public void c6VideoTabPlaysVideoOrOpensArticle() throws Exception {
        keepEmptyFirstPage("视频攻略");
        GameVideoActivity videos = open(GameVideoActivity.class, null);
        ListView list = tabList(videos, "视频攻略", R.id.video_listview);
        // The tab shows exactly two videos, in this order.
        waitFor("the videos", () -> rows(list, R.id.tv_video_title).equals("九本三星视频|十本进攻视频|"));
        int h = list.getHeaderViewsCount();
        // The first row starts PlayerActivity with an episode extra naming the video. The second
        // row opens an article instead.
        list.performItemClick(list.getAdapter().getView(h, null, list), h, 0);
        Intent play = next(videos);
        assertEquals("com.talnelin.heartstoneyp.activity.PlayerActivity", play.getComponent().getClassName());
        assertTrue(play.getStringExtra("videoEpisode").contains("九本三星视频"));
        list.performItemClick(list.getAdapter().getView(h + 1, null, list), h + 1, 0);
        assertEquals(DemoArticleActivity.class.getName(), next(videos).getComponent().getClassName());
    }

    @Test
    public void recreatedVideoScreenShowsOnlyTheFirstTab() {
        ActivityController<GameVideoActivity> screen = Robolectric.buildActivity(GameVideoActivity.class).setup();
        // The tactics tab is selected before the screen is recreated.
        screen.get().findViewById(R.id.btn_tactics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GameVideoActivity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, the tactics fragment is hidden and the first tab is shown.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("战术视频").isHidden());
        assertFalse(again.getSupportFragmentManager().findFragmentByTag("视频攻略").isHidden());
    }

    @Test
    public void c7OlderVideoListSwitchesChannel() {
        PageVideoListActivity page = open(PageVideoListActivity.class, null);
        // Channel 11 is shown on opening, with a single article.
        waitFor("channel 11", () -> rows(page.listView, R.id.item_title).equals("视频攻略：九本打钱|"));
        // The company button switches the list to channel 12.
        page.findViewById(R.id.bu_pageHome_channel_company).performClick();
        waitFor("channel 12", () -> rows(page.listView, R.id.item_title).equals("五本进攻视频|"));
        int h = page.listView.getHeaderViewsCount();
        // The row opens post 128755 by url.
        page.listView.performItemClick(page.listView.getAdapter().getView(h, null, page.listView), h, 0);
        assertEquals("http://www.portal.example/api/coc/post/?id=128755", next(page).getStringExtra("url"));
    }

    @Test
    public void c8ToolsCalculatorAndHandbookPages() throws Exception {
        GameHelpHomeActivity tools = open(GameHelpHomeActivity.class, null);
        tools.findViewById(R.id.bt_jsq).performClick();
        GameHelpJsqActivity menu = open(GameHelpJsqActivity.class, next(tools));
        // Button 6 of the calculator menu loads jsq_index1.html from the assets.
        menu.findViewById(R.id.bt_jsq_6).performClick();
        GameHelpJsqSubActivity calc = open(GameHelpJsqSubActivity.class, next(menu));
        WebView web = calc.findViewById(R.id.wv_jsq);
        assertEquals("file:///android_asset/jsq_index1.html", shadowOf(web).getLastLoadedUrl());
        // The asset must exist and hold data.
        assertTrue(calc.getAssets().open("jsq_index1.html").available() > 0);

        // Handbook 2 loads dabenying.html.
        PageHandBookActivity book = open(PageHandBookActivity.class, new Intent().putExtra("handbook", 2));
        WebView page = book.findViewById(R.id.webView_handbook);
        assertEquals("file:///android_asset/dabenying.html", shadowOf(page).getLastLoadedUrl());
        String html = new String(book.getAssets().open("dabenying.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("function BACK()") && html.contains("tq://close"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tq://close");
        assertTrue(book.isFinishing());
        // Closing the handbook leaves the tools screen open.
        assertFalse(tools.isFinishing());
    }
}
