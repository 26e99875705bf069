/*
 * On a publish-success broadcast, resets the forum fragment to page 0 and reloads it through the
 * shared forum list callback.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class PublishSuccessCallback implements IntentReceiver {
    final PublishClickListener owner;

    PublishSuccessCallback(PublishClickListener publishclicklistener) {
        owner = publishclicklistener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.owner.page = 0;
        owner.owner.forumRequest.loadPage(owner.owner.page, owner.owner.forumListCallback);
    }
}
