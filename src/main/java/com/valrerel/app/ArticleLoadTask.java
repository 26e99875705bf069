/*
 * Loads an article's JSON page in the background and renders its HTML into the activity's WebView.
 * onPreExecute switches the screen to the progress view. doInBackground picks the image-loading
 * parameters and reads the bytes through an ImageDiskCache. onPostExecute parses the bytes with
 * Gson, copies the page metadata onto activity.article and loads the HTML. The task writes
 * activity.cache and activity.article, so it shares that state with ArticleActivity2.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.json.HtmlPage;
import com.valrerel.app.net.ImageDiskCache;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.StringUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
class ArticleLoadTask extends AsyncTask<String, Void, byte[]> {
    final ArticleActivity2 activity;

    ArticleLoadTask(final ArticleActivity2 activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    protected void handleResult(final byte[] bytes) {
        // baseUrl stays empty and the body stays a fixed error text unless the bytes parse into an
        // HtmlPage, so a null result from loadArticle shows that text.
        String baseUrl = "";
        String articleUrl = "网络不给力，请稍候再试！";
        if (bytes != null) {
            final String strContent = new String(bytes);
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson returns null for empty input, so an empty body keeps the defaults and
                // leaves the article fields untouched.
                HtmlPage htmlPage = gson.fromJson(strContent, HtmlPage.class);
                if (htmlPage != null) {
                    articleUrl = htmlPage.html;
                    baseUrl = htmlPage.baseURL;
                    activity.article.id = htmlPage.id;
                    activity.article.title = htmlPage.title;
                    activity.article.author = htmlPage.author;
                    activity.article.posttime = htmlPage.posttime;
                    activity.article.comment = htmlPage.comment;
                    activity.article.commentsurl = htmlPage.commentsurl;
                    activity.article.postcommenturl = htmlPage.postcommenturl;
                    activity.article.weiboimg = htmlPage.weiboimg;
                    activity.article.weibotext = htmlPage.weibotext;
                    activity.article.visiturl = htmlPage.visiturl;
                }
            } catch (com.google.gson.JsonSyntaxException e) {
                e.printStackTrace();
                // On malformed JSON, the parser's message itself becomes the page body.
                articleUrl = e.getMessage();
            }
        }
        // Bodies of 20 characters or fewer are loaded unchanged; longer ones get the asset rewrite
        // below.
        if (articleUrl.length() > 20) {
            String datastr = articleUrl
                    .replace("app.css", "file:///android_asset/assets/app.css")
                    .replace("app.js", "file:///android_asset/assets/app.js")
                    .replace("jquery-2.1.0.min.js", "file:///android_asset/assets/jquery-2.1.0.min.js")
                    .replace("jquery.lazyload.min.js", "file:///android_asset/assets/jquery.lazyload.min.js");
            activity.webView.loadDataWithBaseURL(baseUrl, datastr, "text/html", "utf-8", null);
        } else {
            activity.webView.loadDataWithBaseURL(baseUrl, articleUrl, "text/html", "utf-8", null);
        }
    }

    @SuppressWarnings("deprecation")
    protected byte[] loadArticle(String... params) {
        byte[] bytes = null;
        Map<String, Object> params2 = null;
        // When nothing is stored, the setting defaults to wifi.
        String strImage = AppConfig.getInstance().getString("image_load", "wifi");
        String[] arrImage = activity.getResources().getStringArray(R.array.image_load);
        // Decide from the image load setting whether the server should leave images out
        for (int i = 0; i < arrImage.length; i++) {
            if (strImage.equals("auto")) {
                params2 = null;
            } else if (strImage.equals("wifi")) {
                if (((MainApp) activity.getApplication()).getNetworkType() != 0) {
                    if (((MainApp) activity.getApplication()).getNetworkType() != 1) {
                        params2 = new HashMap<String, Object>();
                        params2.put("img", "off");
                    }
                }
            } else if (strImage.equals("hand")) {
                params2 = new HashMap<String, Object>();
                params2.put("img", "off");
            }
        }
        // Only the first non-empty param is used, with spaces turned into hyphens, e.g. "my page"
        // becomes "my-page". If every param is empty, null is returned.
        for (String param : params) {
            if (!StringUtils.isEmpty(param)) {
                // The cache is stored on the activity, so each load replaces the previous one.
                activity.cache = new ImageDiskCache(activity.context, param.replace(" ", "-"), params2);
                bytes = activity.cache.getData();
                break;
            }
        }
        return bytes;
    }

    @Override
    protected byte[] doInBackground(String... params) {
        return loadArticle(params);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPostExecute(final byte[] bytes) {
        handleResult(bytes);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; hiding the error, empty and web views
        // leaves only the progress view showing.
        activity.errorView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.VISIBLE);
        if (activity.showTitle) {
            activity.titleView.setText(activity.articleTitle);
        }
    }
}
