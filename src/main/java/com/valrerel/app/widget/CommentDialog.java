/*
 * Collects a name and an e-mail in a dialog, then posts them with the given comment text to
 * postUrl on an AsyncTask. While the post runs, the publish button is disabled and a progress bar
 * shows. onPostExecute restores both, then it either toasts success, broadcasts a refresh and
 * closes, or toasts the failure and leaves the dialog open for another try.
 */
package com.valrerel.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.valrerel.app.R;
import com.valrerel.app.json.PostResult;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.FeedbackPoster;

/**
 * Asks for a name and an e-mail, posts the comment to postUrl, and on success broadcasts
 * AppConfig.commentRefreshAction so the comment list reloads.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
	final Context context;
	final String postUrl;
	final String content;
	EditText nameEdit;
	EditText emailEdit;
	View progressView;

	public CommentDialog(Context context, String postUrl, String content) {
		super(context, R.style.Dialog);
		this.context = context;
		this.postUrl = postUrl;
		this.content = content;
		setContentView(R.layout.postcomment_dialog);
		nameEdit = (EditText) findViewById(R.id.postcomment_dialog_name);
		emailEdit = (EditText) findViewById(R.id.postcomment_dialog_email);
		progressView = findViewById(R.id.postcomment_dialog_progressBar);
		findViewById(R.id.postcomment_dialog_publish).setOnClickListener(this);
		findViewById(R.id.postcomment_dialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.postcomment_dialog_cancel) {
			dismiss();
		} else if (StringUtils.isBlank(nameEdit.getText().toString())) {
			LinkRouter.showToast(context, "请输入昵称");
		} else {
			// A disabled button keeps a second tap from starting a second post while one is
			// running.
			v.setEnabled(false);
			progressView.setVisibility(View.VISIBLE);
			new PostTask().execute();
		}
	}

	class PostTask extends AsyncTask<Void, Void, PostResult> {
		@Override
		protected PostResult doInBackground(Void... params) {
			return FeedbackPoster.postFeedback(postUrl, nameEdit.getText().toString(), emailEdit.getText().toString(), content);
		}

		@Override
		protected void onPostExecute(PostResult result) {
			progressView.setVisibility(View.GONE);
			findViewById(R.id.postcomment_dialog_publish).setEnabled(true);
			// A null result, or any status other than "ok", counts as failure. The failure toast
			// then appends result.error, or nothing when the result is null.
			if (result != null && "ok".equals(result.status)) {
				LinkRouter.showToast(context, "评论成功");
				LinkRouter.sendRefreshBroadcast(context);
				dismiss();
			} else {
				LinkRouter.showToast(context, "评论失败: " + (result == null ? "" : result.error));
			}
		}
	}
}
