/*
 * Dispatches taps on the personal screen's check-in icon and menu rows by view id. One instance,
 * attached in PersonalCenterActivity.initViews, serves every menu view.
 */
package com.jalnorix.coc.app.personal;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.ui.user.MessageActivity;
import com.jalnorix.bbs.ui.user.UserCommentArticlesActivity;
import com.jalnorix.coc.app.R;

class MenuClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	MenuClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.img_checkin:
			// Each tap starts a new CheckinTask, which later updates checkinView and the header.
			new CheckinTask(this).execute();
			break;
		case R.id.layout_comments:
			// Comments and messages need Globals.isLoggedIn, and the login flow opens instead when
			// it is false. The collect list opens without that check.
			if (Globals.isLoggedIn) {
				Intent launchIntent = new Intent(activity.context,
						UserCommentArticlesActivity.class);
				activity.startActivity(launchIntent);
			} else {
				UrlRouter.login(activity.context);
			}
			break;
		case R.id.layout_collect:
			activity.startActivity(new Intent(activity.context,
					PageCollectListActivity.class));
			break;
		case R.id.layout_messages:
			if (Globals.isLoggedIn) {
				Intent launchIntent = new Intent(activity.context,
						MessageActivity.class);
				activity.startActivity(launchIntent);
			} else {
				UrlRouter.login(activity.context);
			}
			break;
		case R.id.layout_others:
			// Shows a fixed message; no screen opens.
			UrlRouter.showToastText(activity.context, "该功能正在实现");
			break;
		default:
			break;
		}
	}

}
