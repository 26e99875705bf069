/*
 * Robolectric tests for the helper home of com.valrerel.app and the screens it opens: the home's
 * banners, ads and channel buttons, channel and search lists with paging, the article page with
 * like, favourite, comments, image saving and sharing, the family sites, the settings panel and
 * push links. Each screen is built with Robolectric, and the next helper pops the intent the
 * screen started and checks its target, so one screen's output becomes the next one's input.
 * loadConfig must run before screens that read MainApp's config, and openArticle prepares an
 * article page for several tests. Results are checked in MainApp, in AppConfig and in the stub
 * server's Store and request counts.
 */
package com.valrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.net.StorageRequestQueue;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.Store;
import stubserver.StubServer;
import testsupport.AppTestBase;

/** Jobs P1 to P10: the helper home of com.valrerel.app and the screens that it opens. */
public class HelperHomeJobsTest extends AppTestBase {
    /**
     * Other articles are reached by swapping the id, as with POST1.replace("id=1", "id=2").
     */
    static final String POST1 = "http://www.playhub.example/api/wzzj/post/?id=1";

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The started intent is consumed from the shadow's queue, so a second call returns the one
     * started after it; if nothing was started, intent is null and the test fails on getComponent.
     */
    static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The host starts the helper home first: its loadConfig fills MainApp for the screens that the host starts. */
    static void loadConfig() {
        // Building the home runs its config load, which fills MainApp.families and the other
        // config that later screens read.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("config", () -> MainApp.getInstance().families != null);
    }

