/*
 * Handles the server reply to marking one system message read. When the JSON reply's Ok field is
 * the string true, it flags the tapped item read in the listener's response list and refreshes the
 * adapter. It then broadcasts the UserMsgRead action with reducedCount 1 so receivers can lower
 * their unread count by one.
 */
package com.jalnorix.bbs.ui.user;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;

class MarkSystemMessageReadCallback implements ResultCallback<String> {
    final SystemMessageItemClickListener itemListener;
    final int position;

    MarkSystemMessageReadCallback(SystemMessageItemClickListener itemListener, int position) {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onResult(String response) {
        try {
            if (response != null && "true".equals(new JSONObject(response).getString("Ok"))) {
                // position comes from the ListView click and is offset by one against the list, so
                // a tap at position 3 marks List.get(2).
                itemListener.response.List.get(position - 1).HasRead = "true";
                itemListener.callback.activity.chatAdapter.notifyDataSetChanged();

                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("reducedCount", 1);
                UrlRouter.sendBroadcastWithExtras(itemListener.callback.activity.context, "com.jalnorix.bbs.action.UserMsgRead", extras);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
