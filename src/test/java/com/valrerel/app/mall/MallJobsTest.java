/*
 * Runs the points mall's screens under Robolectric against the stub server, whose JSON data the
 * tests read and edit directly through Store, so a change to an order or address object is what
 * the server answers with next. Where a test needs a user, it first logs in through the forum
 * login screen. It then walks the screens by taking the intent each one started and building the
 * next activity from it, and it passes results back by hand with receiveResult. Every wait goes
 * through waitFor, which runs the main looper until background loads have posted their results.
 */
package com.valrerel.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.valrerel.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import testsupport.AppTestBase;

/** Job M2: the points mall, from the goods grid to an order placed and cancelled, on the server stand-in. */
public class MallJobsTest extends AppTestBase {

    /**
     * Fills the forum login form with the given nickname and a fixed password, then waits until
     * Globals shows a signed-in user; that state lives in static Globals fields, so it carries
     * over to every screen the test builds afterwards.
     */
    static void logIn(String name) {
        ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        ((TextView) login.findViewById(com.jalnorix.bbs.R.id.center_login_name)).setText(name);
        ((TextView) login.findViewById(com.jalnorix.bbs.R.id.center_login_pwd)).setText("123456");
        login.findViewById(com.jalnorix.bbs.R.id.center_login_login).performClick();
        waitFor("login", () -> Globals.isSignedIn && Globals.userInfo != null);
    }

    /**
     * Looks up the account row with this Id in the server's user_accounts data, so asserts see the
     * gold and points the server itself holds after each call.
     */
    static JsonObject account(int id) {
        return Store.find(Store.obj("user_accounts").getAsJsonArray("accounts"), "Id", id);
    }

