/*
 * Collects the form in ConscribeDialog into a new ConscribeDetails and submits it through the
 * dialog's requester, with the dialog's submitCallback handling the reply. An empty name stops the
 * submission and shows a toast instead.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.entity.ConscribeJson.ConscribeDetails;
import com.jalnorix.lib.common.StringUtils;

/**
 * 提交部落信息的事件
 */
class SubmitClickListener implements View.OnClickListener {
	final ConscribeDialog owner;
	
	SubmitClickListener(ConscribeDialog target) {
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
		String name = owner.nameEdit.getText().toString();
		if (StringUtils.isEmpty(name)) {
			UrlRouter.showToast(owner.context, "请填写完整信息");
		} else {
			ConscribeDetails details = new ConscribeDetails();
			// Option indexes come from the field tags that bindDetails and the arrows set, not
			// from the visible text. The cup tag may be an Integer or a String, which is why it is
			// read with toString and then parseInt.
			details.cupCount = Integer.parseInt(owner.cupCountEdit.getTag().toString());
			details.frequency = owner.frequencyEdit.getTag().toString();
			details.type = owner.typeEdit.getTag().toString();
			details.name = name;
			// The founder id comes from Globals.userInfo, not from the dialog's id field.
			details.userId = Globals.userInfo.Id;
			details.icon = owner.selectedIcon;
			owner.conscribeRequester.submitConscribe(details, owner.submitCallback);
		}
		
	}

}
