/*
 * Opens a ConscribeDialog for the tapped entry, found by list position in activity.result.data, so
 * that list must match what the adapter shows.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.common.Globals;

class ConscribeItemClickListener implements AdapterView.OnItemClickListener
{
	final ConscribeHomeActivity activity;

	ConscribeItemClickListener(ConscribeHomeActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id)
	{
		// An editable dialog with the refresher opens only when isSignedIn is true and the
		// entry's userId equals Globals.userInfo.Id. Otherwise the controls are disabled.
		if (Globals.isSignedIn)
		{
			// Globals.userInfo is read only inside the isSignedIn branch.
			if (activity.result.data.get(position).userId == Globals.userInfo.Id) 
			{

				ConscribeDialog dialog = new ConscribeDialog(activity.context,
						activity.result.data.get(position), false);
				// Only the owner's dialog gets the refresher, so only its success re-runs the
				// listing query.
				dialog.setSuccessListener(activity.refresher);
				dialog.show();
			} else
			{
				ConscribeDialog dialog = new ConscribeDialog(activity.context,
						activity.result.data.get(position), false);
				dialog.disableControls();
				dialog.show();
			}
		} else
		{
			ConscribeDialog dialog = new ConscribeDialog(activity.context,
					activity.result.data.get(position), false);
			dialog.disableControls();
			dialog.show();
		}
	}
}
