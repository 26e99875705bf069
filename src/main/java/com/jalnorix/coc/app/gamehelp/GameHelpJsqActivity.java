/*
 * Menu of six buttons, each opening GameHelpJsqSubActivity with a different bundled HTML page
 * passed in the webUrl extra; the back button finishes the screen through JsqBackListener. All six
 * buttons share this activity's onClick, which picks the page by view id.
 */
package com.jalnorix.coc.app.gamehelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.jalnorix.coc.app.R;

public class GameHelpJsqActivity extends BaseActivity implements View.OnClickListener {

	private Context context;

	private Button backButton;
	private Button jsqIndex2Button;
	private Button jsqIndex4Button;
	private Button jsqIndex3Button;
	private Button jsqIndex5Button;
	private Button jsqIndex6Button;
	private Button jsqIndex1Button;

	private void findViews() {
		backButton = (Button) findViewById(R.id.bt_back);

		// Field names follow the page each button opens, not its id: bt_jsq_1 leads to jsq_index2,
		// and bt_jsq_6 leads to jsq_index1.
		jsqIndex2Button = (Button) findViewById(R.id.bt_jsq_1);
		jsqIndex4Button = (Button) findViewById(R.id.bt_jsq_2);
		jsqIndex3Button = (Button) findViewById(R.id.bt_jsq_3);
		jsqIndex5Button = (Button) findViewById(R.id.bt_jsq_4);
		jsqIndex6Button = (Button) findViewById(R.id.bt_jsq_5);
		jsqIndex1Button = (Button) findViewById(R.id.bt_jsq_6);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new JsqBackListener(this));

		// This activity is the click listener for all six page buttons.
		jsqIndex2Button.setOnClickListener(this);
		jsqIndex4Button.setOnClickListener(this);
		jsqIndex3Button.setOnClickListener(this);
		jsqIndex5Button.setOnClickListener(this);
		jsqIndex6Button.setOnClickListener(this);
		jsqIndex1Button.setOnClickListener(this);
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		// 1-6
		Intent intent = new Intent();
		// Every case targets the same activity, so only the extra differs; an id outside the six
		// cases starts nothing.
		intent.setClass(context, GameHelpJsqSubActivity.class);
		switch (v.getId()) {
		case R.id.bt_jsq_1:// BT_JSQ_1
			intent.putExtra("webUrl", "file:///android_asset/jsq_index2.html");
			startActivity(intent);
            break;
		case R.id.bt_jsq_2: // BT_JSQ_2
			intent.putExtra("webUrl", "file:///android_asset/jsq_index4.html");
			startActivity(intent);
            break;
		case R.id.bt_jsq_3: // BT_JSQ_3
			intent.putExtra("webUrl", "file:///android_asset/jsq_index3.html");
			startActivity(intent);
            break;
		case R.id.bt_jsq_6:// BT_JSQ_6
			intent.putExtra("webUrl", "file:///android_asset/jsq_index1.html");
			startActivity(intent);
            break;
		case R.id.bt_jsq_4: // BT_JSQ_4
			intent.putExtra("webUrl", "file:///android_asset/jsq_index5.html");
			startActivity(intent);
            break;
		case R.id.bt_jsq_5: // BT_JSQ_5
			intent.putExtra("webUrl", "file:///android_asset/jsq_index6.html");
			startActivity(intent);
            break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gamehelp_jsq);
		// context must be set before any click arrives, since onClick builds its intent from it.
		context = GameHelpJsqActivity.this;

		findViews();

		initData();
		bindClickListeners();
	}

}
