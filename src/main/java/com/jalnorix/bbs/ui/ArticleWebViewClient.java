/*
 * Routes taps on links inside a WebView, sending each to an app screen or to UrlRouter by its URL
 * scheme or host, and reveals the WebView of an article page once loading finishes. One client
 * serves both ArticleActivity3 and ForumInfoActivity2: host supplies the context and starts
 * activities, while article is set only for the article screen and gates the view swap. Links with
 * a custom scheme carry a URL-encoded target after the prefix, which is decoded as UTF-8 before
 * use.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnorix.bbs.common.UrlRouter;

import java.net.URLDecoder;

/**
 * Filename : ArticleWebViewClient.java<br>
 * Description:文章WebViewClient
 */
class ArticleWebViewClient extends WebViewClient {

    ArticleWebViewClient(ArticleActivity3 ArticleActivity3) {
        article = ArticleActivity3;
        host = ArticleActivity3;
    }

    /**
     * A thread's body routes its links the same way; it has no loading view to swap.
     */
    ArticleWebViewClient(ForumInfoActivity2 activity) {
        article = null;
        host = activity;
    }

    /**
     * Null when built for ForumInfoActivity2, and onPageFinished then returns before touching any
     * views.
     */
    final ArticleActivity3 article;
    /**
     * Supplies the context and startActivity for every routed link, so new screens open with
     * BaseActivity's slide animation.
     */
    final BaseActivity host;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (article == null) return;
        article.webView.setVisibility(android.view.View.VISIBLE);
        article.loadView.setVisibility(android.view.View.GONE);
        article.webView.scrollBy(0, 5);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if ("" != url && url != null) {
            if (url.startsWith("api://")) {
                try {
                    url = URLDecoder.decode(url.replace("api://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(host.context, ArticleActivity3.class);
                intent.putExtra("url", url);
                host.startActivity(intent);
            } else if (url.contains("http://api.forum.example/index.php?c=Nzs&a=getcontent")) {
                Intent intent = new Intent(host.context, ArticleActivity3.class);
                intent.putExtra("url", url);
                host.startActivity(intent);
            } else if (url.startsWith("img://")) {
                try {
                    url = URLDecoder.decode(url.replace("img://", ""), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(host.context, ImageActivity.class);
                intent.putExtra("url", url);
                host.startActivity(intent);
            } else if (url.startsWith("tq://") || url.startsWith("http://tq.forum.example/")) {
                if (url.startsWith("tq://")) {
                    try {
                        url = URLDecoder.decode(url.replace("tq://", ""), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UrlRouter.openExternalLink(host.context, url);

            } else if (url.startsWith("video://") || (url.startsWith("http://v.youku.com/") && url.endsWith("/v.m3u8"))) { // 视频
                if (url.startsWith("video://")) {
                    try {
                        url = URLDecoder.decode(url.replace("video://", ""), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UrlRouter.openExternalLink(host.context, url);

            } else {
                // Any URL that matches none of the cases above goes to UrlRouter.openLink.
                UrlRouter.openLink(host.context, url);
            }
        }
        // Returning true stops the WebView from loading the URL itself, and this also holds when
        // url is null and nothing is opened.
        return true;
    }
}
