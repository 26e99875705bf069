/*
 * Keeps navigation inside the WebView of GameHelpZxmnActivity and shows a loading dialog from page
 * start until the page finishes or fails, logging each resource and link it sees. The
 * loading-dialog state lives in LoadingDialogManager, so each start needs a matching
 * onPageFinished or onReceivedError to dismiss it.
 */
package com.jalnorix.coc.app.gamehelp;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jalnorix.bbs.widget.LoadingDialogManager;

class ZxmnWebViewClient extends WebViewClient{

	final GameHelpZxmnActivity activity;
	
	ZxmnWebViewClient(GameHelpZxmnActivity zxmnActivity)
    {
        activity = zxmnActivity;
    }
	
	@Override
    public void onLoadResource(WebView webView, String url)
    {
        Log.i(GameHelpZxmnActivity.TAG, (new StringBuilder("onLoadResource url=")).append(url).toString());
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url)
    {
        String title = webView.getTitle();
        Log.e(GameHelpZxmnActivity.TAG, "onPageFinished WebView title=" + title);
        LoadingDialogManager.dismiss();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        Log.e(GameHelpZxmnActivity.TAG, "onPageStarted");
        LoadingDialogManager.showInternal(activity.context, "\u52AA\u529B\u52A0\u8F7D\u4E2D...", true);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
    {
        LoadingDialogManager.dismiss();
        // On failure the dialog is closed first, then a long toast is shown.
        Toast.makeText(activity.getApplicationContext(), "\u52A0\u8F7D\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        Log.i(GameHelpZxmnActivity.TAG, (new StringBuilder("intercept url=")).append(url).toString());
        // Loading the link here and returning true stops the system from handing it to an external
        // browser.
        webView.loadUrl(url);
        return true;
    }
}
