/*
 * Lets the user pick one of their saved delivery addresses and hands it back to the calling
 * activity. onCreate inflates the layout, and initViews wires the save view, starts the address
 * fetch and shows a non-cancelable loading dialog. AddressLoadCallback stores the result in
 * addressJson and calls buildAddressRadios, which adds one radio button per address. A button
 * click stores its index in selectedIndex and shows that entry in the form, and the save view ends
 * in returnSelectedAddress.
 */
package com.valrerel.app.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valrerel.app.R;
import com.valrerel.app.json.MallUserAddInfo;
import com.valrerel.app.json.MallUserAddJson;
import com.valrerel.app.net.MallAddressRequest;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

public class AddressSelectActivity extends Activity{
	private Context context;
	private MallAddressRequest addressApi;
	
	/**
	 * Package-private so the callback and listener classes can read and set it; it stays null
	 * until a non-null fetch result arrives.
	 */
	MallUserAddJson addressJson;
	
	private EditText nameEdit;
	private EditText cityEdit;
	private EditText addressEdit;
	private EditText phoneEdit;
	private EditText postCodeEdit;
	private RadioGroup addressGroup;
	
	/**
	 * Index into addressJson.List of the entry to return; it starts at 0, matching the first radio
	 * button, which is pre-checked.
	 */
	int selectedIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_address);
		context = this;
		initViews();
	}
	
	/**
	 * Built while the activity is constructed, so it already exists when initViews passes it to
	 * fetchAddress.
	 */
	ResultCallback<MallUserAddJson> loadCallback = new AddressLoadCallback(this);	

	/**
	 * Copies the five fields of one entry into the matching edit boxes; later edits in the boxes
	 * are never written back to the entry.
	 */
	final void fillForm(MallUserAddInfo info) {
		nameEdit.setText(info.Name);
		cityEdit.setText(info.City);
		addressEdit.setText(info.Address);
		phoneEdit.setText(info.Phone);
		postCodeEdit.setText(info.PostCode);
	}
	
	private void initViews() {
		findViewById(R.id.tv_address_save).setOnClickListener(new AddressSaveListener(this));		
		
		nameEdit = (EditText) findViewById(R.id.name);
		cityEdit = (EditText) findViewById(R.id.city);
		addressEdit = (EditText) findViewById(R.id.address);
		phoneEdit = (EditText) findViewById(R.id.phone);
		postCodeEdit = (EditText) findViewById(R.id.postCode);
		
		addressGroup = (RadioGroup) findViewById(R.id.addressGroup);
		
		addressApi = new MallAddressRequest(context);
		addressApi.fetchAddress(loadCallback);
		// The dialog stays up until the load callback receives its result.
		LoadingDialogManager.showCancelable(this, false);
		
	}
	
	final void buildAddressRadios() {
		for (int i = 0; i < addressJson.List.size(); i++) {
			RadioButton rb = new RadioButton(context);
			// The view id is the list index, which AddressItemClickListener reads back; three
			// addresses get ids 0, 1 and 2.
			rb.setId(i);
			rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			rb.setTextColor(getResources().getColor(R.color.black));
			// The label shows a 1-based number, the recipient name and the city, with the two
			// captions colored through HTML; the entry at index 2 is labeled with 3.
			rb.setText(Html.fromHtml("收货地址" + (i + 1)
					+ "：<FONT color=#F28378>收货人：</FONT>"
					+ addressJson.List.get(i).Name + " <FONT color=#F28378>地址："
					+ "</FONT>" + addressJson.List.get(i).City + "...."));
			// Pre-checking the first button keeps the radio state in line with selectedIndex's
			// starting value of 0.
			if (i == 0) {
				rb.setChecked(true);
			}
			// Each button gets its own listener, and all of them share this activity's state.
			rb.setOnClickListener(new AddressItemClickListener(this));
			addressGroup.addView(rb);
		}
		// An empty list leaves the form blank. Otherwise the form matches the
		// pre-checked first button.
		if (!addressJson.List.isEmpty()) {
			fillForm(addressJson.List.get(0));
		}
	}
	
	/**
	 * Sends the entry at selectedIndex as RESULT_OK extras, not the form's edited text.
	 * With no entries, or none loaded, it closes with no result.
	 */
	public void returnSelectedAddress() {
		if (addressJson == null || addressJson.List.isEmpty()) {
			finish();
			return;
		}
		Intent intent = new Intent();
		// All five extras read the same entry; selectedIndex holds the last clicked button's
		// index, or 0 if none was clicked.
		intent.putExtra("Name", addressJson.List.get(selectedIndex).Name);
		intent.putExtra("City", addressJson.List.get(selectedIndex).City);
		intent.putExtra("Address", addressJson.List.get(selectedIndex).Address);
		intent.putExtra("PostCode", addressJson.List.get(selectedIndex).PostCode);
		intent.putExtra("Phone", addressJson.List.get(selectedIndex).Phone);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Hands this activity to the shared TitleBarController on every resume, before asking it
		// for the address title.
		TitleBarController.getInstance().init(this);
		TitleBarController.getInstance().showAddressTitle();
	}

}
