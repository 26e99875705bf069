/*
 * Reloads PlayerHomeActivity's first page when a publish-success broadcast arrives, reaching the
 * activity through the response listener and the click listener that created it.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class PublishSuccessReceiver implements IntentReceiver {

    final PublishResponseListener response;

    PublishSuccessReceiver(PublishResponseListener response) {
        this.response = response;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resetting page to 0 makes ForumListCallback replace the list, so the grid is rebuilt
        // from a fresh first page.
        response.publishClickListener.activity.page = 0;

        response.publishClickListener.activity.forumApi.load(
                response.publishClickListener.activity.page, response.publishClickListener.activity.listCallback);

    }

}
