package com.jalnorix.coc.app;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReplayResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.demoneed.DemoCommentListActivity;
import com.jalnorix.lib.util.StringHelper;

/**
 * Handles the result of posting a comment.
 */
class ArticleReplyCallback implements ResultCallback<ReplayResponse> {

	final DemoArticleActivity activity;

	ArticleReplyCallback(DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ReplayResponse result) {
		// The loading dialog is dismissed for every outcome.
		LoadingDialogManager.dismiss();
		// A non-null Result counts as success: it is toasted, becomes the reply template, the input
		// is cleared and the article requested again. Otherwise the server's Reason shows when
		// present, else a generic failure message.
		if (result != null && result.Result != null) {
			UrlRouter.showToast(activity.context, "回复成功！！");
			DemoCommentListActivity.replyTemplate = result.Result;
			activity.commentInput.setText("");
			activity.requestArticle();
		} else if (result != null && !StringHelper.isEmpty(result.Reason)) {
			UrlRouter.showToast(activity.context, result.Reason);
		} else {
			UrlRouter.showToast(activity.context, "评论失败");
		}

	}

}
