/*
 * Refreshes the header's login area whenever the observed CodeObservable changes: signed-in users
 * see the user layout and a message count, others see the login button. The count comes from the
 * observable's code and is shown only when it is positive.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ObservableListener;
import com.jalnorix.bbs.ui.observer.CodeObservable;

import java.util.Observable;

class HeaderObserver implements ObservableListener {
	final MyHeaderLayout header;
	
	HeaderObserver(MyHeaderLayout h) {
		header = h;
	}
	
	@Override public void onChanged(Observable o, Object e) {
		// The cast expects only a CodeObservable to be observed; any other type throws
		// ClassCastException here.
		CodeObservable co = (CodeObservable) o;
        UrlRouter.logDebug("=====>MyHeaderLayout更新头部控件");
        // When Globals.isSignedIn is set, the user layout replaces the login button.
        if (Globals.isSignedIn) {
        	header.loginButton.setVisibility(View.GONE);
            header.userLayout.setVisibility(View.VISIBLE);
            header.userLayout.setOnClickListener(header.userClickListener);
            // Zero or negative codes hide the count badge; for example, code 3 shows the badge
            // with the text "3".
            if (co.getCode() <= 0) {
            	header.msgLayout.setVisibility(View.GONE);
            } else {
            	header.msgLayout.setVisibility(View.VISIBLE);
            	header.msgCountView.setText((co.getCode()) + "");
            }
        } else {
        	header.loginButton.setVisibility(View.VISIBLE);
            header.userLayout.setVisibility(View.GONE);
            header.loginButton.setOnClickListener(header.loginClickListener);
        }
	}
}
