/*
 * Handles the send button: logs the click, then asks the helper to send the current input.
 */
package com.talnelin.heartstoneyp.postview;

import android.view.View;

class PostSendClickListener implements View.OnClickListener
{
	final PostViewHelper postView;
	
	PostSendClickListener(final PostViewHelper postView)
	{
		this.postView = postView;
	}

	@Override
	public void onClick(View v) {
		System.out.println("进入了postView_Action.setOnClickListener");
		postView.send();
	}
}
