package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.jalnorix.bbs.ui.ImageActivity;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;

import java.net.URLDecoder;

/**
 * WebView专用客户端
 */
class CenterWebViewClient extends WebViewClient {
    /**
     * Owning activity, whose title, header, webView, context, defaultUrl and titleTruncated fields
     * the callbacks below read and change.
     */
    final CenterWebCenterActivity activity;

    CenterWebViewClient(CenterWebCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Closes the dialog opened in onPageStarted, so each start and finish pair leaves no
        // dialog behind.
        LoadingDialogManager.dismiss();
        // The title is replaced only while it is empty. Once the first page fills it, later pages
        // in this WebView keep that first title, and a title the caller set beforehand is never
        // overwritten.
        if (StringUtils.isEmpty(activity.title)) {
            activity.title = activity.webView.getTitle();
            activity.header.setTitleText(activity.title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every page start, including pages loaded by loadUrl below, shows the cancelable loading
        // dialog.
        LoadingDialogManager.showCancelable(activity.context, true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Escape the URL for use inside a JavaScript string literal
        String safeUrl = failingUrl == null ? null
                : failingUrl.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
        String errorPage = "<html><script>"
                + "function back(){location.href='tq://close'} "
                + "function reload(){location.href='"
                + safeUrl
                + "';}"
                + "</script><body><h2>页面加载出错啦！</h2><a href='#' onclick='reload();'>重试</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<a href='#' onclick='back();'>返回</a></body></html>";
        // With no base URL, the error markup loads as standalone data, replacing the failed page
        // in the same WebView.
        activity.webView.loadDataWithBaseURL(null, errorPage, "text/html", "utf-8", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlRouter.logInfo("webview_url", "######=======> webview_url: "+url);
        // A null url skips the routing chain and reaches the final else.
        if ("" != url && null != url) {
            if (url.startsWith("api://")) {
                try {
                    url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The decoded target travels as the url extra to whatever home activity class
                // Globals holds.
                final Intent intent = new Intent(activity.context, Globals.homeActivityClass);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            } else if (url.startsWith("img://")) {
                try {
                    url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Intent intent = new Intent(activity.context, ImageActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            } else if (url.endsWith(".mp3")) {
                // 音频
                activity.playAudio(url);
            } else if (url.startsWith("tq://")) {
                // 系统方法
                if (url.startsWith("tq://login")) {
                    try {
                        // DecodeURI
                        URLDecoder.decode(url, "utf-8").replace("tq://login/", "");
                        UrlRouter.startLoginActivity(activity.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tq://close")) {
                    // This is also the target of the error page's back(), so it ends the activity
                    // rather than stepping back through WebView history.
                    activity.finish();
                } else if (url.startsWith("tq://avatar")) {

                } else if (url.startsWith("tq://profile")) {
                    // The edit screen needs a signed-in user because it receives Globals.userInfo
                    // as the serializable data extra. Signed-out users get the login screen with
                    // no follow-up jump.
                    if (Globals.isSignedIn) {
                        final Intent intent = new Intent(activity.context, EditUserInfoActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("data", Globals.userInfo);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        UrlRouter.openLoginWithoutJump(activity.context);
                    }
                } else if (url.startsWith("tq://pay")) {


                } else if (url.startsWith("tq://clipboard")) {
                    // Copy String to ClipBoard:
                    // tq://clipboard/za爸爸去哪儿csafesafa
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    try {
                        cmb.setText(URLDecoder.decode(url.replace("tq://clipboard/", ""), "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tq://toast")) {
                    // Toast String
                    try {
                        URLDecoder.decode(url.replace("tq://toast/", ""), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tq://share")) {
                    try {
                        String[] parts = URLDecoder.decode(url.replace("tq://share/?", ""), "utf-8").split("&");
                        ArticleInfo articleInfo = new ArticleInfo();
                        for (String str : parts) {
                            String[] strs = str.split("=");
                            if ("text".equals(strs[0])) {
                                articleInfo.weibotext = strs[1];
                            } else if ("img".equals(strs[0])) {
                                articleInfo.weiboimg = strs[1];
                            } else if ("url".equals(strs[0])) {
                                articleInfo.visiturl = strs[1];
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tq://point")) {
                    // Two separate local broadcasts go out, so receivers registered for either
                    // check-in action are notified.
                    UrlRouter.sendLocalBroadcast(activity.context, "com.jalnorix.bbs.action.WebCheckin");
                    UrlRouter.sendLocalBroadcast(activity.context, "com.jalnorix.bbs.action.WebCheckinMain");
                } else if (url.startsWith("tq://uploadimage")) {
                    try {
                        String defaultUrlTmp = URLDecoder.decode(url.replace("tq://uploadimage/?g=", ""), "utf-8");
                        activity.defaultUrl = defaultUrlTmp;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("tq://hidebar")) {
                    // Hides the native header, leaving the page the full screen.
                    activity.header.setVisibility(View.GONE);
                }
            } else if (url.startsWith("http://www.bbs.example") && url.endsWith(".html")) {
                // 关联到网页
                UrlRouter.openWebPage(activity.context, String.format("http://www.bbs.example/api/g/post/?n=%s", url
                        .replace("http://www.bbs.example/", "").replace(".html", "")), null);
            } else if (url.startsWith("http://v.youku.com/v_show/id_") && url.endsWith(".html")) {
                // Video Resolve
                LinkRouter.playVideoWithWifiCheck(activity.context, String.format("http://v.youku.com/player/getRealM3U8/vid/%s/type/mp4/v.m3u8",
                        url.replace("http://v.youku.com/v_show/id_", "").replace(".html", "")));
            } else if (url.startsWith("http://") && url.endsWith("/Account")) {
                // An http link ending in /Account never loads in the WebView. It finishes the
                // activity when titleTruncated is set, and otherwise opens the user info screen
                // with 0.
                if (activity.titleTruncated)
                    activity.finish();
                else
                    UrlRouter.startUserInfoActivity(activity.context, 0);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // Plugin pages on the game host are redirected to the PluginBox path, so
                // .../Game/Plugin/x loads as .../Game/PluginBox/x. Other http and https links load
                // unchanged.
                if (url.startsWith("http://game.bbs.example/Game/Plugin/")) {
                    url = url.replace("http://game.bbs.example/Game/Plugin/", "http://game.bbs.example/Game/PluginBox/");
                }
                activity.webView.loadUrl(url);
            }
        } else {
            activity.webView.loadUrl(url);
        }
        // Returning true for every URL means the WebView never navigates on its own. Only the
        // explicit loadUrl calls above navigate, and a URL matching no branch, such as a mailto:
        // link, is dropped.
        return true;
    }
}
