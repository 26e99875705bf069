/*
 * Shows one gift pack and its action button. onCreate finds the views, shows a loading dialog and
 * requests the pack by the "LIBAO_ID" extra, and the detail callback then fills the screen.
 * bindStatus turns StatusCode, HasJoined and CanJoineAgain into the button label and background.
 * It stores the info in the button's tag, which is where the click listener reads it back from.
 * The three callback fields are the handlers for the three actions.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.LiBaoInfo;
import com.jalnorix.bbs.http.api.LiBaoApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

/**
 * 礼包详情：预定、领取、淘号。The pack is read by "LIBAO_ID"; the action button's tag holds the
 * shown LiBaoInfo, and LiBaoActionClickListener picks the action by its StatusCode.
 */
public class LibaoInfoActivity extends BaseActivity {

	/**
	 * Holds this activity as a Context and is set in onCreate. The loading dialog and the API
	 * object both take it.
	 */
	Context context3;
	LiBaoInfo libaoInfo;

	ImageView iconView;
	TextView nameView;
	TextView infoView;
	ProgressBar progressBar;
	TextView progressNum;
	TextView jifenView;
	TextView needBindPhoneView;
	TextView actionButton;
	View loadView;
	View loadProgressView;
	TextView loadMsgView;
	View contentLayout;

	/** 预定 */
	ResultCallback statusCallback = new LiBaoOperateCallback(this);
	/** 领取 */
	ResultCallback shareCallback = new LiBaoClaimCallback(this);
	/** 淘号 */
	ResultCallback joinCallback = new LiBaoCodesCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_libaoinfo_view);
		// Assigned before the dialog and the request below use it.
		context3 = this;

		MyHeaderChildLayout header = (MyHeaderChildLayout) findViewById(R.id.header);
		header.setTitleText("礼包详情");
		header.setBtnBackOnClickListener(new LiBaoCloseListener(this));

		iconView = (ImageView) findViewById(R.id.itemImage);
		nameView = (TextView) findViewById(R.id.itemTitle);
		infoView = (TextView) findViewById(R.id.tv_content);
		progressBar = (ProgressBar) findViewById(R.id.itemProgressBar);
		progressNum = (TextView) findViewById(R.id.itemProgressBarNum);
		jifenView = (TextView) findViewById(R.id.tv_jifen);
		needBindPhoneView = (TextView) findViewById(R.id.tv_need_bind_phone);
		actionButton = (TextView) findViewById(R.id.itemBtn);
		loadView = findViewById(R.id.loadview);
		loadProgressView = findViewById(R.id.loadview_progress);
		loadMsgView = (TextView) findViewById(R.id.loadview_msg);
		contentLayout = findViewById(R.id.layout_main);
		actionButton.setOnClickListener(new LiBaoActionClickListener(this));

		// The dialog is shown before the request starts, so it covers the time until the detail
		// callback runs. If the extra is missing, id 0 is requested.
		LoadingDialogManager.show(context3);
		new LiBaoApi(context3).getLiBaoInfo(getIntent().getIntExtra("LIBAO_ID", 0), new LiBaoDetailCallback(this));
	}

	/**
	 * 按状态设置按钮：0 未开始，1 预定，2 领取，3 等待淘号，4 淘号，5 已结束
	 */
	final void bindStatus(LiBaoInfo info) {
		// Each label's index is its StatusCode: 2 gives "领取", and 5 gives "已结束".
		String[] labels = { "未开始", "预定", "领取", "等待淘号", "淘号", "已结束" };
		// Codes outside 0..5, such as -1 or 6, give an empty label, which later falls to the gray
		// branch.
		String label = info.StatusCode >= 0 && info.StatusCode < labels.length ? labels[info.StatusCode] : "";
		// A joined reservation is shown as reserved. A joined claim that cannot be repeated is
		// shown as claimed. If CanJoineAgain is true, the label stays "领取".
		if (info.StatusCode == 1 && info.HasJoined) {
			label = "已预定";
		} else if (info.StatusCode == 2 && info.HasJoined && !info.CanJoineAgain) {
			label = "已领取";
		}
		actionButton.setText(label);
		// 能操作的状态用主按钮背景，其余置灰
		if ("预定".equals(label) || "领取".equals(label) || "淘号".equals(label)) {
			// The main background is used only for the three labels that match an action. The
			// "已预定" and "已领取" overrides are not among them, so they show as gray.
			actionButton.setBackgroundResource(R.drawable.main_btn_bg);
		} else {
			actionButton.setBackgroundColor(getResources().getColor(R.color.gray_color));
		}
		// The tag is set on every call, so a click always acts on the info that was shown last.
		actionButton.setTag(info);
	}
}
