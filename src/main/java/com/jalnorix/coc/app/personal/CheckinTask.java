package com.jalnorix.coc.app.personal;

import android.os.AsyncTask;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.net.UserManager;
import com.jalnorix.bbs.common.Globals;

/**
 * Calls the account manager's checkin off the UI thread and shows the result.
 */
class CheckinTask extends AsyncTask<Void, Void, Boolean> {

	final MenuClickListener owner;

	CheckinTask(MenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		UserManager userManager = MainApp.getInstance().accountManager;
		return userManager.hasCheckedIn();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The icon follows the result. Success selects and disables it, and failure leaves it
		// clickable for a retry.
		owner.activity.checkinView.setSelected(result);
		owner.activity.checkinView.setClickable(!result);

		if (result) {
			// Re-reads Globals to redraw the header after a successful check-in; the check-in and
			// the new points are kept in the account manager, so the header's user takes them over first.
			Globals.userInfo.HasCheckin = true;
			Globals.userInfo.Point = MainApp.getInstance().accountManager.user.Profile.Point;
			owner.activity.refreshUserState();

			LinkRouter.showToast(owner.activity.context, "签到成功！");
		} else {
			LinkRouter.showToast(owner.activity.context, "签到失败！");
		}
		super.onPostExecute(result);
	}

}
