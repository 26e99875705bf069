/*
 * Covers the gift screens signed in and signed out, and checks each action against the gift data
 * in Store. The tab fragment is hosted in a plain FragmentActivity, so its first page lists gifts
 * with a banner and its third page lists saved codes. The detail helper opens a gift by LIBAO_ID
 * and waits until its content shows. The action button's label and what it does depend on the
 * gift: claim, reserve, or scavenge through a dialog of codes. This class has no @Before hook, so
 * the signed-out test clears Globals itself.
 */
package com.jalnorix.bbs.ui.libao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.ui.ForumJobsTest;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.widget.MyTabPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppTestBase;

/** Job F10: the gift tabs and the gift detail (reserve, claim, scavenge). */
public class GiftJobsTest extends AppTestBase {

    /**
     * Gifts are matched by their int Id.
     */
    static JsonObject gift(int id) {
        return Store.find(Store.obj("bbs_gifts").getAsJsonArray("Gifts"), "Id", id);
    }

    static LibaoInfoActivity detail(int id) {
        // The gift is chosen by the LIBAO_ID extra.
        LibaoInfoActivity a = Robolectric.buildActivity(LibaoInfoActivity.class, new Intent().putExtra("LIBAO_ID", id)).setup().get();
        // The content layout turns visible only after the gift's data has loaded, so callers can
        // read the button straight away.
        waitFor("gift " + id, () -> a.contentLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void f10GiftTabsListGiftsBannerAndSavedCodes() {
        ForumJobsTest.signIn(1003);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiBaoTabFragment()).commit();
        // commit only schedules the transaction; running it now puts the fragment's views in place
        // before they are looked up.
        host.getSupportFragmentManager().executePendingTransactions();
        MyTabPage tabs = (MyTabPage) host.findViewById(R.id.mytabpage);
        LingHaoPage all = (LingHaoPage) tabs.getPagers().get(0);
        // Three gifts and a visible banner mean both loads have finished.
        waitFor("gifts and banner", () -> all.items.size() == 3 && all.bannerLayout.getVisibility() == View.VISIBLE);
        assertEquals("新春礼包", all.items.get(0).Title);
        // Positions below the header count belong to the banner, so the first gift row comes right
        // after them.
        View row = all.listView.getAdapter().getView(all.listView.getHeaderViewsCount(), null, all.listView);
        row.findViewById(R.id.itemBtn).performClick();
        // The row's button opens the detail screen for gift 8001.
        assertEquals(8001, shadowOf(host).getNextStartedActivity().getIntExtra("LIBAO_ID", 0));
        // The third tab's title selects page index 2, the saved codes.
        host.findViewById(R.id.tv_viewpage_page3).performClick();
        LiBaoPage saved = (LiBaoPage) tabs.getPagers().get(2);
        waitFor("saved codes", () -> saved.adapter.getCount() == 1);
        TextView code = (TextView) saved.adapter.getView(0, null, saved.listView).findViewById(R.id.text_cunhao_jhm);
        assertEquals("GC2026C2", code.getText().toString());
        ((View) code.getParent()).findViewById(R.id.itemBtn).performClick();
        assertEquals("GC2026C2已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f10GiftDetailReservesClaimsAndScavenges() {
        ForumJobsTest.signIn(1002);
        LibaoInfoActivity claim = detail(8001);
        assertEquals("领取", claim.actionButton.getText().toString());
        claim.actionButton.performClick();
        waitFor("claimed", () -> "已领取".equals(claim.actionButton.getText().toString()));
        // The claim is stored as a map from account id to code, here 1002 to XC2027A1.
        assertEquals("XC2027A1", gift(8001).getAsJsonObject("Claims").get("1002").getAsString());

        LibaoInfoActivity reserve = detail(8002);
        reserve.actionButton.performClick();
        // Reserving shows only a toast, so the wait is on the toast text.
        waitFor("reserved", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gift(8002).getAsJsonArray("Reserves").toString().contains("1002"));

        LibaoInfoActivity scavenge = detail(8003);
        assertEquals("淘号", scavenge.actionButton.getText().toString());
        scavenge.actionButton.performClick();
        // Scavenging opens a dialog listing codes, here two.
        waitFor("codes dialog", () -> ShadowDialog.getLatestDialog() instanceof TaohaoCodesDialog);
        ListView codes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(2, codes.getAdapter().getCount());
    }

    @Test
    public void signedOutClaimOpensLoginAndGivesNothing() {
        // ForumJobsTest's @Before does not run for this class, so the sign-in is cleared here.
        Globals.isSignedIn = false;
        Globals.accessKey = "";
        // The number of claims is counted before the tap, to show that it does not grow.
        int given = gift(8001).getAsJsonObject("Claims").size();
        LibaoInfoActivity claim = detail(8001);
        claim.actionButton.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so it can be read once more
        // below.
        waitFor("login", () -> shadowOf(claim).peekNextStartedActivity() != null);
        assertEquals(ForumLoginActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
        assertEquals(given, gift(8001).getAsJsonObject("Claims").size());
    }
}
