/*
 * Shows a username-and-password login form with three extra sign-in buttons, and processes the
 * login reply. onCreate reads the action, isJump and redirect_url extras and registers a receiver
 * for com.jalnorix.bbs.action.OpenLogin. It then builds the views, whose buttons go to listener
 * classes constructed with this activity. onLoginResult takes a login reply: on ResultCode 0 it
 * stores the nickname and access key and requests the full user info, and otherwise it dismisses
 * the loading dialog and shows an error. onDestroy unregisters loginReceiver and extraReceiver
 * when each is non-null.
 */
package com.jalnorix.bbs.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.MyCheckBox;

public class ForumLoginActivity extends BaseActivity {
	EditText nameEdit, pwdEdit;
	MyCheckBox autoLoginCheckBox;
	TextView titleText, retrievePwdText;
	Button qqButton, weiboButton, qqWeiboButton, loginButton;
	LinearLayout thirdPartyLayout;
	MyHeaderChildLayout header;
	InputMethodManager inputManager;

	String redirectUrl = "";
	/**
	 * Read from the isJump extra, and true when the extra is absent.
	 */
	boolean jumpAfterLogin = true;

	Context ctx;
	/**
	 * Value of the action extra, 0 when absent. A value of 1 makes initViews change the title and
	 * hide thirdPartyLayout.
	 */
	int loginAction;
	String loginTag;
	String loginSource;

	UserApi loginApi;
	/**
	 * Built during field initialisation, before onCreate runs, and given this activity.
	 */
	ResultCallback<UserInfoResponse> loginCallback = new LoginResultCallback(
			this);

	/**
	 * On success the nickname is saved for prefilling the name field, and Globals.accessKey is set
	 * before loadUserInfo is called. The loading dialog is not dismissed on this path;
	 * LoginResponseCallback receives the auto-login flag and this reply.
	 */
	final void onLoginResult(UserInfoResponse resp, boolean autoLogin) {
		if (resp != null) {
			if (resp.ResultCode == 0) {
				PreferenceStore.getInstance(ctx).putString("loginUserName",
						resp.Nickname);
				Globals.accessKey = resp.AccessKey;
				new UserApi(ctx).loadUserInfo(new LoginResponseCallback(
						this, autoLogin, resp));
			} else {
				LoadingDialogManager.dismiss();
				// A blank server description falls back to a generic failure message.
				UrlRouter.showMessage(ctx, StringUtils.isBlank(resp.ResultDescripts) ? "登录失败"
						: resp.ResultDescripts);
			}
		} else {
			// A null reply is reported as a possible network problem.
			LoadingDialogManager.dismiss();
			UrlRouter.showMessage(ctx, "登录失败，请检查是否网络原因");
		}
	}

	/** 广播接收 */
	BroadcastReceiver extraReceiver;

	/** 登录广播接收 */
	OpenLoginReceiver loginReceiver;

	private void initViews() {
		header = (MyHeaderChildLayout) findViewById(R.id.header);
		header.setBtnBackOnClickListener(new LoginCloseClickListener(this));
		header.setBtnRightOnClickListener(new OpenRegisterClickListener(this));
		titleText = (TextView) header.findViewById(R.id.home_head_title);
		thirdPartyLayout = (LinearLayout) findViewById(R.id.center_login_chaohaowan);
		qqButton = (Button) findViewById(R.id.center_login_qq);
		weiboButton = (Button) findViewById(R.id.center_login_weibo);
		qqWeiboButton = (Button) findViewById(R.id.center_login_qqweibo);
		loginButton = (Button) findViewById(R.id.center_login_login);
		nameEdit = (EditText) findViewById(R.id.center_login_name);
		pwdEdit = (EditText) findViewById(R.id.center_login_pwd);
		autoLoginCheckBox = (MyCheckBox) findViewById(R.id.center_login_auto);
		retrievePwdText = (TextView) findViewById(R.id.center_login_retrievePwd);
		// Depends on loginAction, so initViews must run after onCreate has read the extras.
		if (loginAction == 1) {
			titleText.setText("绑定第三方社交账号");
			thirdPartyLayout.setVisibility(View.GONE);
		}
		// Prefills the name saved by the last successful login, or empty text if none.
		String userName = PreferenceStore.getInstance(ctx).getString(
				"loginUserName", "");
		nameEdit.setText(userName);
		// qq登录
		qqButton.setOnClickListener(new ShareChannelOneClickListener(this));
		// 微博登录
		weiboButton.setOnClickListener(new ShareChannelTwoClickListener(this));
		// qq微博登录
		qqWeiboButton.setOnClickListener(new ShareChannelThreeClickListener(
				this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_login2);
		ctx = this;
		loginAction = getIntent().getIntExtra(
				"action", 0);
		jumpAfterLogin = getIntent().getBooleanExtra("isJump", true);
		redirectUrl = getIntent().getStringExtra("redirect_url");

		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		loginReceiver = new OpenLoginReceiver(this);
		this.registerReceiver(loginReceiver, new IntentFilter(
				"com.jalnorix.bbs.action.OpenLogin"));
		initViews();
		loginApi = new UserApi(ctx);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.loginReceiver != null) {
			this.unregisterReceiver(this.loginReceiver);
		}
		if (extraReceiver != null) {
			this.unregisterReceiver(extraReceiver);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity hides the soft keyboard. The password field's window
		// token stands for the whole window.
		if (inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
}
