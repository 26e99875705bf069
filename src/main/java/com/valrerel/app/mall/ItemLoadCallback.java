/*
 * Fills the goods detail screen once the item request returns. It stores the result on
 * OrderDetailActivity, then builds the share data, the image banner and the text fields, and loads
 * the description into the WebView. A null result closes the loading dialog and sets no field but
 * itemInfo.
 */
package com.valrerel.app.mall;

import android.text.Html;

import com.valrerel.app.R;
import com.valrerel.app.json.MallItemAllInfo;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;

class ItemLoadCallback implements ResultCallback<MallItemAllInfo> {
	final OrderDetailActivity activity;

	ItemLoadCallback(OrderDetailActivity a) {
		activity = a;
	}
	@Override
	public void onResult(MallItemAllInfo result) {
		// The dialog opened in findViews is closed before anything else, so it goes away even when
		// result is null.
		LoadingDialogManager.dismiss();
		activity.itemInfo = result;
		if (activity.itemInfo != null) {
			// share and setupBanner both read itemInfo, so it must be stored before they run.
			activity.share();
			activity.setupBanner();
			if (!StringUtils.isEmpty(activity.itemInfo.Title))
				activity.nameText.setText(String.format(
						activity.getResources().getString(R.string.goods_name),
						activity.itemInfo.Title));
			// Type 0 and type 1 each get their own label, and any other value gets a fallback
			// label.
			switch (activity.itemInfo.Type) {
			case 0:
				activity.typeText.setText(String.format(
						activity.getResources().getString(R.string.goods_type),
						"虚拟物品"));
				break;
			case 1:
				activity.typeText.setText(String.format(
						activity.getResources().getString(R.string.goods_type),
						"实物"));
				break;
			default:
				activity.typeText.setText(String.format(
						activity.getResources().getString(R.string.goods_type),
						"未知"));
			}
			activity.stockText.setText(String.format(activity.getResources()
					.getString(R.string.goods_remainCount),
					activity.itemInfo.RemainCount));
			activity.priceText.setText(Html.fromHtml(activity.getResources()
					.getString(R.string.goods_price)
					+ "<font color='#fe6d52'>"
					+ activity.itemInfo.Gold
					+ "超票+"
					+ activity.itemInfo.Point + "积分</font>"));
			// The description HTML is wrapped in a page that links the stylesheet bundled in the
			// app's assets.
			String dHead = "<html><head><link href=\"file:///android_asset/assets/app.css\" rel=\"stylesheet\"></head><body>";
			String dTail = "</body></html>";
			String dMid = activity.itemInfo.Descript;
			String html = dHead + dMid;
			html = html + dTail;
			activity.detailWebView.loadDataWithBaseURL("", html, "text/html",
					"utf-8", "");
		}
	}

}
