/*
 * Declares callbacks for closing a menu and for a selected item with its id.
 */
package com.talnelin.heartstoneyp.callback;

import android.view.MenuItem;

public abstract interface MenuCallback {
	public abstract void onClose();
	public abstract void onMenuItemSelected(int id, MenuItem item);
}
