/*
 * Fetches an article on a background thread and renders it. onPreExecute swaps the WebView for the
 * loading view showing the title, and doInBackground downloads bytes through a CachedFetcher.
 * onPostExecute parses those bytes as an HtmlPage JSON document. A parsed page also fills the
 * activity's shareInfo; any failure renders a short message instead.
 */
package com.jalnorix.bbs.ui;

import android.os.AsyncTask;
import android.view.View;

import com.jalnorix.coc.app.entity.HtmlPage;
import com.jalnorix.lib.cache.CachedFetcher;

class ArticleLoadTask extends AsyncTask<Void, Void, byte[]> {
    final ArticleActivity3 article;

    ArticleLoadTask(ArticleActivity3 article) {
        this.article = article;
    }

    @Override
    protected void onPreExecute() {
        article.webView.setVisibility(View.GONE);
        article.loadView.setVisibility(View.VISIBLE);
        article.loadText.setText(article.title);
    }

    @Override
    protected byte[] doInBackground(Void... params) {
        return fetchArticle(params);
    }

    @Override
    protected void onPostExecute(byte[] result) {
        showArticle(result);
    }

    protected byte[] fetchArticle(Void... params) {

        // Spaces become hyphens before fetching, so "a b" requests "a-b".
        String url = article.url.replace(" ", "-");
        // Stored on the activity so the fetcher outlives this call; load() runs here on the worker
        // thread.
        article.articleLoader = new CachedFetcher(article.context5, url, null);
        byte[] bytes = article.articleLoader.load();

        return bytes;
    }

    protected void showArticle(byte[] bytes) {

        String baseUrl = null;

        // Fallback network-error text, shown when no bytes arrive.
        String html = "网络不给力，请稍候再试！";
        if (bytes != null) {
            // Decoded with the platform default charset.
            String json = new String(bytes);

            try {
                HtmlPage content = new com.google.gson.Gson().fromJson(json, HtmlPage.class);
                // Throwing with the fallback text as the message makes the catch below display
                // that same text for an empty or html-less page.
                if (content == null || content.html == null) throw new com.google.gson.JsonSyntaxException(html);
                html = content.html;
                baseUrl = content.baseUrl;

                article.shareInfo.Title = content.title;
                article.shareInfo.Text = content.sharetext;
                // Icon and Image both take shareimg, and the share URL is the page's base URL.
                article.shareInfo.Icon = content.shareimg;
                article.shareInfo.Image = content.shareimg;
                article.shareInfo.Url = content.baseUrl;

            } catch (com.google.gson.JsonSyntaxException e) {
                e.printStackTrace();
                // For a real parse error this is Gson's own message, which then becomes the page
                // content.
                html = e.getMessage();
            }
        }

        // Only long content gets its asset names rewritten; the 12-character fallback message, for
        // instance, skips this. Either way the text loads with baseUrl, which is null when parsing
        // failed.
        if (html.length() > 20) {
            // Plain substring replacement: every occurrence of these names is pointed at the copy
            // under android_asset/assets.
            html = html.replace("app.css", "file:///android_asset/assets/app.css");
            html = html.replace("app.js", "file:///android_asset/assets/app.js");
            html = html.replace("jquery-2.1.0.min.js", "file:///android_asset/assets/jquery-2.1.0.min.js");
            html = html.replace("jquery.lazyload.min.js", "file:///android_asset/assets/jquery.lazyload.min.js");

            article.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        } else {
            article.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        }
    }

}
