/*
 * Loads the private contact list. A non-empty reply adds each contact's UnreadCount to
 * activity.loadedCount and publishes private plus system unread to the observable. It then fills
 * the adapter and installs a click listener bound to this reply.
 */
package com.jalnorix.bbs.ui.user;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserListResponse;

class UserListCallback implements ResultCallback<UserListResponse> {
    final MessageActivity activity;

    UserListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserListResponse response) {
        if (response == null || response.Data == null || response.Data.size() == 0) {
            return;
        }

        for (Contact contact: response.Data) {
            // Counts are strings parsed with Integer.parseInt, so "2" and "3" add 5. A non-numeric
            // value throws NumberFormatException and stops the rest of the method.
            activity.loadedCount += Integer.parseInt(contact.UnreadCount);
        }
        Globals.unreadObservable.setCode(activity.loadedCount + activity.unreadCount);
        Globals.unreadObservable.notifyCodeChanged();

        activity.userListAdapter.setContacts(response.Data);
        activity.userListAdapter.notifyDataSetChanged();
        // The listener keeps this reply, so its offset-by-one lookups index the same list the
        // adapter was given.
        activity.privateListView.setOnItemClickListener(new UserItemClickListener(activity, response));
    }
}
