/*
 * Drives the community screens reached from FindHomeActivity under Robolectric: each test builds
 * FindHomeActivity, clicks one of its buttons, checks the Intent it started and builds the target
 * activity from that Intent through openFromFindHome. Expected contents are read from the records
 * in Store, and threads counts a post type's rows so grid sizes follow the data rather than fixed
 * numbers. logIn fills the forum login form and waits until Globals.userInfo is set, while
 * signedOut clears those same static Globals before every test, so each test starts logged out and
 * must log in itself. pull feeds raw touch events to a PullToRefreshGridView to trigger a refresh
 * or a load-more.
 */
package com.jalnorix.coc.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.bbs.ui.ForumPublishActivity;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.MsgPrivateDetailActivity;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.FavoriteManager;
import com.jalnorix.coc.app.find.conscribe.ConscribeHomeActivity;
import com.jalnorix.coc.app.find.conscribe.ConscribeSearchResultActivity;
import com.jalnorix.coc.app.find.photo.PlayerHomeActivity;
import com.jalnorix.coc.app.find.wdzx.WdzxHomeActivity;
import com.jalnorix.coc.app.find.yczx.YczxHomeActivity;
import com.jalnorix.coc.app.find.zxsc.ZxscHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;
import testsupport.AppTestBase;

/** Jobs C9 to C12: the community screens opened from FindHomeActivity, against the server stand-in. */
public class CocCommunityJobsTest extends AppTestBase {

    /**
     * Runs before each test because the login state lives in static Globals fields, which an
     * earlier test's logIn would otherwise leave set for the next one.
     */
    @Before
    public void signedOut() {
        Globals.isSignedIn = Globals.isLoggedIn = false;
        Globals.userInfo = null;
        Globals.accessKey = "";
    }

