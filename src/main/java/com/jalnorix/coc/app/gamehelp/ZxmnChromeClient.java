/*
 * Intercepts JavaScript dialogs from the page in GameHelpZxmnActivity: alerts become toasts, while
 * confirms and prompts are only logged and then left to the default WebChromeClient handling.
 */
package com.jalnorix.coc.app.gamehelp;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class ZxmnChromeClient extends WebChromeClient{

	final GameHelpZxmnActivity activity;
	
	ZxmnChromeClient(GameHelpZxmnActivity zxmnActivity)
    {
        activity = zxmnActivity;
    }
	
	@Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result)
    {
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsAlert ")).append(message).toString());
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        // Confirming the result lets the page's alert call return, and returning true tells
        // WebView not to show its own dialog.
        result.confirm();
        return true;
    }

	@Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result)
    {
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsConfirm ")).append(message).toString());
        return super.onJsConfirm(webView, url, message, result);
    }

	@Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result)
    {
        // Logs the page URL rather than the prompt message.
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsPrompt ")).append(url).toString());
        return super.onJsPrompt(webView, url, message, defaultValue, result);
    }
}
