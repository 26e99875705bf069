/*
 * Handles the goods-type response for MallMainActivity, and a null result falls back to the cached
 * copy in mall_type_cache.xml. With data it shows the tabs, and the banner only when sliders
 * exist. With neither a response nor a cache it shows a failure tip.
 */
package com.valrerel.app.mall;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.json.MallTypeJson;
import com.valrerel.app.widget.AnimatorType;
import com.valrerel.app.widget.TipFactory;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.FileUtils;

class TypeLoadCallback implements ResultCallback<MallTypeJson> {
	final MallMainActivity activity;
	TypeLoadCallback(MallMainActivity a){
		activity =a;
	}

	@Override
	public void onResult(MallTypeJson result) {
		// The dialog from loadType closes first, whatever the outcome.
		LoadingDialogManager.dismiss();
		if (result != null) {
			activity.typeInfo = result;
		} else {
			activity.typeInfo = FileUtils.readCache(activity.activity,
					"mall_type_cache.xml", MallTypeJson.class);
		}
		if (activity.typeInfo != null) {
			activity.showTabs();
			if (activity.typeInfo.Sliders != null && activity.typeInfo.Sliders.size() > 0) {
				activity.setupBanner();
			}
		} else {
			final RelativeLayout toastLayout = (RelativeLayout) LayoutInflater
					.from(activity).inflate(R.layout.show_normal_tip,
							null);
			TextView msgText = (TextView) toastLayout
					.findViewById(R.id.tip_msg);
			msgText.setText("加载数据失败，请检查网络连接");
			// The tip shows only if none is active, and dismissTask clears the flag 2000 ms later
			// through tipHandler.
			if (activity.tipAnimation == null) {
				activity.tipAnimation = AnimatorType.slideIn;
				TipFactory.showTip(activity, toastLayout,
						60, activity.tipAnimation, 500, 2000);
				activity.tipHandler.postDelayed(activity.dismissTask, 2000);
			}
		}
	}

}
