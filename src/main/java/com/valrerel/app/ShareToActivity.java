package com.valrerel.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.lib.share.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrerel.app.navigation.LinkRouter;

/**
 * Share type 101 follows a Weibo account: the "create_screen_name" extra names it, and the follow
 * button signs in to Weibo through the share service, then opens the account's page.
 */
public class ShareToActivity extends BaseActivity implements View.OnClickListener {
	public static final int TYPE_FOLLOW = 101;
	String screenName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareto);
		screenName = getIntent().getStringExtra("create_screen_name");
		((TextView) findViewById(R.id.shareto_name)).setText(screenName);
		findViewById(R.id.shareto_follow).setOnClickListener(this);
		findViewById(R.id.button_Back).setOnClickListener(this);
		if (getIntent().getIntExtra("share_type", TYPE_FOLLOW) != TYPE_FOLLOW)
			finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_Back) {
			finish();
			return;
		}
		ShareHelper.authorize(this, SHARE_MEDIA.SINA, new FollowHandler());
	}

	class FollowHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			LinkRouter.openExternalUri(ShareToActivity.this, screenName);
			finish();
		}
	}
}