    /** An article opened as a search row opens it, with the page load that the WebView reports. */
    static ArticleActivity openArticle() {
        // isShowLikeFavorite turns on the like and favourite buttons that the article tests press.
        ArticleActivity article = start(ArticleActivity.class, new Intent().putExtra("url", POST1).putExtra("title", "新版本职业平衡解读").putExtra("isShowLikeFavorite", true));
        // The page content is loaded with loadDataWithBaseURL, so its arrival shows the article
        // body was fetched and rendered into HTML.
        waitFor("article page", () -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
        // The test calls the client's onPageStarted itself, then advances the main looper by 400
        // ms so work posted with a delay runs before the bars are checked.
        shadowOf(article.webView).getWebViewClient().onPageStarted(article.webView, POST1, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("bars", () -> article.contentView.getVisibility() == View.VISIBLE);
        return article;
    }

    @Test
    public void p1HomeShowsBannersAndOpensChannels() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner title is only checked after startupHelper and its title view exist, since
        // both are created after the config arrives.
        waitFor("banner title", () -> home.startupHelper != null && home.startupHelper.bannerTitle != null && "新版本职业平衡解读".equals(home.startupHelper.bannerTitle.getText().toString()));
        assertEquals(11, MainApp.getInstance().channels.size());
        assertEquals("http://www.playhub.example/img/ad.png", home.adInfo.image);
        waitFor("ad shown", () -> home.adImage.getDrawable() != null);
        home.adImage.performClick();
        // Clicking the ad opens the article whose id is 2, in ArticleActivity2.
        assertEquals(POST1.replace("id=1", "id=2"), next(home, ArticleActivity2.class).getStringExtra("url"));
        // The third centre button opens the hot articles list with that channel's name and URL as
        // extras.
        home.startupHelper.centerBtn03.performClick();
        Intent list = next(home, ArticleListActivity.class);
        assertEquals("热门文章", list.getStringExtra("channel_name"));
        assertEquals(AppConfig.hotArticlesUrl, list.getStringExtra("channel_url"));
        // The fifth centre button opens a popup of guides; the row holding the text "法师攻略" is its
        // parent view, which takes the click.
        home.startupHelper.centerBtn05.performClick();
        ArrayList<View> mage = new ArrayList<>();
        home.startupHelper.personPopup.getContentView().findViewsWithText(mage, "法师攻略", View.FIND_VIEWS_WITH_TEXT);
        ((View) mage.get(0).getParent()).performClick();
        assertEquals(AppConfig.mageGuideUrl, next(home, ArticleListActivity.class).getStringExtra("channel_url"));
    }

    @Test
    public void p2ChannelListPagesAndCentreSearch() {
        // A channel list is chosen by id, name and URL; is_search false marks it as a channel, not
        // a search.
        Intent intent = new Intent().putExtra("channel_id", 3).putExtra("channel_name", "热门文章").putExtra("channel_url", AppConfig.hotArticlesUrl).putExtra("is_search", false);
        ArticleListActivity list = start(ArticleListActivity.class, intent);
        // Ten rows make the first page; one more load adds the single remaining article, giving
        // 11.
        waitFor("first page", () -> list.adapter.getCount() == 10);
        assertEquals("新版本职业平衡解读", list.loader.getArticle(0).title);
        list.onLoadMore();
        waitFor("second page", () -> list.adapter.getCount() == 11);
        // The row for adapter item 1 is passed at list position 2, one above its adapter index,
        // and opens the article with id 2.
        list.onItemClick(null, list.adapter.getView(1, null, list.listView), 2, 0);
        assertEquals(POST1.replace("id=1", "id=2"), next(list, ArticleActivity2.class).getStringExtra("url"));
        // A search reuses the list screen with channel id -1, is_search true and the keyword
        // appended to the search URL; "技巧" matches two articles.
        intent = new Intent().putExtra("channel_id", -1).putExtra("channel_name", "搜索").putExtra("channel_url", AppConfig.searchUrl + "技巧").putExtra("is_search", true);
        ArticleListActivity search = start(ArticleListActivity.class, intent);
        waitFor("results", () -> search.adapter.getCount() == 2);
    }

    @Test
    public void p3ArticleShowsPageFavouriteAndLike() {
        ArticleActivity article = openArticle();
        assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("新版本职业平衡解读"));
        assertEquals(View.VISIBLE, article.bottomBar.getVisibility());
        article.favoriteButton.performClick();
        waitFor("favourite", () -> article.favorited);
        // A favourite is kept in MainApp's request queue under the article id, 1 for POST1.
        assertTrue(MainApp.getInstance().requestQueue.contains(1));
        article.likeButton.performClick();
        waitFor("like", () -> article.liked);
        // A like is sent to the stub server, which records it under the article id in "likes", and
        // MainApp then reports the article as liked.
        waitFor("like stored", () -> Store.obj("valrerel_site").getAsJsonObject("likes").has("1"));
        assertTrue(MainApp.getInstance().isArticleLiked(1));
    }

    @Test
    public void p4CommentsListAndSend() {
        ArticleActivity article = openArticle();
        article.findViewById(R.id.buttonComment).performClick();
        // The comment screen is built from the intent the article started, so it gets the
        // article's extras.
        CommentActivity comments = start(CommentActivity.class, next(article, CommentActivity.class));
        waitFor("comments", () -> comments.commentAdapter.getCount() == 1);
        comments.commentEditor.setText("期待新职业");
        comments.publishButton.performClick();
        // Publishing asks for a name in a dialog; its publish button is disabled once pressed,
        // until the comment comes back.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.postcomment_dialog_name)).setText("玩家乙");
        dialog.findViewById(R.id.postcomment_dialog_publish).performClick();
        assertFalse(dialog.findViewById(R.id.postcomment_dialog_publish).isEnabled());
        waitFor("comment back in the list", () -> comments.commentAdapter.getCount() == 2);
        // The new comment follows the one that was already there, at index 1.
        assertEquals("期待新职业", comments.commentData.get(1).content);
    }

