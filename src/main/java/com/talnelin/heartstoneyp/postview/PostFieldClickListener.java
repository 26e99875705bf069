/*
 * Passes a click on to the helper's LoadCallback as onFinish, and does nothing while no listener
 * is set.
 */
package com.talnelin.heartstoneyp.postview;

import android.view.View;

class PostFieldClickListener implements View.OnClickListener
{
	final PostViewHelper postView;
	
	PostFieldClickListener(final PostViewHelper postView)
	{
		this.postView = postView;
	}
	
	@Override
	public void onClick(View v) {
		if (postView.listener != null) {
			postView.listener.onFinish();
		}
	}

}
