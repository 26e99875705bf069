/*
 * Finishes GameHelpHomeActivity when its back button is tapped, closing the game-help menu.
 */
package com.jalnorix.coc.app.gamehelp;

import android.view.View;

class HomeBackListener implements View.OnClickListener{

	
	final GameHelpHomeActivity activity;
	
	HomeBackListener(GameHelpHomeActivity gameHelpHomeActivity)
    {
        activity = gameHelpHomeActivity;
    }
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
