/*
 * Prepares a full-screen image page. The background step builds centred HTML for the URL in
 * params[0] and downloads that same URL into activity.bitmap. The UI step then loads the HTML,
 * installs ImageWebViewClient and replaces the loading view with the WebView.
 */
package com.jalnorix.bbs.ui;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.jalnorix.lib.cache.CachedFetcher;

class ImageLoadTask extends AsyncTask<String, Void, String> {
    final ImageActivity activity;

    ImageLoadTask(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return buildImageHtml(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showImageHtml(result);
    }

    protected String buildImageHtml(String... params) {
        // The URL is HTML-escaped into the img src; the surrounding link targets "img", which
        // ImageWebViewClient treats as a close tap.
        String imageWebviewHtml = "<table width='100%' height='100%'><tr><td align='center'><a href='img'><img src='" + TextUtils.htmlEncode(params[0]) + "'/></a></td></tr></table>";

        CachedFetcher imageLoader = new CachedFetcher(activity, params[0]);
        byte[] bytes = imageLoader.load();
        // SavePictureListener saves this decoded bitmap. With no bytes the field is left as it
        // was, and the HTML is returned either way.
        if (bytes != null)
            activity.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return imageWebviewHtml;
    }

    protected void showImageHtml(String result) {
        activity.imageWebView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        activity.imageWebView.setWebViewClient(new ImageWebViewClient(this));
        activity.imageWebView.setVisibility(View.VISIBLE);
        activity.loadingView2.setVisibility(View.GONE);
    }

}
