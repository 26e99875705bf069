package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.user.MsgPrivateDetailActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.util.HashMap;
import java.util.Map;

class FriendWebViewClient extends WebViewClient {
    final FriendWebActivity owner;

    FriendWebViewClient(FriendWebActivity pActivity) {
        owner = pActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadingDialogManager.dismiss();
        owner.backNavigationEnabled = true;
        // wentBack is cleared right after the reload so that the reloaded page's own finish event
        // does not trigger another reload.
        if (owner.wentBack) {
            owner.webView.reload();
            owner.wentBack = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LoadingDialogManager.showCancelable(owner, true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 转义URL中的特殊字符，避免破坏页面脚本
        String safeUrl = failingUrl == null ? null
                : failingUrl.replace("\\", "\\\\").replace("'", "\\'").replace("<", "%3C");
        String errorHtml = "<html><script>function back(){location.href='tq://close'} function reload(){location.href='"
                + safeUrl + "';}</script><body><h2>页面加载出错啦！</h2>"
                + "<a href='#' onclick='reload();'>重试</a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                + "<a href='#' onclick='back();'>返回</a>" + "</body></html>";

        owner.webView.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if ("" == url || url == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Checked first and returns at once, so a close link never falls into the other branches.
        if (url.contains("tq://close")) {
            owner.finish();
            return true;
        }
        if (url.contains("tq://login")) {
            // Flags the owner to reload when it resumes after login.
            owner.reloadOnResume = true;
            UrlRouter.openLoginWithoutJump(owner.context);
        } else if (url.contains("tq://gamelist")) {
            if (url.contains("userId")) {
                url = String.format("http://client.friends.example/gamelist?ak=%s&dk=%s&gameId=%s", Globals.accessKey, Globals.deviceKey, FriendWebActivity.gameId)
                        + "&userId=" + url.substring(url.indexOf("=") + 1);
                owner.webView.loadUrl(url);
            } else {
                owner.webView
                        .loadUrl(String.format("http://client.friends.example/gamelist?ak=%s&dk=%s&gameId=%s", Globals.accessKey,
                                Globals.deviceKey, FriendWebActivity.gameId));
            }
        } else if (url.contains("tq://home")) {
            owner.webView.loadUrl(String.format("http://client.friends.example/?ak=%s&dk=%s&gameId=%s", Globals.accessKey,
                    Globals.deviceKey, FriendWebActivity.gameId));
        } else if (url.contains("tq://usercenter")) {
            // Everything after the first '=' must parse as an int, or parseInt throws
            // NumberFormatException.
            String infos = url.substring(url.indexOf("=") + 1);
            owner.startActivity(new Intent(owner, UserInfoActiviy.class).putExtra("userid",
                    Integer.parseInt(infos))); // 跳转到好友的个人中心
        } else if (url.contains("tq://privateletter")) {
            String privateUrl = Uri.decode(url);
            UserInfoResponse toUser = new UserInfoResponse();
            // After decoding, the fields must appear in the order toUserId, toUserName,
            // toUserAvatar. For toUserId=7&toUserName=Ann&toUserAvatar=a.png this gives 7, Ann and
            // a.png; 9 is the length of toUserId=, and the avatar takes the rest of the string.
            String toUserId = privateUrl.substring(privateUrl.indexOf("toUserId=") + 9,
                    privateUrl.indexOf("&toUserName"));
            String toUserName = privateUrl.substring(privateUrl.indexOf("&toUserName=") + "&toUserName=".length(),
                    privateUrl.indexOf("&toUserAvatar"));
            String toUserAvatar = privateUrl.substring(privateUrl.indexOf("&toUserAvatar=") + "&toUserAvatar=".length());
            toUser.Id = Integer.parseInt(toUserId);
            toUser.Nickname = toUserName;
            toUser.Avatar = toUserAvatar;
            owner.startActivity(new Intent(owner, MsgPrivateDetailActivity.class).putExtra("toUser", toUser));
        } else if (url.contains("tq://downloadImg?url=")) { // 下载图片
            String imgUrl = url.replace("tq://downloadImg?url=", "");
            owner.saveImage(imgUrl);
        } else {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", owner.webView.getOriginalUrl());
            owner.webView.loadUrl(url, extraHeaders);
        }
        return true;
    }
}
