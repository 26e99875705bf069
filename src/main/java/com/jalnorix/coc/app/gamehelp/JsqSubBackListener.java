/*
 * Finishes GameHelpJsqSubActivity, closing the displayed page, when its back button is tapped.
 */
package com.jalnorix.coc.app.gamehelp;

import android.view.View;

class JsqSubBackListener implements View.OnClickListener{

	final GameHelpJsqSubActivity activity;
	
	JsqSubBackListener(GameHelpJsqSubActivity gameHelpJsqSubActivity)
    {
        activity = gameHelpJsqSubActivity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
