/*
 * An abstract WebChromeClient that passes every callback it overrides straight to a wrapped client
 * and returns that client's result. Subclasses override only the callbacks they want to change and
 * keep the delegate's behavior for the rest. Each method dereferences the delegate without a
 * check, so it must not be null.
 */
package com.jalnorix.bbs.widget;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public abstract class WebChromeClientBase extends WebChromeClient {
	/**
	 * Receives every forwarded call; it is set once in the constructor.
	 */
	private WebChromeClient delegate;

	protected WebChromeClientBase(WebChromeClient delegate) {
		this.delegate = delegate;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return delegate.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView() {
		return delegate.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		delegate.getVisitedHistory(callback);
	}

	@Override
	public void onCloseWindow(WebView window) {
		delegate.onCloseWindow(window);
	}

	/**
	 * Both console message overloads are forwarded separately to the delegate.
	 */
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		delegate.onConsoleMessage(message, lineNumber, sourceID);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

		return delegate.onConsoleMessage(consoleMessage);
	}

	/**
	 * The boolean tells WebView whether the delegate is creating the new window; when it does, it
	 * must send resultMsg with the new WebView.
	 */
	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

		return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	/**
	 * Whoever handles this must call the quota updater, which here is the delegate.
	 */
	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
			long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
				quotaUpdater);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		delegate.onGeolocationPermissionsHidePrompt();
	}

	/**
	 * The delegate is responsible for invoking the callback with the permission decision.
	 */
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		delegate.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView() {
		delegate.onHideCustomView();
	}

	/**
	 * For this and the other JS dialog callbacks, a true result means the delegate handles the
	 * dialog and must confirm or cancel the JsResult. A false result lets WebView show its default
	 * dialog.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return delegate.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		return delegate.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return delegate.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return delegate.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public boolean onJsTimeout() {
		return delegate.onJsTimeout();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
		delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		delegate.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		delegate.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {

		delegate.onReceivedTouchIconUrl(view, url, precomposed);
	}

	@Override
	public void onRequestFocus(WebView view) {
		delegate.onRequestFocus(view);
	}

	/**
	 * The delegate owns showing the view and calling the callback when the view is dismissed.
	 */
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		delegate.onShowCustomView(view, callback);
	}

}
