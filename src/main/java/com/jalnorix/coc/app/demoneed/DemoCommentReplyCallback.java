/*
 * Handles the server's answer to posting a reply. The loading dialog is dismissed first on every
 * path. On success the returned reply is stored in a static field on DemoCommentListActivity,
 * comment_replay_success is broadcast and the editor closes. Every failure shows a toast.
 */
package com.jalnorix.coc.app.demoneed;

import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ReplayResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class DemoCommentReplyCallback implements ResultCallback<ReplayResponse>
{
	final DemoCommentActivity activity;

	DemoCommentReplyCallback(DemoCommentActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(ReplayResponse respone)
	{
		LoadingDialogManager.dismiss();
		// Success needs a non-null Result. Otherwise the server's Reason is shown when it is
		// non-empty, and a generic failure text is shown when it is not.
		if(respone != null && respone.Result != null)
		{
			UrlRouter.showToast(activity.context, "回复成功！！");
			// The static field is written before the broadcast, so DemoCommentReplyDoneReceiver
			// can read the new reply when it handles it.
			DemoCommentListActivity.replyTemplate = respone.Result;
			UrlRouter.sendBroadcast(activity.context, "comment_replay_success");
			activity.finish();
		} else if(respone != null && !StringUtils.isEmpty(respone.Reason))
			UrlRouter.showToast(activity.context, respone.Reason);
		else
			UrlRouter.showToast(activity.context, "评论失败");
	}

}
