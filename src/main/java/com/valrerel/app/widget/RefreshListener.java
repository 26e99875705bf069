package com.valrerel.app.widget;

/**
 * OnRefreshListener under the name that the coc lists use.
 */
public interface RefreshListener extends OnRefreshListener {
}
