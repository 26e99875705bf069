/*
 * Sends the post when the keyboard's send action fires. Returning false leaves the event
 * unconsumed, so the editor's default handling still runs.
 */
package com.talnelin.heartstoneyp.postview;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PostEditorActionListener implements TextView.OnEditorActionListener
{
	final PostViewHelper postView;
	
	PostEditorActionListener(final PostViewHelper postView)
	{
		this.postView = postView;
	}
    
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			postView.send();
		}
		return false;
	}
}
