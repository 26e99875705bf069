/*
 * Forwards a click on the save view to the activity, which returns the selected address and
 * closes.
 */
package com.valrerel.app.mall;

import android.view.View;

class AddressSaveListener implements View.OnClickListener {

	final AddressSelectActivity activity;

	AddressSaveListener(AddressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.returnSelectedAddress();
	}

}
