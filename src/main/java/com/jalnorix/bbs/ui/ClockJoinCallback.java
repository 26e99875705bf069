/*
 * Handles the reply to the request sent by loadByKeyword. The loading dialog always closes, and a
 * missing or failed reply shows a short failure toast. A successful reply updates the clock button
 * and copies CanReside and CanCheckin into the fragment's cached user status.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.JoinClockResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class ClockJoinCallback implements ResultCallback<JoinClockResponse> {
    final ForumInfoFragment owner;

    ClockJoinCallback(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResult(JoinClockResponse r) {
        UrlRouter.logDebug("打卡入驻成功 --- ");
        LoadingDialogManager.dismiss();
        if (r == null || !r.Ok) {
            UrlRouter.showShortToast(owner.context, "打卡失败");
        } else {
            if (r.Ok) {
                owner.updateClockButton(r.Result.CanCheckin, r.Result.CanReside, r.Result.ForumLevel);
                if (owner.forumInfo != null && owner.forumInfo.UserStatus != null) {
                    // Keeping the cached flags in step means later button updates from forumInfo
                    // show the new state.
                    owner.forumInfo.UserStatus.CanReside = r.Result.CanReside;
                    owner.forumInfo.UserStatus.CanCheckin = r.Result.CanCheckin;
                }
            }
        }
    }
}
