package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;

class PublishClickListener implements View.OnClickListener {

    final ForumInfoFragment owner;

    PublishClickListener(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Publishing is gated on Globals.isSignedIn: when it is false the user gets a toast and
        // is sent to login, and the publish screen does not open.
        if (!Globals.isSignedIn) {
            UrlRouter.showToast(owner.context, "请先登录后再发帖");
            UrlRouter.openLoginWithoutJump(owner.context);
            return;
        }
        Intent intent = new Intent(owner.context, ForumPublishActivity.class);
        Bundle bundle = new Bundle();
        // UserStatus is passed only once forum info has loaded; otherwise the bundle goes out
        // empty.
        if (owner.forumInfo != null) {
            bundle.putSerializable("data", owner.forumInfo.UserStatus);
        }
        intent.putExtra("id", owner.currentForumId);
        intent.putExtras(bundle);
        owner.context.startActivity(intent);
        // 接收发布成功的消息
        if (owner.extraReceiver == null) {
            owner.extraReceiver = UrlRouter.registerReceiver(owner.context, "com.jalnorix.bbs.action.PublishSuccess",
                    new PublishSuccessCallback(this));
        }
    }
}
