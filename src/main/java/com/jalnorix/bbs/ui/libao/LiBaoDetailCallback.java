/*
 * Fills the activity's gift screen when the detail request returns. It stores the reply in
 * libaoInfo and fills the icon, title, details, stock bar, points line and hint. It then hands the
 * info to bindStatus and swaps the loading view for the content. A null reply leaves the loading
 * view up, showing a failure message.
 */
package com.jalnorix.bbs.ui.libao;

import android.text.Html;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.LiBaoInfo;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;

class LiBaoDetailCallback implements ResultCallback {

	final LibaoInfoActivity detailActivity;

	LiBaoDetailCallback(LibaoInfoActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onResult(Object newsData) {
		// The loading dialog is closed before any check, so it goes away on both success and
		// failure.
		LoadingDialogManager.dismiss();
		detailActivity.libaoInfo = (LiBaoInfo) newsData;
		if (detailActivity.libaoInfo != null) {
			// 显示数据
			ImageLoader.getInstance()
					.displayImage(detailActivity.libaoInfo.Game.Icon,
							detailActivity.iconView);

			detailActivity.nameView
					.setText(detailActivity.libaoInfo.Game.Name
							+ detailActivity.libaoInfo.Title);
			detailActivity.infoView
					.setText(detailActivity.libaoInfo.Details);

			detailActivity.progressBar
					.setMax(detailActivity.libaoInfo.AllCount);
			detailActivity.progressBar
					.setProgress(detailActivity.libaoInfo.AvailableCount);
			// Remaining stock is shown as an integer percentage: 37 available of 120 gives 3700 /
			// 120 = 30, shown as 30%. An AllCount of 0 shows 0% rather than dividing by zero.
			String pNum = "剩<font color=\"#19af60\">"
					+ (detailActivity.libaoInfo.AllCount > 0 ? detailActivity.libaoInfo.AvailableCount
							* 100 / detailActivity.libaoInfo.AllCount
							: 0) + "%</font>";
			detailActivity.progressNum.setText(Html.fromHtml(pNum));

			// The points line is made visible first and hidden only for status 4, so a later reply
			// with another status shows it again.
			detailActivity.jifenView.setVisibility(View.VISIBLE);
			if(detailActivity.libaoInfo.StatusCode == 4) {
				detailActivity.jifenView.setVisibility(View.INVISIBLE);
			} else {
				detailActivity.jifenView.setText(Html.fromHtml("领取资格：<font color=\"#19af60\">"
						+ detailActivity.libaoInfo.PointNeeded + "积分</font>"));
			}
			// When signed in the hint comes from the server's Prompt text. Otherwise only
			// NeedBindPhone decides it.
			if(Globals.isSignedIn) {
				if(!StringUtils.isEmpty(detailActivity.libaoInfo.Prompt)) {
					if(detailActivity.libaoInfo.Prompt.contains("绑定手机号码")) {
						detailActivity.needBindPhoneView.setText("需绑定手机才可领取");
					} else if(detailActivity.libaoInfo.Prompt.contains("积分不够")) {
						detailActivity.needBindPhoneView.setText(Html.fromHtml("当前积分：<font color=\"#ff0000\">"
								+ Globals.userInfo.Point + "积分</font>"));
					} else {
						detailActivity.needBindPhoneView.setText("");
					}
				} else {
					detailActivity.needBindPhoneView.setText("");
				}
			} else {
				if(detailActivity.libaoInfo.NeedBindPhone) {
					detailActivity.needBindPhoneView.setText("需绑定手机才可领取");
				} else {
					detailActivity.needBindPhoneView.setText("");
				}
			}
			detailActivity.bindStatus(detailActivity.libaoInfo);
			
			detailActivity.loadView.setVisibility(View.GONE);
			detailActivity.contentLayout.setVisibility(View.VISIBLE);
		} else {
			// On failure only the spinner is hidden; loadView stays visible to carry the message,
			// and the content layout is not shown.
			detailActivity.loadProgressView.setVisibility(View.GONE);
			detailActivity.loadMsgView.setText("礼包信息获取失败");
		}
	}
}
