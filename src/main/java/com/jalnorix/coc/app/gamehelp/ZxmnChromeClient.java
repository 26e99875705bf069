package com.jalnorix.coc.app.gamehelp;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Turns page alerts into toasts and logs confirm and prompt calls.
 */
class ZxmnChromeClient extends WebChromeClient{

	final GameHelpZxmnActivity activity;
	
	ZxmnChromeClient(GameHelpZxmnActivity zxmnActivity)
    {
        activity = zxmnActivity;
    }
	
	@Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsresult)
    {
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsAlert ")).append(s1).toString());
        // Confirming at once lets the page's script continue. Returning true suppresses the
        // default dialog.
        Toast.makeText(activity.getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
        jsresult.confirm();
        return true;
    }

	@Override
    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsresult)
    {
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsConfirm ")).append(s1).toString());
        // Falls back to the default handling after logging.
        return super.onJsConfirm(webView, s, s1, jsresult);
    }

	@Override
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jspromptresult)
    {
        Log.e(GameHelpZxmnActivity.TAG, (new StringBuilder("onJsPrompt ")).append(s).toString());
        return super.onJsPrompt(webView, s, s1, s2, jspromptresult);
    }
}
