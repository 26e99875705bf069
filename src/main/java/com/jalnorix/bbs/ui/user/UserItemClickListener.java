/*
 * Opens a private chat from the contact list. The tapped contact is passed as toUser to
 * MsgPrivateDetailActivity, started for a result, and the clicked position is saved in
 * chatPosition. If the contact had unread messages, that count is broadcast as reducedCount, then
 * reset to "0", and the list is redrawn.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.UserListResponse;

import java.util.HashMap;
import java.util.Map;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;
    UserListResponse response;

    public UserItemClickListener(MessageActivity activity, UserListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The raw ListView position is stored, not the list index, which is one lower.
        activity.chatPosition = position;
        Intent intent = new Intent(activity.context, MsgPrivateDetailActivity.class);
        intent.putExtra("toUser", response.Data.get(position - 1));
        activity.startActivityForResult(intent, 0);
        // UnreadCount is a string, and the broadcast carries that string itself, for example "4",
        // rather than a number.
        if (!"0".equals(response.Data.get(position - 1).UnreadCount)) {
            Map<String, Object> extras = new HashMap<String, Object>();
            extras.put("reducedCount", response.Data.get(position - 1).UnreadCount);
            UrlRouter.sendBroadcastWithExtras(activity.context, "com.jalnorix.bbs.action.UserMsgRead", extras);
            // Zeroed after the broadcast, so a second tap on the same contact sends nothing.
            response.Data.get(position - 1).UnreadCount = "0";
            activity.userListAdapter.notifyDataSetChanged();
        }
    }
}