    /** Logs in through the forum's login screen, as the login button of these screens does. */
    public static void logIn(String name) {
        // A separately built login screen, so the caller's screens see the login only through the
        // static Globals that it fills.
        ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.center_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.center_login_pwd)).setText("123456");
        login.findViewById(R.id.center_login_login).performClick();
        // The login finishes asynchronously, so waitFor is handed the condition to poll instead of
        // asserting it right after the click.
        waitFor("login", () -> Globals.userInfo != null);
    }

    /** Clicks a button of FindHomeActivity and starts the screen it asks for. */
    static <T extends Activity> T openFromFindHome(int buttonId, Class<T> screen) {
        FindHomeActivity home = Robolectric.buildActivity(FindHomeActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        // getNextStartedActivity consumes the recorded Intent; if the click started nothing it
        // returns null and the next line fails with a NullPointerException rather than an
        // assertion.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the target from the captured Intent keeps the extras the home screen put on it,
        // as a real launch would.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static GridView grid(Activity a, int id) {
        // The id names the pull-to-refresh wrapper, and adapter checks need the GridView inside
        // it.
        return ((PullToRefreshGridView) a.findViewById(id)).getRefreshableView();
    }

    @Test
    public void c9PlayerPhotosLikeMessageTheAuthorAndPublish() {
        PlayerHomeActivity photos = openFromFindHome(R.id.playerRanking, PlayerHomeActivity.class);
        GridView grid = grid(photos, R.id.gridView);
        // The expected count is taken from Store before the screen loads; the waitFor also
        // requires it above zero so an empty data set cannot pass by matching an empty grid.
        int expected = threads("393", 0);
        waitFor("photos of forum 1057", () -> grid.getAdapter().getCount() == expected && expected > 0);
        Article first = (Article) grid.getAdapter().getItem(0);
        assertEquals("393", first.PostTypeId);
        // getView with a null convertView inflates a fresh cell bound to item 0, whose click
        // listeners are the same as those of a cell on screen.
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.rl_like).performClick();
        assertEquals("点赞", ShadowToast.getTextOfLatestToast());
        cell.findViewById(R.id.rl_contact).performClick();
        Intent message = shadowOf(photos).getNextStartedActivity();
        assertEquals(MsgPrivateDetailActivity.class.getName(), message.getComponent().getClassName());
        // The author's numeric Id becomes the Contact's string UserID, e.g. Id 1001 must arrive as
        // "1001".
        assertEquals(String.valueOf(first.CreatedBy.Id), ((Contact) message.getSerializableExtra("toUser")).UserID);
        cell.performClick();
        // A plain click on the cell starts a screen with the article Id as its "id" extra; only
        // the extra is checked here, not the target class.
        assertEquals(first.Id, shadowOf(photos).getNextStartedActivity().getStringExtra("id"));

        photos.findViewById(R.id.btn_publish).performClick();
        // While logged out, publishing shows a toast instead of starting a screen.
        waitFor("login first", () -> "请先登录后再发帖".equals(ShadowToast.getTextOfLatestToast()));
        logIn("部落首领");
        photos.findViewById(R.id.btn_publish).performClick();
        // Each poll consumes one started Intent, so any that isn't the publish screen is
        // discarded; the publish screen must receive the forum id "1057".
        waitFor("publish screen", () -> {
            Intent next = shadowOf(photos).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ForumPublishActivity.class.getName())
                    && "1057".equals(next.getStringExtra("id"));
        });
    }

    @Test
    public void c10ClanListAddOwnClanAndSearch() {
        logIn("部落首领");
        ConscribeHomeActivity home = openFromFindHome(R.id.conscribeRanking, ConscribeHomeActivity.class);
        ListView list = (ListView) home.findViewById(R.id.conscribe_item_list);
        // The test relies on Store holding exactly three clans at the start, so saving the user's
        // own clan must bring the count to four.
        waitFor("clan list", () -> list.getAdapter().getCount() == 3);

        home.findViewById(R.id.conscribe_self).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.conscribe_name)).setText("Hog Riders 1001");
        dialog.findViewById(R.id.next_arrow).performClick();
        dialog.findViewById(R.id.submit_button).performClick();
        waitFor("the stored clan in the list", () -> list.getAdapter().getCount() == 4);
        // The saved record is found in Store's find_conscribe array by userId 1001, the logged-in
        // account, and must carry type "1".
        assertEquals("1", Store.find(Store.array("find_conscribe"), "userId", 1001).get("type").getAsString());

        home.findViewById(R.id.conscribe_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.conscribe_keyword)).setText("hog");
        search.findViewById(R.id.search_button).performClick();
        // The search dialog starts the result screen from the home activity, so the Intent is read
        // from home.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConscribeSearchResultActivity.class.getName(), next.getComponent().getClassName());
        ConscribeSearchResultActivity result = Robolectric.buildActivity(ConscribeSearchResultActivity.class, next).setup().get();
        ListView found = (ListView) result.findViewById(R.id.conscribe_item_list);
        waitFor("search result", () -> found.getAdapter().getCount() == 2);
        // A name with a space is searched whole.
        ((EditText) search.findViewById(R.id.conscribe_keyword)).setText("night hogs");
        // The first search's Intent was already consumed, so the next one read belongs to this
        // second search from the same dialog.
        search.findViewById(R.id.search_button).performClick();
        ConscribeSearchResultActivity named = Robolectric.buildActivity(ConscribeSearchResultActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView one = (ListView) named.findViewById(R.id.conscribe_item_list);
        waitFor("the clan of that name", () -> one.getAdapter().getCount() == 1);
    }

    @Test
    public void othersClansAreReadOnlyAndAClanNeedsAName() {
        logIn("部落首领");
        ConscribeHomeActivity home = openFromFindHome(R.id.conscribeRanking, ConscribeHomeActivity.class);
        ListView list = (ListView) home.findViewById(R.id.conscribe_item_list);
        waitFor("clan list", () -> list.getAdapter().getCount() >= 3);
        // Opens the first listed clan with a null view; its dialog must show the submit button
        // disabled.
        list.performItemClick(null, 0, 0);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).isEnabled());

        home.findViewById(R.id.conscribe_self).performClick();
        Dialog own = ShadowDialog.getLatestDialog();
        // Submitting with no name filled must give the warning toast and leave the dialog showing.
        own.findViewById(R.id.submit_button).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isShowing());
    }

    @Test
    public void c11OriginalNewsFavouriteAndMyNewsAfterLogin() {
        YczxHomeActivity yczx = openFromFindHome(R.id.yczxRanking, YczxHomeActivity.class);
        GridView grid = grid(yczx, R.id.dayuan_home_grid_view);
        // Same sizing rule as the photo grid, for post type "395" of forum 1057.
        int expected = threads("395", 0);
        waitFor("original news of forum 1057", () -> grid.getAdapter().getCount() == expected && expected > 0);
        View cell = grid.getAdapter().getView(0, null, grid);
        // One click on click_area must update three places at once: the toast, the cell's status
        // text and the FavoriteManager, which a new instance still reads.
        cell.findViewById(R.id.click_area).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) cell.findViewById(R.id.status_text)).getText().toString());
        assertTrue(new FavoriteManager(yczx).isFavorite(((Article) grid.getAdapter().getItem(0)).Id));

        logIn("部落首领");
        // Twenty other posts of the user, in another board, put the user's original post on the second page.
        JsonObject own = Store.find(Store.array("bbs_threads"), "PostTypeId", "395");
        // Each copy gets a fresh Id, forum 1070 and type "393", and goes in at index 0, so the
        // list ends up as 20 copies followed by the original.
        for (int i = 0; i < 20; i++) {
            JsonObject other = own.deepCopy();
            other.addProperty("Id", String.valueOf(Store.newId()));
            other.addProperty("ForumId", "1070");
            other.addProperty("PostTypeId", "393");
            // asList gives a view backed by the JsonArray, so inserting into it changes Store's
            // data in place.
            Store.array("bbs_threads").asList().add(0, other);
        }
        yczx.findViewById(R.id.button_bbs_publish).performClick();
        // A one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("publish screen", () -> (next[0] = shadowOf(yczx).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(ForumPublishActivity.class.getName()));
        ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, next[0]).setup().get();
        assertEquals("原创阵型", ((TextView) publish.findViewById(R.id.tv_publish_type)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("九本防守阵");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("防空在中间");
        publish.findViewById(R.id.btn_publish_submit).performClick();
        // The original-news grid, still alive behind the publish screen, must show the new post at
        // position 0.
        waitFor("the new post first in the grid", () -> "九本防守阵".equals(((Article) grid.getAdapter().getItem(0)).Title));

        WdzxHomeActivity mine = openFromFindHome(R.id.wdzxRanking, WdzxHomeActivity.class);
        PullToRefreshGridView myGrid = (PullToRefreshGridView) mine.findViewById(R.id.gridView);
        // Assuming 20 per page and showing only type "395": page one holds the new post and 19
        // copies, so 1 row; page two holds the last copy and the original, making 2.
        waitFor("my original post of the first page", () -> myGrid.getRefreshableView().getAdapter().getCount() == 1);
        // down=false drags up from the bottom edge, which asks for the next page.
        pull(myGrid, false);
        waitFor("the second page", () -> myGrid.getRefreshableView().getAdapter().getCount() == 2);
        assertEquals("395", ((Article) myGrid.getRefreshableView().getAdapter().getItem(1)).PostTypeId);
        pull(myGrid, false);
        // A third page is empty, so the toast appears and the count stays at 2.
        waitFor("nothing more", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, myGrid.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void c12SavedNewsDeleteOneAndClearAllWithSecondTap() {
        logIn("部落首领");
        FavoriteManager favorites = new FavoriteManager(RuntimeEnvironment.getApplication());
        // Both favourites are stored before the screen opens, so it shows them at once and no
        // waitFor is needed.
        favorites.addFavorite(article("5101"));
        favorites.addFavorite(article("5102"));
        ZxscHomeActivity zxsc = openFromFindHome(R.id.zxscRanking, ZxscHomeActivity.class);
        GridView grid = grid(zxsc, R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());

        // Deleting the first cell removes "5101", leaving "5102" both in the grid and in storage.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("5102", new FavoriteManager(zxsc).getArticles().get(0).Id);
        PullToRefreshGridView pulled = (PullToRefreshGridView) zxsc.findViewById(R.id.gridView);
        pull(pulled, true);
        // The refresh of this local list ends within the pull itself, so isRefreshing is already
        // false when the events return.
        assertFalse(pulled.isRefreshing());

        // The first clear-all tap only shows the toast and keeps the item; only the second tap
        // empties the grid and storage.
        zxsc.findViewById(R.id.bt_clear_all).performClick();
        assertEquals("再按一次删除所有收藏！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());
        zxsc.findViewById(R.id.bt_clear_all).performClick();
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, new FavoriteManager(zxsc).getArticles().size());
    }

    @Test
    public void savedAndMyNewsAskForLoginFirst() {
        FindHomeActivity home = Robolectric.buildActivity(FindHomeActivity.class).setup().get();
        // Both buttons behave alike while logged out: each click shows the toast and starts the
        // login screen, and each Intent is consumed inside the loop.
        for (int id : new int[] {R.id.wdzxRanking, R.id.zxscRanking}) {
            home.findViewById(id).performClick();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(ForumLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Drags the grid down from its top (or up from its end) and lets go, as a finger does. */
    static void pull(PullToRefreshGridView view, boolean down) {
        // Runs pending main-looper work first so the view has its laid-out height before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Down starts 5 px below the top and moves 300 down; up starts 5 px above the bottom and
        // moves 300 up, e.g. a 400 px view goes from 395 to 95.
        float from = down ? 5 : view.getHeight() - 5, by = down ? 300 : -300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Offsets for each event: press at 0, move halfway, move fully, release where the last
        // move ended.
        float[] moved = {0, by / 2, by, by};
        for (int i = 0; i < actions.length; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 50, from + moved[i], 0));
    }

    /** Threads of forum 1057 of a post type (by one author, or any when 0) that the server stand-in holds, one page at most. */
    static int threads(String type, int author) {
        int n = 0;
        for (JsonElement e : Store.array("bbs_threads")) {
            JsonObject t = e.getAsJsonObject();
            if ("1057".equals(t.get("ForumId").getAsString()) && type.equals(t.get("PostTypeId").getAsString())
                    && (author == 0 || t.getAsJsonObject("CreatedBy").get("Id").getAsInt() == author)) n++;
        }
        // Capped at 20 because the screens load one page of at most 20 threads, e.g. 25 matches
        // give 20.
        return Math.min(n, 20);
    }

    static Article article(String id) {
        Article a = new Article();
        a.Id = id;
        a.PostTypeId = "395";
        // Pictures is given one element rather than being left null or empty.
        a.Pictures = new ArrayList<>();
        a.Pictures.add("");
        return a;
    }
}
