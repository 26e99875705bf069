/*
 * Selects the address whose list index equals the clicked radio button's view id, records that
 * index and refills the activity's form.
 */
package com.valrerel.app.mall;

import android.view.View;

class AddressItemClickListener implements View.OnClickListener {

	final AddressSelectActivity activity;
	AddressItemClickListener(AddressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = v.getId();
		activity.fillForm(activity.addressJson.List.get(v.getId()));
	}

}
