/*
 * Handles the article screen's close, comment-list and send buttons, telling them apart by view
 * id.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.util.StringHelper;

class DemoArticleClickListener implements OnClickListener {
	
	final DemoArticleActivity activity;
	
	DemoArticleClickListener(DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.buttonClose:
				activity.finish();
				break;
			case R.id.button_comment_list:
				activity.openCommentList();
				break;
			case R.id.buttonSend:
				// A logged-out user gets a toast and the login screen, and nothing is sent.
				if (!Globals.isLoggedIn) {
					UrlRouter.showToast(activity.context,"请先登录");
					UrlRouter.openLoginWithoutJump(activity.context);
					return;
				}
				String comment = activity.commentInput.getText().toString();
				// Empty input only shows a toast; otherwise sendComment receives the input text as
				// typed.
				if ( StringHelper.isEmpty(comment)) {
					UrlRouter.showToast(activity.context,"不能发送空评论！");
					break;
				}
				activity.sendComment(comment);
				break;
		}
	}

}
