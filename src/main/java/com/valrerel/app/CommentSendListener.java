/*
 * Checks the typed comment and opens a CommentDialog that posts it to the activity's
 * postCommentUrl.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.widget.CommentDialog;

class CommentSendListener implements OnClickListener {
	final CommentActivity activity;

	CommentSendListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.commentEditor.getText().toString();
		// Empty input shows a toast and stops. When the post URL is empty, the click does nothing.
		if (StringUtils.isEmpty(content)) {
			LinkRouter.showToast(v.getContext(), "请输入评论内容");
			return;
		}

		if (!StringUtils.isEmpty(activity.postCommentUrl)) {
			new CommentDialog(v.getContext(), activity.postCommentUrl, content).show();
		}
	}
}
