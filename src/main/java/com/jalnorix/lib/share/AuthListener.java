/*
 * Bridges the Umeng OAuth callback to a Handler. When authorization completes with a non-empty
 * "uid", it sends message 0 so the handler can continue the login. Start, error and cancel do
 * nothing.
 */
package com.jalnorix.lib.share;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

final class AuthListener implements UMAuthListener {
	final Handler handler;

	AuthListener(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// Both a missing bundle and an empty uid count as failure, so the handler is never told. A
		// null handler is tolerated.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))
				&& handler != null) {
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		
	}

}
