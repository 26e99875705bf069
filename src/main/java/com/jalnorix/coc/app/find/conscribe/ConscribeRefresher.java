/*
 * Success listener that re-runs the activity's listing query with user id -1. It ignores the
 * immediate return value, so new data appears only through the activity's shared callback.
 */
package com.jalnorix.coc.app.find.conscribe;

class ConscribeRefresher implements ConscribeSuccessListener
{
	final ConscribeHomeActivity activity;

	ConscribeRefresher(ConscribeHomeActivity activity)
	{
		this.activity = activity;
	}

	public void onSuccess()
	{
		activity.loader.searchByUserId(-1, activity.callback);
	}
}
