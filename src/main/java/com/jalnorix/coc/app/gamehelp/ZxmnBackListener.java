/*
 * Finishes GameHelpZxmnActivity when its back button is tapped, leaving the web page.
 */
package com.jalnorix.coc.app.gamehelp;

import android.view.View;

class ZxmnBackListener implements View.OnClickListener{

	final GameHelpZxmnActivity activity;
	
	ZxmnBackListener(GameHelpZxmnActivity gameHelpZxmnActivity)
    {
        activity = gameHelpZxmnActivity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
