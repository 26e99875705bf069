/*
 * Handles the check-in reply for the user center, always dismissing the busy dialog first. On
 * result code 0 it updates the shown points, starts the web check-in, marks the user as checked
 * in, publishes the user globally, hides the sign button and broadcasts WebCheckinMain. A null
 * reply or any other code shows the sign-error toast.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class CheckinResultCallback implements ResultCallback<UserInfoResponse> {
	final CheckinClickListener clickListener;

	CheckinResultCallback(CheckinClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onResult(UserInfoResponse result) {
		LoadingDialogManager.dismiss();
		if (result != null) {
			if (result.ResultCode == 0) {
				UrlRouter.showShortToast(clickListener.userCenter.context,
						"签到成功");
				// a check-in adds 10 points to the shown total
				clickListener.userCenter.pointsText.setText(""
						+ (clickListener.userCenter.userInfo.Point + 10));
				clickListener.userCenter.startWebCheckin();
				// The flag is set on the fragment's own object before that object is stored in
				// Globals, so both references see the checked-in state.
				clickListener.userCenter.userInfo.HasCheckin = true;
				Globals.userInfo = clickListener.userCenter.userInfo;
				clickListener.userCenter.signButton.setVisibility(View.GONE);
				// This broadcast carries no extras, unlike the login and profile-load paths, which
				// attach isCheckin.
				UrlRouter.sendBroadcast(clickListener.userCenter.context,
						"com.jalnorix.bbs.action.WebCheckinMain");
			} else {
				UrlRouter
						.showShortToast(
								clickListener.userCenter.context,
								clickListener.userCenter.context
										.getString(R.string.userinfo_sign_error));
			}
		} else {
			UrlRouter
					.showShortToast(
							clickListener.userCenter.context,
							clickListener.userCenter.context
									.getString(R.string.userinfo_sign_error));
		}
	}
}
