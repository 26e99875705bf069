package com.valrerel.app.mall;

import com.valrerel.app.json.MallUserAddJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class AddressLoadCallback implements ResultCallback<MallUserAddJson> {

	final AddressSelectActivity activity;

	AddressLoadCallback(AddressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(MallUserAddJson result) {
		// On a null result nothing is built; the loading dialog closes either way.
		if (result != null) {
			activity.addressJson = result;
			activity.buildAddressRadios();
		}
		LoadingDialogManager.dismiss();
	}

}
