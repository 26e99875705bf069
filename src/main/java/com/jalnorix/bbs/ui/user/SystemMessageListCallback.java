package com.jalnorix.bbs.ui.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.SystemMessage;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.SystemMessageListResponse;
import com.jalnorix.bbs.ui.adapter.SystemMessageAdapter;

/**
 * Loads the system message tab. A null or empty reply disables pulling on that list. Otherwise it
 * stores the list, adds its unread items to activity.unreadCount, switches to page 1 when the
 * private unread total is 0 but system unread is not, publishes the combined unread total, and
 * installs a new adapter and click listener.
 */
class SystemMessageListCallback implements ResultCallback<SystemMessageListResponse> {
    final MessageActivity activity;

    SystemMessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SystemMessageListResponse systemMessageListResponse) {
        if (systemMessageListResponse == null || systemMessageListResponse.List == null || systemMessageListResponse.List.size() <= 0) {
            activity.systemPullList.setMode(PullToRefreshBase.Mode.DISABLED);
            return;
        }
        activity.systemMessages = systemMessageListResponse.List;
        for (SystemMessage message : systemMessageListResponse.List) {
            // Any message whose HasRead is not exactly "true", null included, counts as unread.
            if (!"true".equals(message.HasRead))
                ++activity.unreadCount;
        }

        // loadedCount is the private unread total that UserListCallback adds up. With 0 private
        // and 3 system unread the pager jumps to page 1; with 2 and 3 it stays.
        if (activity.loadedCount == 0 && activity.unreadCount > 0) {
            activity.viewPager.setCurrentItem(1, false);
        }
        // The published total is private plus system unread, for example 2 + 3 = 5.
        // UserListCallback publishes the same sum, so whichever reply arrives last sets the final
        // value.
        Globals.unreadObservable.setCode(activity.loadedCount + activity.unreadCount);
        Globals.unreadObservable.notifyCodeChanged();

        activity.chatAdapter = new SystemMessageAdapter(activity, activity.systemMessages);
        activity.systemListView.setAdapter(activity.chatAdapter);
        activity.systemListView.setOnItemClickListener(new SystemMessageItemClickListener(this, systemMessageListResponse));
    }
}
