/*
 * Robolectric tests that walk the bb guide's screens the way a user reaches them: the coc home,
 * its bb button, and the bb main activity that hands over to the bb home. From there they cover
 * the channel lists, favourites, the handbook and settings. Each test waits with waitFor on what
 * the screen shows, such as adapter counts, toast texts or view text, before asserting. Favourites
 * go through MainApp's requestQueue, which one test checks directly.
 */
package com.jalnorix.bb.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.coc.app.PageHomeActivity;
import com.jalnorix.coc.app.PageVideoListActivity;
import com.valrerel.app.MainApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.AppTestBase;

/** Jobs B1 to B5 of the bb guide, started the way the home's bb button starts it. */
public class BbGuideJobsTest extends AppTestBase {

    /** The bb home as the user reaches it: the coc home, once its headlines show, then its bb button. */
    private static bb_PageHomeActivity home() {
        // Created only: the coc home's endless banner gallery is not laid out.
        PageHomeActivity coc = Robolectric.buildActivity(PageHomeActivity.class).create().get();
        // The bb button is clicked only after the coc home's headline text is non-empty.
        TextView headline = coc.findViewById(R.id.home_txt_news);
        waitFor("the coc home's headline", () -> headline.getText().length() > 0);
        coc.findViewById(R.id.home_bb).performClick();
        // The click's intent builds the bb main activity, which must start another activity and
        // finish itself. The bb home is then built from that next intent.
        bb_MainActivity main = Robolectric.buildActivity(bb_MainActivity.class, shadowOf(coc).getNextStartedActivity()).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(bb_PageHomeActivity.class, next).setup().get();
    }

