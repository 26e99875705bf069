package com.valrerel.app.widget;

/**
 * Told which screen a ScrollLayout has settled on.
 */
public interface ScrollListener {
	void onScreenChange(int whichScreen);
}
