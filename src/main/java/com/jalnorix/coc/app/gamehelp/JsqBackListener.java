/*
 * Finishes GameHelpJsqActivity when its back button is tapped, closing the six-page menu.
 */
package com.jalnorix.coc.app.gamehelp;

import android.view.View;

class JsqBackListener implements View.OnClickListener{

	final GameHelpJsqActivity activity;
	
	JsqBackListener(GameHelpJsqActivity gameHelpJsqActivity)
    {
        activity = gameHelpJsqActivity;
    }
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
