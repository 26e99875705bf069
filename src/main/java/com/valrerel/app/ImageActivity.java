package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Activity for displaying a full-screen image in a WebView
 */
public class ImageActivity extends BaseActivity {
    Bitmap currentBitmap;        // currently loaded bitmap
    RelativeLayout loadView;    // loading UI
    WebView imageWebView;       // WebView used to render the image
    String imageUrl;            // current image URL
    private RelativeLayout controlBar;    // layout with black background
    private Button closeButton;           // close button
    private Button saveButton;            // save button

    /**
     * Triggers async image loading task
     */
    private void loadImage() {
        // imageUrl comes from the "url" extra that onCreate reads before calling this.
        new ImageLoadTask(this).execute(imageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = this.getIntent().getStringExtra("url");  // get image URL from intent

        // Views are looked up on the inflated layout, because setContentView has not run yet.
        View layout = getLayoutInflater().inflate(R.layout.image_view, null);

        controlBar = (RelativeLayout) layout.findViewById(R.id.RelativeLayout1);
        controlBar.setBackgroundColor(this.getResources().getColor(R.color.black));

        imageWebView = (WebView) layout.findViewById(R.id.webView);
        // Alpha 0 makes the page fully transparent, so the black control bar shows behind it.
        imageWebView.setBackgroundColor(Color.parseColor("#00000000"));  // transparent

        // Enable zoom controls and JS support
        WebSettings webSettings = imageWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Network images are not blocked and load automatically, so the WebView fetches the image
        // itself.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);

        loadView = (RelativeLayout) layout.findViewById(R.id.loadview);
        closeButton = (Button) layout.findViewById(R.id.img_web_close);
        saveButton = (Button) layout.findViewById(R.id.img_web_save);

        this.setContentView(layout);

        // Set click listeners for buttons
        closeButton.setOnClickListener(new ImageCloseClickListener(this));
        saveButton.setOnClickListener(new ImageSaveClickListener(this));

        loadImage();
    }
}
