/*
 * Playback events a player reports: completion, play, resume, an error code and preparation.
 */
package com.talnelin.heartstoneyp.callback;

public abstract interface VideoCallback {
	public abstract void onComplete();
	public abstract void onPlay();
	public abstract void onResume();
	public abstract void onError(int error);
	public abstract void onPrepared(int arg1);
	
}