    @Test
    public void p5ImageViewerShowsAndSaves() {
        ArticleActivity article = openArticle();
        shadowOf(article.webView).getWebViewClient().shouldOverrideUrlLoading(article.webView, "img://http%3A%2F%2Fwww.playhub.example%2Fimg%2Fpic1.png");
        ImageActivity image = start(ImageActivity.class, next(article, ImageActivity.class));
        waitFor("picture", () -> image.currentBitmap != null);
        image.findViewById(R.id.img_web_save).performClick();
        // The saved file takes the last segment of the picture URL, pic1.png, under the picture
        // folder of the sd card directory.
        assertTrue(new File(JsonUtil.sdcardDir + "/" + AppConfig.pictureDirName + "/pic1.png").isFile());
    }

    @Test
    public void p6SearchFindsArticlesAndLoadsMore() {
        // Ten copies of the article at index 16, with ids 100 to 109 and titles containing "省钱",
        // give a search for "省钱" a full first page of 10 and one result more.
        JsonArray articles = Store.obj("valrerel_site").getAsJsonArray("articles");
        for (int i = 0; i < 10; i++) {
            JsonObject tip = articles.get(16).getAsJsonObject().deepCopy();
            tip.addProperty("id", 100 + i);
            tip.addProperty("title", "金币省钱心得" + i);
            articles.add(tip);
        }
        loadConfig();
        SearchActivity search = start(SearchActivity.class, new Intent());
        search.searchEditor.setText("省钱");
        search.searchButton.performClick();
        waitFor("results", () -> search.searchAdapter.getCount() == 10);
        // The footer row is the tap target for loading more, and its text shows whether more can
        // be loaded.
        TextView footer = search.searchListView.findViewById(R.id.foot_tipsTextView);
        ((View) footer.getParent()).performClick();
        waitFor("second page", () -> search.searchAdapter.getCount() == 11);
        // A tap that brings nothing more ends the list: the footer says so and asks no more.
        ((View) footer.getParent()).performClick();
        waitFor("the end", () -> "已加载全部".equals(footer.getText().toString()));
        // The request count for the search path is noted once the list has ended, so the next tap
        // can be shown to send nothing.
        int asked = StubServer.requests.get("/api/wzzj/search/");
        ((View) footer.getParent()).performClick();
        assertEquals("已加载全部", footer.getText().toString());
        // A new search (its one request comes after any that the tap sent) can load more again.
        search.searchButton.performClick();
        waitFor("results again", () -> search.searchAdapter.getCount() == 10);
        assertEquals(asked + 1, (int) StubServer.requests.get("/api/wzzj/search/"));
        ((View) footer.getParent()).performClick();
        waitFor("second page again", () -> search.searchAdapter.getCount() == 11);
        // The first result keeps its place after paging again, and clicking it at list position 1
        // opens the article with id 3.
        assertEquals("装备强化省钱技巧", search.searchLoader.get(0).title);
        search.searchListView.performItemClick(search.searchAdapter.getView(0, null, search.searchListView), 1, 0);
        assertEquals(POST1.replace("id=1", "id=3"), next(search, ArticleActivity.class).getStringExtra("url"));
    }

    @Test
    public void p7FamilySitesAndWeiboLink() {
        loadConfig();
        FamilyActivity family = start(FamilyActivity.class, new Intent());
        // The family screen shows its site rows; the first row's title is the first family site.
        View row = family.findViewById(R.id.family_item_title);
        assertEquals("卡牌攻略助手", ((TextView) row).getText().toString());
        family.findViewById(R.id.family_item_weibo).performClick();
        // The weibo link is passed to ShareToActivity as the "create_screen_name" extra.
        assertEquals("http://weibo.example/playhub", next(family, ShareToActivity.class).getStringExtra("create_screen_name"));
    }

