package com.valrerel.app.center;

import android.os.Bundle;

import com.valrerel.app.MainApp;

/**
 * The user centre's web home: the account site of the signed-in user, or the page that the
 * "redirect_url" extra names.
 */
public class CenterHomeActivity extends com.jalnorix.bbs.ui.user.CenterWebCenterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (getIntent().getStringExtra("redirect_url") == null)
			getIntent().putExtra("redirect_url", MainApp.getInstance().accountManager.buildHomeUrl());
		super.onCreate(savedInstanceState);
	}
}
