package com.jalnorix.bb.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class bb_MainActivity extends Activity {
	/**
	 * Entry point: applies AppConfig before the home page starts, then finishes so Back does not
	 * return to it.
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		AppConfig.configure();
	  	startActivity(new Intent(this, bb_PageHomeActivity.class));
		finish();
	}

}
