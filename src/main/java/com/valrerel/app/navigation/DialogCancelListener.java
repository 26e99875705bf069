/*
 * Closes the dialog whose button was pressed, whichever button it was.
 */
package com.valrerel.app.navigation;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener  {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
