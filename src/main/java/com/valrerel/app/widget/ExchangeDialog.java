/*
 * Builds a multi-state dialog for exchanging a mall item for currency and points. showState first
 * resets to the hint layout, then reveals the controls for state 1 (success), 2 (confirm) or 3
 * (address), and shows the dialog. The exchange button moves to state 3, tapping the address line
 * starts AddressSelectActivity for a result, and setUserAddress fills in the address text. The
 * enter button submits the order through MallOrderSubmitRequest when an address is set, and
 * ExchangeCallback reports the outcome. Tips are throttled through tipAnimation, TipDismissTask
 * and TipHandler.
 */
package com.valrerel.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.json.MallItemAllInfo;
import com.valrerel.app.json.MallOrderItemJson;
import com.valrerel.app.json.MallUserAddInfo;
import com.valrerel.app.mall.AddressSelectActivity;
import com.valrerel.app.net.MallOrderSubmitRequest;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

public class ExchangeDialog extends Dialog implements View.OnClickListener{

	private LinearLayout titleLayout;//标题
	private TextView contentText;//内容及提示
	private RelativeLayout addressLayout;//地址显示层
	private TextView addressText;//地址
	private Button enterButton;//确定
	private Button cancelButton;//取消
	private Button exchangeButton;//兑换
	
	Activity activity;
	private MallItemAllInfo itemInfo;
	private MallUserAddInfo userAddress;
	/**
	 * Holds the last state passed to showState; onClick reads it so that state 1 submits nothing.
	 */
	int dialogType;
	
	/** 当前Tip动画类型 */ 
    AnimatorType tipAnimation;
    /**
     * Posted 2000 ms after a tip is shown; it messages tipHandler, which clears tipAnimation so
     * another tip can appear.
     */
    Runnable dismissTipTask = new TipDismissTask(this);
    Handler tipHandler = new TipHandler(this);
    
    /**
     * A new request is created for every submit.
     */
    MallOrderSubmitRequest exchangeRequest;
    
	/**
	 * Views are looked up and listeners attached here; the dialog stays hidden until showState
	 * calls show().
	 */
	public ExchangeDialog(Activity activity, MallItemAllInfo itemInfo) {
		super(activity, R.style.Dialog);
		this.activity = activity;
		this.itemInfo = itemInfo;
		setContentView(R.layout.shop_dialog);
		bindViews();
		bindClickListeners();
	}
	
	/**
	 * 初始化组件
	 */
	private void bindViews() {
		titleLayout = (LinearLayout) findViewById(R.id.ll_dialog_title);
		contentText = (TextView) findViewById(R.id.tv_content);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		addressText = (TextView) findViewById(R.id.tv_address);
		enterButton = (Button) findViewById(R.id.btn_enter);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		exchangeButton = (Button) findViewById(R.id.btn_exchange);
	}
	
	/**
	 * 显示提示内容并隐藏其他所有组件
	 */
	private void showHintAndHideAll() {
		// content_hint gets one argument built from Gold and Point, e.g. Gold 10 and Point 5 give
		// "10超票和5积分".
		contentText.setText(String.format(activity.getResources().getString(R.string.content_hint),
				itemInfo.Gold + "超票和" + itemInfo.Point + "积分"));
		// Only the content text and enter button stay visible; each state then reveals its own
		// extra views.
		titleLayout.setVisibility(View.GONE);
		addressLayout.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		exchangeButton.setVisibility(View.GONE);
	}
	
	/**
	 * 兑换成功的处理
	 */
	private void showExchangeSuccess() {
		contentText.setText(String.format(activity.getResources().getString(R.string.exchange_success), itemInfo.Title));
		cancelButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示兑换按钮
	 */
	private void showExchangeButton() {
		titleLayout.setVisibility(View.VISIBLE);
		exchangeButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示地址的内容
	 */
	private void showAddressViews() {
		titleLayout.setVisibility(View.VISIBLE);
		addressLayout.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 给可触控的View绑定监听
	 */
	private void bindClickListeners() {
		addressText.setOnClickListener(this);
		enterButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);
	}
	
	/**
	 * @param state
	 *        0:提示框 1:兑换成功 2:确认框 3:填写地址
	 */
	public void showState(int state) {
		// Resetting first keeps views from an earlier state out of the new one; any other state,
		// such as 0, shows only the hint.
		showHintAndHideAll();
		dialogType = state;
		switch(state){
			case 1://兑换成功
				showExchangeSuccess();
				break;
			case 2://确认兑换
				showExchangeButton();
				break;
			case 3:
				showAddressViews();
				break;
			default:
				break;
		}
		show();
	}
	
	/**
	 * 设置用户地址，并显示在UI
	 * 
	 * @param userAddress
	 *        用户地址信息
	 */
	public void setUserAddress(MallUserAddInfo userAddress) {
		this.userAddress = userAddress;
		// A null address is stored, but the displayed text keeps its previous value.
		if(this.userAddress != null){
			// Joins city and street, then phone, postcode and name, separated by tabs, e.g.
			// "CityStreet\tPhone\tCode\tName".
			StringBuffer address = new StringBuffer();
			address.append(this.userAddress.City + this.userAddress.Address + "\t");
			address.append(this.userAddress.Phone + "\t");
			address.append(this.userAddress.PostCode + "\t");
			address.append(this.userAddress.Name);
			addressText.setText(String.format(activity.getResources().getString(R.string.user_address), address.toString()));
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_address){
			Intent intent = new Intent(activity,AddressSelectActivity.class);
			// Request code 0; the activity receives the result, not this dialog.
			activity.startActivityForResult(intent, 0);
		}else if(v.getId() == R.id.btn_enter){
			if(dialogType == 1){//兑换成功，没有任何操作
				
			}else if(userAddress != null){
				// The loading dialog is dismissed in ExchangeCallback once the result arrives.
				LoadingDialogManager.show(activity);
				exchangeRequest = new MallOrderSubmitRequest(activity);
				exchangeRequest.submitOrder(itemInfo.Id, userAddress, exchangeCallback);
			}else{
				
				RelativeLayout rlNormalTip = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.show_normal_tip, null);
				TextView tipMsg = (TextView) rlNormalTip.findViewById(R.id.tip_msg);
				tipMsg.setText("请填写地址");

				// A tip is shown only when none is active, and the flag is cleared 2000 ms later
				// through dismissTipTask.
				if (tipAnimation == null) {
					tipAnimation = AnimatorType.slideIn;
					TipFactory.showTip(activity, rlNormalTip, 60, tipAnimation, 500, 2000);
					tipHandler.postDelayed(dismissTipTask, 2000);
				}
			}
			// The dialog closes after every enter tap, whether or not an order was sent.
			dismiss();
		}else if(v.getId() == R.id.btn_cancel){
			dismiss();
		}else if(v.getId() == R.id.btn_exchange){
			// Moves the dialog from the confirm view to the address form.
			showState(3);
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this callback already exists before
	 * any click can reach onClick.
	 */
	ResultCallback<MallOrderItemJson> exchangeCallback = new ExchangeCallback(this);
	
}