    /** The article list that a channel button of the bb home opens. */
    private static bb_ArticleListActivity list(int channelButton) {
        bb_PageHomeActivity home = home();
        home.findViewById(channelButton).performClick();
        return Robolectric.buildActivity(bb_ArticleListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The favourite star of the row of an article (the list's header rows come first). */
    private static android.view.View star(bb_ArticleListActivity list, int index) {
        // Converts an article index to a child of the list view, where header rows come first and
        // children exist only for visible rows. For example, index 1 with 1 header and first
        // visible position 0 is child 2.
        int child = index + list.articleList.getHeaderViewsCount() - list.articleList.getFirstVisiblePosition();
        return list.articleList.getChildAt(child).findViewById(R.id.favorite_icon);
    }

    @Test
    public void b1_home_showsBannerHeadlinesAndOpensChannels() {
        bb_PageHomeActivity first = home();
        // The second home() below is a repeat visit, started after the first visit's loader has
        // become the global current channel.
        waitFor("the first visit's channel", () -> GlobalState.currentChannel == first.channelLoader);
        bb_PageHomeActivity home = home();
        waitFor("banner", () -> home.banners.size() == 2);
        assertEquals(android.view.View.VISIBLE, home.bannerLayout.getVisibility());
        TextView marquee = home.findViewById(R.id.marquee_text_view);
        waitFor("headline", () -> marquee.getText().toString().startsWith("海岛奇兵版本更新公告 第2期\t"));
        // Idling the main looper through ten seconds of virtual time moves the marquee from the
        // second headline to the third.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(marquee.getText().toString().startsWith("海岛奇兵版本更新公告 第3期\t"));

        home.findViewById(R.id.channel_2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(bb_ArticleListActivity.class.getName(), intent.getComponent().getClassName());
        // The second channel button opens the article list with channel id 11.
        assertEquals(11, intent.getIntExtra("channel_id", 0));
        home.findViewById(R.id.home_sc).performClick();
        assertEquals(bb_PageCollectListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b2_articleList_pagesRefreshesAndStarsAFavourite() {
        bb_ArticleListActivity list = list(R.id.channel_1);
        // The list loads a page of 10, then 2 more. The refresh then reports no new articles in a
        // toast.
        waitFor("first page", () -> list.adapter.getCount() == 10);
        list.onLoadMore();
        waitFor("second page", () -> list.adapter.getCount() == 12);
        list.onRefresh();
        waitFor("refresh", () -> "没有新文章".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        star(list, 0).performClick();
        waitFor("favourite", () -> "已添加收藏！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The star writes through the app-wide request queue, checked here by the id of the list's
        // first article.
        assertTrue(MainApp.getInstance().requestQueue.isFavorite(list.loader.getArticle(0).id));
    }

    @Test
    public void b2_articleList_showsItsOwnRowsAfterACocListOfTheSameChannelId() {
        // The coc home's 视频专区 opens on its channel 11, the id of the bb 新手指南 list.
        PageHomeActivity coc = Robolectric.buildActivity(PageHomeActivity.class).create().get();
        coc.findViewById(R.id.home_video_list).performClick();
        PageVideoListActivity videos = Robolectric.buildActivity(PageVideoListActivity.class, shadowOf(coc).getNextStartedActivity()).setup().get();
        ListView coc11 = videos.findViewById(R.id.video_listview);
        waitFor("the coc videos", () -> coc11.getCount() > coc11.getHeaderViewsCount() + coc11.getFooterViewsCount());
        bb_ArticleListActivity list = list(R.id.channel_2);
        waitFor("list", () -> list.adapter.getCount() > 0);
        // Row 0 must be the bb list's own article and not a row of the coc video list loaded first
        // under the same channel id.
        assertEquals("新手入门：基地建设顺序 第1期", list.loader.getArticle(0).title);
    }

    @Test
    public void b2_videoChannelTabs_loadTheTappedCategory() {
        bb_ArticleListActivity list = list(R.id.channel_4);
        waitFor("first tab", () -> list.adapter.getCount() == 3);
        list.findViewById(R.id.videoPage_Btn_kjbs).performClick();
        waitFor("second tab", () -> list.adapter.getCount() == 2);
        // Tapping the second tab switches the list to channel 25 and marks that button selected.
        assertEquals(25, list.channelId);
        assertTrue(list.findViewById(R.id.videoPage_Btn_kjbs).isSelected());
    }

    @Test
    public void b3_favourites_listWhatWasStarred() {
        bb_ArticleListActivity list = list(R.id.channel_2);
        waitFor("list", () -> list.adapter.getCount() == 4);
        star(list, 1).performClick();
        waitFor("favourite", () -> "已添加收藏！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A fresh favourites screen reads the stored favourites. The test searches every row for
        // the starred title, not just row 0.
        bb_PageCollectListActivity collect = Robolectric.buildActivity(bb_PageCollectListActivity.class).setup().get();
        waitFor("favourites", () -> collect.adapter.getCount() > 0);
        boolean found = false;
        for (int i = 0; i < collect.adapter.getCount(); i++)
            found |= "新手入门：基地建设顺序 第2期".equals(((com.valrerel.app.json.FavoriteInfo) collect.adapter.getItem(i)).title);
        assertTrue(found);
    }

    @Test
    public void b4_handbook_loadsTheAssetPageAndClosesOnItsLink() {
        bb_PageHandBookActivity book = Robolectric.buildActivity(bb_PageHandBookActivity.class).setup().get();
        WebView web = book.findViewById(R.id.webview);
        assertEquals("file:///android_asset/bb/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tq://close");
        assertTrue(book.isFinishing());
    }

    @Test
    public void b5_settings_fromTheHomeMenu_showValuesAndClearCache() {
        bb_PageHomeActivity home = home();
        home.findViewById(R.id.menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The menu button opens the settings dialog, which shows the current font size and
        // image-loading values.
        assertTrue(dialog instanceof SettingsDialog && dialog.isShowing());
        assertEquals("中", ((TextView) dialog.findViewById(R.id.setting_font_size)).getText().toString());
        assertEquals("仅WiFi加载", ((TextView) dialog.findViewById(R.id.setting_image_load)).getText().toString());
        TextView cache = dialog.findViewById(R.id.setting_cache_size);
        waitFor("cache size", () -> cache.getText().length() > 0);
        dialog.findViewById(R.id.setting_row_clear_cache).performClick();
        // Clearing the cache must drop the shown size to 0KB.
        waitFor("cleared", () -> "0KB".equals(cache.getText().toString()));
    }
}
