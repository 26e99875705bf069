/*
 * Applies a forum-info response to the fragment by storing it as forumInfo and filling the counts,
 * title and rounded icon. It then rebuilds the post-type and sub-forum tabs and updates the clock
 * and publish buttons. A null response is still stored, and then the callback only closes the
 * loading dialog.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.ImageLoaderHelper;

class ForumInfoCallback implements ResultCallback<ForumInfoResponse> {
    final ForumInfoFragment owner;

    ForumInfoCallback(ForumInfoFragment fragment) {
        this.owner = fragment;

    }

    @Override
    public void onResult(ForumInfoResponse output) {
        // Stored before the null check, so a null response replaces any earlier info.
        owner.forumInfo = output;
        if (owner.forumInfo != null) {
            // 设置入住人数和帖子数目
            UrlRouter.logDebug(owner.forumInfo.Id);
            owner.residentCountView.setText("" + owner.forumInfo.ResidentCount);
            owner.postCountView.setText("" + owner.forumInfo.PostCount);
            // 设置顶部标题和游戏图标
            owner.headerLayout.setTitleText(owner.forumInfo.Name);

            ImageLoaderHelper.displayRounded(owner.iconView, owner.forumInfo.Icon, R.drawable.loadimage_default);

            //绘制帖子类别按钮
            owner.buildPostTypeTabs();
            //绘制子论坛标签
            if (owner.forumInfo.SubForums == null || owner.forumInfo.SubForums.size() == 0) {
                // With no sub-forums, the more button is hidden only for pages opened from home;
                // otherwise its visibility is left as it was.
                if (owner.fromHome) {
                    owner.moreButton.setVisibility(View.INVISIBLE);
                }

            } else {
                owner.buildSubForumTabs(owner.forumInfo.SubForums);
            }
            if (owner.forumInfo != null && owner.forumInfo.UserStatus != null) {
                owner.updateClockButton(owner.forumInfo.UserStatus.CanCheckin, owner.forumInfo.UserStatus.CanReside, owner.forumInfo.UserStatus.ForumLevel);
            } else {
                // Without user status, the defaults are check-in allowed, residence not allowed
                // and level "0".
                owner.updateClockButton(true, false, "0");
            }
            owner.updatePublishButton();
        }
        LoadingDialogManager.dismiss();
    }
}