    @Test
    public void p8SettingsPanelFontAndCache() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The settings panel lives in adUpdater, whose views exist only once the home has finished
        // setting up.
        waitFor("settings", () -> home.adUpdater != null && home.adUpdater.fontSelectText != null);
        home.adUpdater.fontLayout.performClick();
        // Choosing the larger font stores "larger" under "font_size" and updates the label to
        // match.
        ShadowDialog.getLatestDialog().findViewById(R.id.fontdialog_larger).performClick();
        assertEquals("larger", AppConfig.getInstance().getString("font_size", ""));
        assertEquals("大号字体", home.adUpdater.fontSelectText.getText().toString());
        home.adUpdater.cacheLayout.performClick();
        // Clearing the cache runs asynchronously; the size label reads "0KB" once it is done.
        waitFor("cache cleared", () -> "0KB".equals(home.adUpdater.cacheSizeText.getText().toString()));
        assertEquals("V" + MainApp.versionName, home.adUpdater.versionText.getText().toString());
        // The font preference is put back to normal so the changed value stays behind in neither
        // AppConfig nor later tests.
        AppConfig.getInstance().putString("font_size", "normal");
    }

    @Test
    public void p9PushLinkOpensArticle() {
        Bundle extras = new Bundle();
        // Action 10001 with a payload of bytes is the push message the receiver reads; here the
        // payload is a percent-encoded page URL.
        extras.putInt("action", 10001);
        extras.putByteArray("payload", "http%3A%2F%2Fwww.portal.example%2Fwz002.html".getBytes());
        new GexinSdkMsgReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(extras));
        // The push is handled before the home is built, and the home's startup then opens the
        // linked article.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent article = next(home, BaseActivity.articleClass);
        // The page link is turned into an API URL: wz002.html becomes /api/g/post/?n=wz002 on the
        // same host.
        assertEquals("http://www.portal.example/api/g/post/?n=wz002", article.getStringExtra("url"));
        ArticleActivity2 page = start(ArticleActivity2.class, article);
        waitFor("page", () -> "副本开荒全攻略".equals(page.article.title));
    }

    @Test
    public void p10ShareEditorReturnsEditedShare() {
        // External storage is reported as mounted so the share flow can prepare the picture it
        // attaches.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ArticleActivity article = openArticle();
        article.findViewById(R.id.buttonShare).performClick();
        Intent intent = next(article, ShareEditerActivity.class);
        // The article title is the default share text handed to the editor.
        assertEquals("新版本职业平衡解读", intent.getStringExtra("share_content"));
        ShareEditerActivity editor = start(ShareEditerActivity.class, intent);
        waitFor("picture", () -> editor.imageView.getVisibility() == View.VISIBLE);
        editor.contentEdit.setText("推荐一篇好攻略");
        editor.findViewById(R.id.share_editer_pub).performClick();
        // Publishing returns RESULT_OK with the edited text and a picture path as extras to the
        // article that started the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("推荐一篇好攻略", shadowOf(editor).getResultIntent().getStringExtra("share_content"));
        assertNotNull(shadowOf(editor).getResultIntent().getStringExtra("share_image"));
    }

    @Test
    public void favouriteFromChannelListKeepsItsChannel() {
        // Channel 3 is added to MainApp and its PagedLoader set as the data cache, so the article
        // opened next counts as coming from that channel.
        ChannelInfo hot = new ChannelInfo();
        hot.id = 3;
        hot.name = "热门文章";
        MainApp.getInstance().channels.add(hot);
        MainApp.getInstance().dataCache = new PagedLoader(RuntimeEnvironment.getApplication(), hot);
        ArticleActivity article = openArticle();
        article.favoriteButton.performClick();
        waitFor("favourite", () -> article.favorited);
        StorageRequestQueue favourites = MainApp.getInstance().requestQueue;
        // Loading with channel 4 finds nothing, while channels 1 and 3 find the one favourite,
        // which keeps the channel name "热门文章".
        favourites.setChannelIds(4);
        favourites.load();
        assertEquals(0, favourites.getCount());
        favourites.setChannelIds(1, 3);
        favourites.load();
        assertEquals(1, favourites.getCount());
        assertEquals("热门文章", favourites.getItem(0).channelName);
    }
}
