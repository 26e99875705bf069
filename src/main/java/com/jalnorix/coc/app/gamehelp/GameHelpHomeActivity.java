/*
 * Game-help menu screen with a back button and two buttons that open the jsq and zxmn screens.
 * onCreate sets the layout and stores context before finding views and binding listeners, because
 * OpenJsqListener and OpenZxmnListener build their intents from that context field.
 */
package com.jalnorix.coc.app.gamehelp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.jalnorix.coc.app.R;

public class GameHelpHomeActivity extends BaseActivity {

	Context context;

	private Button backButton;
	private Button jsqButton;
	private Button zxmnButton;

	private void findViews() {
		backButton = (Button) findViewById(R.id.bt_back);
		jsqButton = (Button) findViewById(R.id.bt_jsq);
		zxmnButton = (Button) findViewById(R.id.bt_zxmn);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new HomeBackListener(this));
		jsqButton.setOnClickListener(new OpenJsqListener(this));
		zxmnButton.setOnClickListener(new OpenZxmnListener(this));
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gamehelp_home);
		context = GameHelpHomeActivity.this;

		findViews();

		initData();
		bindClickListeners();
	}

}
