package com.talnelin.heartstoneyp.callback;

/**
 * The steps of BaseActivity's start, called in this order: initViews from onCreate, the rest from
 * onPostCreate.
 */
public abstract interface ActivityCallback {
	public abstract void initViews();
	public abstract void initListeners();
	public abstract void initData();
	public abstract void initTitle();
	public abstract void loadContent();
	public abstract void initState();
}
