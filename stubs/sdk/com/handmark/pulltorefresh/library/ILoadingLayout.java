package com.handmark.pulltorefresh.library;

/**
 * Plain stand-in for handmark's PullToRefresh library (not the real library): the labels that
 * the pull view shows.
 */
public interface ILoadingLayout {
	void setPullLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);
}
