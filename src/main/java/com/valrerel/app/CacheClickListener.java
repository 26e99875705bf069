/*
 * Starts a fresh CacheClearTask on each click, giving it this listener as its link to the settings
 * fragment.
 */
package com.valrerel.app;

import android.view.View;

class CacheClickListener implements View.OnClickListener {

	final SettingsFragment fragment;
	CacheClickListener(SettingsFragment fragment){ this.fragment = fragment; }
	
	public void onClick(View view) { new CacheClearTask(this).execute(new Void[0]); }
}
