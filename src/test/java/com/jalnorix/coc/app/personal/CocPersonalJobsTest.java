/*
 * Exercises the personal centre opened from PageHomeActivity's login button, its favourites list
 * and the settings page under Robolectric, checking views against the accounts in Store and
 * favourites in the app's request queue. openPersonalCentre builds the home, clicks the login
 * button and builds PersonalCenterActivity from the captured Intent; started asserts and consumes
 * each Intent launched. signedOut clears the static Globals before every test, and logging in
 * reuses CocCommunityJobsTest.logIn. rows counts only data rows of a list, which the paging checks
 * rely on.
 */
package com.jalnorix.coc.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.coc.app.PageAboutActivity;
import com.jalnorix.coc.app.PageHomeActivity;
import com.jalnorix.coc.app.PageSettingActivity;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.find.CocCommunityJobsTest;
import com.valrerel.app.FamilyActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.navigation.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Store;
import testsupport.AppTestBase;

/** Jobs C13 to C15: the personal centre, its favourites and the settings page, against the server stand-in. */
public class CocPersonalJobsTest extends AppTestBase {

    /**
     * The login state is static in Globals, so it is cleared before each test.
     */
    @Before
    public void signedOut() {
        Globals.isSignedIn = Globals.isLoggedIn = false;
        Globals.userInfo = null;
        Globals.accessKey = "";
    }

    /** The personal centre as the home screen's login button opens it. */
    static PersonalCenterActivity openPersonalCentre() {
        // Created only: the home's endless banner gallery is not laid out, its login button is bound.
        PageHomeActivity home = Robolectric.buildActivity(PageHomeActivity.class).create().get();
        home.findViewById(R.id.home_head_login).performClick();
        // Goes through create, start and resume only, without the later steps setup also runs.
        return Robolectric.buildActivity(PersonalCenterActivity.class, started(home, PersonalCenterActivity.class)).create().start().resume().get();
    }

    static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static JsonObject account(int id) {
        // Returns the account's JsonObject from Store, which this file edits in place before a
        // request and reads again to see the changes requests make.
        return Store.find(Store.obj("user_accounts").getAsJsonArray("accounts"), "Id", id);
    }

