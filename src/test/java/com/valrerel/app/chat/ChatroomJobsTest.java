/*
 * Robolectric tests for the chat room, run against the stub server's Store. logIn signs in through
 * the forum login screen, openRoom waits for MainApp's room list and then the room's history, and
 * the tests send messages and photos and trigger refreshes with the push service's broadcast.
 * Results are checked both in the room's adapter and in the Store's message array. The tests also
 * cover sending after logout, and a reopened room listing every message of room 1 in order.
 */
package com.valrerel.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.json.MessageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;
import testsupport.AppTestBase;

/** Job M1: the chat room, its history, a message sent and brought back by the room's push. */
public class ChatroomJobsTest extends AppTestBase {

    /**
     * Building the room needs MainApp's room list, so this waits for it first; the two history
     * messages are loaded afterwards and asynchronously.
     */
    static ChatroomActivity openRoom() {
        MainApp app = MainApp.getInstance();
        waitFor("room list", () -> app.chatroomInfo != null);
        ChatroomActivity chat = Robolectric.buildActivity(ChatroomActivity.class).setup().get();
        waitFor("history", () -> chat.messageAdapter.getCount() >= 2);
        return chat;
    }

    /**
     * Scans the stub server's messages for the first one whose Text matches; messages without a
     * Text field are skipped, and null means none matched.
     */
    static JsonObject stored(String text) {
        for (JsonElement e : Store.obj("mallchat_chat").getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("Text") && text.equals(m.get("Text").getAsString())) return m;
        }
        return null;
    }

    /**
     * Login finishes asynchronously; a non-empty AccessKey on MainApp's account user marks it
     * done.
     */
    static void logIn() {
        ForumLoginActivity login = Robolectric.buildActivity(ForumLoginActivity.class).setup().get();
        ((TextView) login.findViewById(com.jalnorix.bbs.R.id.center_login_name)).setText("部落首领");
        ((TextView) login.findViewById(com.jalnorix.bbs.R.id.center_login_pwd)).setText("123456");
        login.findViewById(com.jalnorix.bbs.R.id.center_login_login).performClick();
        waitFor("login", () -> !MainApp.getInstance().accountManager.user.AccessKey.isEmpty());
    }

    @Test
    public void m1ChatRoomHistorySendAndRefresh() throws Exception {
        logIn();
        ChatroomActivity chat = openRoom();
        assertEquals("部落聊天室", ((TextView) chat.findViewById(R.id.headview_title)).getText().toString());
        assertEquals("大家好，有人一起打部落战吗？", ((MessageInfo) chat.messageAdapter.getItem(0)).Text);

        android.view.View first = chat.messageAdapter.getView(0, null, chat.listView);
        // A long click on the first message's avatar puts "@" and that sender's name into the
        // reply box.
        first.findViewById(R.id.item_face1).performLongClick();
        assertEquals("@野蛮人小王", chat.replyEditText.getText().toString());

        chat.replyEditText.setText("我也来[微笑]");
        chat.findViewById(R.id.msg_send).performClick();
        waitFor("message stored", () -> stored("我也来[微笑]") != null);
        JsonObject sent = stored("我也来[微笑]");
        // The server stores the message under the logged-in user's id, 1001, and room 1.
        assertEquals(1001, sent.get("Sender").getAsInt());
        assertEquals(1, sent.get("RoomID").getAsInt());

        // the push service's broadcast for the room's tag
        chat.sendBroadcast(new Intent("com.igexin.sdk.action.MESSAGE").putExtra("action", 10001).putExtra("payload", "roomID_1".getBytes()));
        // The push alone makes the room fetch new messages, so the stored message must come back
        // as the last row with the same server ID.
        waitFor("message back from the server", () -> {
            MessageInfo last = (MessageInfo) chat.messageAdapter.getItem(chat.messageAdapter.getCount() - 1);
            return last.ID == sent.get("ID").getAsInt();
        });
        // Three rows are the two history messages plus the one sent.
        assertEquals(3, chat.messageAdapter.getCount());

        // a photo taken with the camera: uploaded, then sent as an image message
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.showPhotoDialog();
        // Item 1 of the photo dialog is the camera, which the room starts for a result with
        // chat.outputPath as its target file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The test writes a 640 by 480 JPEG to outputPath, where a camera would have saved the
        // photo, before returning RESULT_OK.
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(photo, "jpg", new File(chat.outputPath));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo is uploaded first; it is then stored as a message with ContentType 1 and a
        // FileSrc on the server's file path.
        waitFor("photo stored", () -> {
            JsonArray all = Store.obj("mallchat_chat").getAsJsonArray("messages");
            JsonObject last = all.get(all.size() - 1).getAsJsonObject();
            return last.get("ContentType").getAsInt() == 1 && last.get("FileSrc").getAsString().contains("/roomapi/File/");
        });
    }

    @Test
    public void sendingNeedsLogin() {
        logIn();
        ChatroomActivity chat = openRoom();
        chat.replyEditText.setText("登录时发的");
        chat.findViewById(R.id.msg_send).performClick();
        waitFor("message stored", () -> stored("登录时发的") != null);
        int own = chat.messageAdapter.getCount() - 1;
        assertEquals("登录时发的", ((MessageInfo) chat.messageAdapter.getItem(own)).Text);
        // A row of one's own shows the item_face2 avatar; the same row is checked again after
        // logout.
        assertEquals(android.view.View.VISIBLE, chat.messageAdapter.getView(own, null, chat.listView).findViewById(R.id.item_face2).getVisibility());
        // 退出登录 in the user centre while the room is open
        Activity centre = Robolectric.buildActivity(UserInfoActiviy.class).setup().get();
        TextView nickname = centre.findViewById(com.jalnorix.bbs.R.id.userinfo_tv_nickname);
        waitFor("profile", () -> "部落首领".equals(nickname.getText().toString()));
        centre.findViewById(com.jalnorix.bbs.R.id.userinfo_btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.jalnorix.bbs.R.id.btn_dialog_confim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout in the user centre clears the AccessKey preference that the open room reads.
        assertEquals("", chat.getSharedPreferences("AccessKey", Context.MODE_PRIVATE).getString("AccessKey", ""));
        // the old user's message is now drawn on the others' side
        android.view.View row = chat.messageAdapter.getView(own, null, chat.listView);
        // After logout the old message no longer matches the current user, so item_face2 is
        // hidden.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.item_face2).getVisibility());
        chat.replyEditText.setText("没登录");
        chat.findViewById(R.id.msg_send).performClick();
        // Sending without login opens the forum login screen instead, and the message is never
        // stored.
        assertEquals(ForumLoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stored("没登录") == null);
    }

    /** Messages of another user in room 1; gives the last one's id. */
    static int othersPost(int count) {
        // The copies start from a message that must already be in the Store; each gets a new id
        // and the text "消息" followed by that id. With a count of 0 the original's id is returned.
        JsonObject m = stored("我来[微笑]");
        for (int i = 1; i <= count; i++) {
            m = m.deepCopy();
            m.addProperty("ID", Store.newId());
            m.addProperty("Text", "消息" + m.get("ID"));
            Store.obj("mallchat_chat").getAsJsonArray("messages").add(m);
        }
        return m.get("ID").getAsInt();
    }

    @Test
    public void reopenedRoomShowsEveryMessage() {
        othersPost(3);
        waitFor("room list", () -> MainApp.getInstance().chatroomInfo != null);
        ActivityController<ChatroomActivity> room = Robolectric.buildActivity(ChatroomActivity.class).setup();
        ChatroomActivity chat = room.get();
        // Five rows are the two history messages plus the three added before opening.
        waitFor("history", () -> chat.messageAdapter.getCount() >= 5);
        // the user reads back to the top while a message comes in by push, then leaves
        chat.listView.setSelection(0);
        int pushed = othersPost(1);
        chat.sendBroadcast(new Intent("com.igexin.sdk.action.MESSAGE").putExtra("action", 10001).putExtra("payload", "roomID_1".getBytes()));
        waitFor("pushed", () -> ((MessageInfo) chat.messageAdapter.getItem(chat.messageAdapter.getCount() - 1)).ID == pushed);
        // Destroying the room and adding 22 more messages makes the reopened room load a history
        // larger than what it showed before.
        room.pause().stop().destroy();
        othersPost(22);
        ChatroomActivity again;
        // the reopened room's first frame comes before the server's answer, as over a network
        synchronized (Store.class) {
            again = Robolectric.buildActivity(ChatroomActivity.class).setup().get();
        }
        // The expected list is every room-1 id in Store order, so the assertion rules out gaps,
        // duplicates and reordering in the reopened list.
        List<Integer> expected = new ArrayList<>(), shown = new ArrayList<>();
        for (JsonElement e : Store.obj("mallchat_chat").getAsJsonArray("messages"))
            if (e.getAsJsonObject().get("RoomID").getAsInt() == 1) expected.add(e.getAsJsonObject().get("ID").getAsInt());
        waitFor("all rows", () -> again.messageAdapter.getCount() >= expected.size());
        for (int i = 0; i < again.messageAdapter.getCount(); i++) shown.add(((MessageInfo) again.messageAdapter.getItem(i)).ID);
        assertEquals(expected, shown);
    }
}
