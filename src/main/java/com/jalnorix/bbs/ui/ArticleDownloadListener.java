/*
 * Hands each download the article's WebView starts to UrlRouter.startDownload, using the article
 * activity's context5, and then finishes the article screen.
 */
package com.jalnorix.bbs.ui;

import android.webkit.DownloadListener;

import com.jalnorix.bbs.common.UrlRouter;

/**
 * 文章中下载链接监听
 */
class ArticleDownloadListener implements DownloadListener {

    ArticleDownloadListener(ArticleActivity3 ac) {
        article = ac;
    }

    final ArticleActivity3 article;

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        UrlRouter.log("ArticleActivity====>下载链接：" + url);
        UrlRouter.startDownload(article.context5, url);
        article.finish();
    }
}