    /**
     * Builds a fresh view for the first data row, skipping any header rows, and reads its status
     * text, so the result follows the adapter's current data rather than an older row view.
     */
    static String status(ListView rows) {
        return ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void m2ExchangeGoodsForPointsThenCancelTheOrder() {
        logIn("部落首领");
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        waitFor("goods grid", () -> mall.findViewById(R.id.gridview) != null
                && ((GridView) mall.findViewById(R.id.gridview)).getAdapter().getCount() == 2);
        GridView grid = (GridView) mall.findViewById(R.id.gridview);
        // Clicks the first grid cell; the mall answers by starting the item detail with that
        // good's id, which is 501 for the first item in the server data.
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(mall).getNextStartedActivity();
        assertEquals(501, open.getIntExtra("good_id", 0));

        ActivityController<OrderDetailActivity> detailController = Robolectric.buildActivity(OrderDetailActivity.class, open).setup();
        OrderDetailActivity detail = detailController.get();
        waitFor("item detail", () -> detail.nameText.getText().toString().contains("部落战礼包"));
        detail.findViewById(R.id.btn_exchange).performClick();
        // The exchange button opens the order dialog, and a tap on its address field starts the
        // address picker for a result, which this test must deliver itself.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_address).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;

        AddressSelectActivity addresses = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        waitFor("addresses", () -> ((android.view.ViewGroup) addresses.findViewById(R.id.addressGroup)).getChildCount() == 1);
        addresses.findViewById(R.id.tv_address_save).performClick();
        // The picker was built as a separate activity, so its result intent is handed to the
        // detail screen explicitly; the lifecycle pass after it takes the detail screen through
        // pause to resume, as when the picker closes over it.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        detailController.pause().stop().restart().start().resume();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_address)).getText().toString().contains("西湖区文三路1号"));

        // This is the live server list, so its size before the confirm tells which index the new
        // order gets.
        JsonArray orders = Store.obj("mallchat_mall").getAsJsonArray("orders");
        int placed = orders.size();
        dialog.findViewById(R.id.btn_enter).performClick();
        waitFor("order stored", () -> orders.size() == placed + 1);
        JsonObject order = orders.get(placed).getAsJsonObject();
        assertEquals(1001, order.get("UserId").getAsInt());
        assertEquals("杭州", order.getAsJsonObject("Address").get("City").getAsString());
        // Worked numbers: the order leaves the account at 20 gold and 70 points, and the cancel
        // below brings it to 30 and 120, so this good costs 10 gold and 50 points and the cancel
        // returns both.
        assertEquals(20, account(1001).get("Gold").getAsInt());
        assertEquals(70, account(1001).get("Point").getAsInt());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listView);
        waitFor("order list", () -> list.adapter.getCount() == 1);
        // The row view is taken once and reused for both cancel clicks; status() reads a newly
        // built view each time.
        android.view.View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        // shipped meanwhile: the server refuses and the row stays as it was
        order.addProperty("Status", "1");
        // The server's order holds Status 1 for this first click, so the server refuses with the
        // toast checked below; Status 0 then lets the second click through, after which the server
        // stores 3 and the row shows the cancelled text.
        row.findViewById(R.id.cancelBut).performClick();
        waitFor("refusal", () -> "订单已处理，无法取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("等待处理", status(rows));
        order.addProperty("Status", "0");
        row.findViewById(R.id.cancelBut).performClick();
        waitFor("order cancelled", () -> "3".equals(order.get("Status").getAsString()));
        waitFor("row cancelled", () -> "玩家取消".equals(status(rows)));
        assertEquals(30, account(1001).get("Gold").getAsInt());
        assertEquals(120, account(1001).get("Point").getAsInt());
    }

    @Test
    public void exchangeNeedsLoginAndEnoughPoints() {
        // Clears the static sign-in flag so the exchange takes the not-signed-in path even if an
        // earlier test logged in.
        Globals.isSignedIn = false;
        Intent open = new Intent().putExtra("good_id", 601);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        waitFor("item detail", () -> detail.nameText.getText().toString().contains("野蛮人手办"));
        detail.findViewById(R.id.btn_exchange).performClick();
        assertEquals(ForumLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn("野蛮人小王");
        int placed = Store.obj("mallchat_mall").getAsJsonArray("orders").size();
        Dialog before = ShadowDialog.getLatestDialog();
        // Now signed in as this user, the exchange of good 601 opens no new dialog and stores no
        // order: the latest dialog is still the one seen before the click.
        detail.findViewById(R.id.btn_exchange).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(placed, Store.obj("mallchat_mall").getAsJsonArray("orders").size());
    }

    @Test
    public void addressPickerWithNoOrFailedAddressesClosesOnSave() {
        logIn("法师阿紫");
        waitFor("own account", () -> "法师阿紫".equals(Globals.userInfo.Nickname));
        JsonObject addressBook = Store.obj("mallchat_mall").getAsJsonObject("addresses");
        // The user's entry is taken out of the server's address book for the first load and put
        // back once the picker holds its reply, so the picker shows an empty name field.
        JsonElement own = addressBook.remove("1003");
        AddressSelectActivity addresses = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        waitFor("addresses", () -> addresses.addressJson != null);
        addressBook.add("1003", own);
        assertEquals("", ((TextView) addresses.findViewById(R.id.name)).getText().toString());
        addresses.findViewById(R.id.tv_address_save).performClick();
        assertTrue(addresses.isFinishing());

        // A failed load lets the user go on: the loading dialog closes and save leaves with no result.
        addressBook.addProperty("1003", "gone");
        // A string in place of the address object makes the load fail; the finally block restores
        // the entry even when an assert fails, so later tests see the address again.
        try {
            AddressSelectActivity failed = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
            // The loading dialog is taken as the latest dialog right after setup, before the
            // failed load closes it.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("the loading to end", () -> !loading.isShowing());
            failed.findViewById(R.id.tv_address_save).performClick();
            assertTrue(failed.isFinishing());
        } finally {
            addressBook.add("1003", own);
        }
    }

    @Test
    public void recreatedMallShowsItsGoods() {
        ActivityController<MallMainActivity> mall = Robolectric.buildActivity(MallMainActivity.class).setup();
        waitFor("goods grid", () -> mall.get().findViewById(R.id.gridview) != null);
        // recreate() destroys the activity and builds a new instance, which must load its goods
        // grid again and show the same 2 goods.
        MallMainActivity again = mall.recreate().get();
        waitFor("goods grid again", () -> again.findViewById(R.id.gridview) != null
                && ((GridView) again.findViewById(R.id.gridview)).getAdapter().getCount() == 2);
    }
}
