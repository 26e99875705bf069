/*
 * Declares the callbacks through which danmaku events, such as receipt or authorization failure,
 * are reported.
 */
package com.talnelin.heartstoneyp.callback;

public abstract interface DanmakuControl {
	public abstract void hide();
	public abstract void pause();
	public abstract void resume();
	public abstract void onDanmakuReceived();
	public abstract void onUnauthorized();
}
