/*
 * Starts the publish flow on tap by asking for the info of activity.forumId.
 * PublishResponseListener then checks login and opens the publish screen.
 */
package com.jalnorix.coc.app.find.photo;

import android.view.View;

import com.jalnorix.bbs.http.api.ForumInfoRequest;

class PlayerHomePublishListener implements View.OnClickListener {

    final PlayerHomeActivity activity;

    PlayerHomePublishListener(PlayerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForumInfoRequest api = new ForumInfoRequest(activity.context);

        // The value fetchForumInfo returns is stored now; the callback overwrites forumInfo with
        // the delivered response.
        activity.forumInfo = api.fetchForumInfo(activity.forumId, new PublishResponseListener(this));
    }

}