    static int rows(ListView list) {
        // Removes header and footer views from the count, e.g. 14 items with one header and one
        // footer give 12.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void c13PersonalCentreLoginCheckinMenuAndChannelList() {
        // Sets HasCheckin false so the check-in click below has something to change.
        account(1001).addProperty("HasCheckin", false);
        PersonalCenterActivity me = openPersonalCentre();
        assertEquals(View.VISIBLE, me.findViewById(R.id.button_login).getVisibility());
        me.findViewById(R.id.button_login).performClick();
        started(me, ForumLoginActivity.class);
        // Login happens on a separate screen; the centre's header must update on its own once the
        // login succeeds.
        CocCommunityJobsTest.logIn("部落首领");
        TextView nickname = (TextView) me.findViewById(R.id.txt_nickname);
        waitFor("the header after LoginSuccess", () -> "部落首领".equals(nickname.getText().toString()));
        assertEquals("LV 5", ((TextView) me.findViewById(R.id.txt_user_desc)).getText().toString());
        // The points shown must equal the account's stored Point value.
        assertEquals(account(1001).get("Point").getAsString(), ((TextView) me.findViewById(R.id.txt_points)).getText().toString());

        ImageView checkin = (ImageView) me.findViewById(R.id.img_checkin);
        checkin.performClick();
        waitFor("check-in", checkin::isSelected);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(account(1001).get("HasCheckin").getAsBoolean());
        // Read after check-in, so the label must track any points the check-in changed in Store.
        assertEquals(account(1001).get("Point").getAsString(), ((TextView) me.findViewById(R.id.txt_points)).getText().toString());

        ListView list = (ListView) me.findViewById(R.id.personal_list_listview);
        waitFor("channel 10101", () -> rows(list) >= 10);
        assertEquals("2014-06-01", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.date)).getText().toString());
        me.onLoadMore();
        // The second page brings the total to 12 rows, so the next load-more finds nothing.
        waitFor("second page", () -> rows(list) == 12);
        me.onLoadMore();
        waitFor("nothing more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Position is offset by the header count so the first data row is clicked.
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), list.getHeaderViewsCount(), 0);
        assertEquals(DemoArticleActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());

        me.findViewById(R.id.layout_messages).performClick();
        started(me, MessageActivity.class);
    }

    @Test
    public void theMenuSendsLoggedOutUsersToLogin() {
        // While logged out, comments and messages lead to login, but the favourites list opens
        // directly.
        PersonalCenterActivity me = openPersonalCentre();
        me.findViewById(R.id.layout_comments).performClick();
        started(me, ForumLoginActivity.class);
        me.findViewById(R.id.layout_messages).performClick();
        started(me, ForumLoginActivity.class);
        me.findViewById(R.id.layout_collect).performClick();
        started(me, PageCollectListActivity.class);
    }

    @Test
    public void c14FavouritesOfTheListedChannelsOpenAndLoadMore() {
        for (int i = 1; i <= 23; i++) {
            FavoriteInfo f = new FavoriteInfo();
            f.id = 8000 + i;
            f.title = "收藏" + i;
            f.url = "http://www.portal.example/api/coc/post/?id=" + f.id;
            f.posttime = "2014-06-01 10:00:00";
            // Ids run 8001 to 8023; item 23 gets channel 999, even items 21 and odd items 10101,
            // so 22 belong to channels 21 and 10101.
            f.channelId = i == 23 ? 999 : (i % 2 == 0 ? 21 : 10101);
            MainApp.getInstance().requestQueue.addFavorite(f);
        }
        PersonalCenterActivity me = openPersonalCentre();
        me.findViewById(R.id.layout_collect).performClick();
        PageCollectListActivity collect = Robolectric.buildActivity(PageCollectListActivity.class, started(me, PageCollectListActivity.class)).create().start().resume().get();
        ListView list = (ListView) collect.findViewById(R.id.favorite_listview);
        // 20 rows load first; with item 23 absent and item 22 on top, the list runs newest first.
        waitFor("first page of favourites", () -> rows(list) == 20);
        assertEquals("收藏22", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.txt_news)).getText().toString());

        collect.onLoadMore();
        // The remaining two rows give 22, so the third load-more finds nothing.
        waitFor("second page", () -> rows(list) == 22);
        collect.onLoadMore();
        waitFor("nothing more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent open = started(collect, DemoArticleActivity.class);
        // The top row is favourite 22, so its url ends with id 8022.
        assertEquals("http://www.portal.example/api/coc/post/?id=8022", open.getStringExtra("url"));
    }

    @Test
    public void c15SettingsFontCacheAboutAndFamily() throws Exception {
        PersonalCenterActivity me = openPersonalCentre();
        me.findViewById(R.id.button_settings).performClick();
        PageSettingActivity settings = Robolectric.buildActivity(PageSettingActivity.class, started(me, PageSettingActivity.class)).setup().get();
        TextView cache = (TextView) settings.findViewById(R.id.setting_cache_size);
        File junk = new File(settings.getFilesDir(), "junk.bin");
        // A 4096-byte file in the files directory gives the cache something to report and delete.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        waitFor("cache size", () -> cache.getText().length() > 0);
        settings.findViewById(R.id.setting_cache).performClick();
        // Clearing must reset the label to "0KB" and delete the file.
        waitFor("cache cleared", () -> "0KB".equals(cache.getText().toString()));
        assertFalse(junk.exists());

        settings.findViewById(R.id.setting_font).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fontdialog_larger).performClick();
        // The font dialog stores "larger" under font_size and the setting label shows the chosen
        // size.
        assertEquals("larger", AppConfig.getInstance().getString("font_size", ""));
        assertEquals("大号字体", ((TextView) settings.findViewById(R.id.setting_font_select)).getText().toString());
        // AppConfig keeps the first test's preferences for the whole JVM: put the default back.
        AppConfig.getInstance().putString("font_size", "normal");

        settings.findViewById(R.id.setting_family).performClick();
        started(settings, FamilyActivity.class);
        settings.findViewById(R.id.setting_about).performClick();
        PageAboutActivity about = Robolectric.buildActivity(PageAboutActivity.class, started(settings, PageAboutActivity.class)).setup().get();
        about.findViewById(R.id.copyWriteText).performClick();
        assertEquals(AppConfig.baseUrl, shadowOf(about).getNextStartedActivity().getDataString());
    }
}
