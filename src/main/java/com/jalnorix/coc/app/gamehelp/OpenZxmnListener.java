/*
 * Starts GameHelpZxmnActivity from the home screen, building the intent from the home activity's
 * context field, which must already be set.
 */
package com.jalnorix.coc.app.gamehelp;

import android.content.Intent;
import android.view.View;

class OpenZxmnListener implements View.OnClickListener{

	final GameHelpHomeActivity activity;
	
	OpenZxmnListener(GameHelpHomeActivity gameHelpHomeActivity)
    {
        activity = gameHelpHomeActivity;
    }
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, GameHelpZxmnActivity.class));
	}

}
