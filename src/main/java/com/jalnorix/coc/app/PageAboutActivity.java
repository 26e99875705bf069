/*
 * Shows the about layout and attaches three click listeners, each built with this activity: one on
 * the close button and one on each of two text buttons.
 */
package com.jalnorix.coc.app;

import android.os.Bundle;
import android.widget.Button;

import com.valrerel.app.BaseActivity;

public class PageAboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_about);

		((Button) findViewById(R.id.buttonClose)).setOnClickListener(new FinishClickListener(this));

		((Button) findViewById(R.id.copyWriteText)).setOnClickListener(new OpenUrlClickListener(this));
		((Button) findViewById(R.id.tv_weibo)).setOnClickListener(new FamilyLinkClickListener(this));
	}

}
