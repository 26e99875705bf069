package com.valrerel.app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.valrerel.app.json.AdInfo;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.net.ConfigStore;
import com.valrerel.app.net.PreloadTask;
import com.valrerel.app.widget.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    public static boolean showSplash = true;

    GestureDetector gestureDetector;
    Button hideSplashButton;
    DisplayMetrics displayMetrics;
    SlidingMenu slidingMenu;         // Container for left, center, and right panels
    CenterFragment startupHelper;
    SettingsFragment adUpdater;
    View splashView;                 // Front layer showing splash image or ad content
    ImageView splashImage;           // Splash image
    ImageView adImage;              // Advertisement image shown during splash
    ConfigStore configStore;

    AdInfo adInfo;                         // Current active ad metadata
    List<BannerInfo> banners = new ArrayList<BannerInfo>();  // Cached banners
    /**
     * Both slide methods return early while this is false.
     */
    boolean slideEnabled = false;    // Controls whether splash screen can slide

    /**
     * Slides the splash screen out of view to the left.
     * Only executes if splash is currently visible and slide is enabled.
     */
    final void slideOutSplash() {
        // Slides out only while the splash is showing, so repeated touches do not restart the
        // animation.
        if (!splashView.isShown() || !slideEnabled)
            return;

        // Moves from x=0 to minus the screen width. On a 720-pixel-wide screen it ends at -720,
        // fully off-screen after 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F,
                -displayMetrics.widthPixels, 0.0F, 0.0F);
        translateAnimation.setDuration(300L);
        translateAnimation.setAnimationListener(new HomeHideAnimListener(this));
        splashView.startAnimation(translateAnimation);
    }

    /**
     * Slides the splash screen back into view from the left.
     * Only executes if splash is currently hidden and slide is enabled.
     */
    private void slideInSplash() {
        if (splashView.isShown() || !slideEnabled)
            return;

        TranslateAnimation translateAnimation = new TranslateAnimation(-displayMetrics.widthPixels,
                0.0F, 0.0F, 0.0F);
        translateAnimation.setDuration(300L);
        translateAnimation.setAnimationListener(new HomeShowAnimListener(this));
        // Made visible before the animation starts, so the view is drawn while it slides in from
        // the left edge.
        splashView.setVisibility(View.VISIBLE);
        splashView.startAnimation(translateAnimation);
    }

    /**
     * Loads the configuration from the local cache, creating it first if missing.
     * When online, also starts a background refresh. Populates global MainApp state.
     *
     * @return true if network was available during load attempt
     */
    final boolean loadConfig() {
        // An IOException while creating the cache is only printed, and loading still goes ahead.
        PreloadTask preloadTask = new PreloadTask(this);
        if (!preloadTask.hasCache()) {
            try {
                preloadTask.createCache();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        boolean online = this.isOnline();
        // Load the cached configuration
        boolean status = preloadTask.load();
        // When online, a background refresh is started and a failed first load is tried once more.
        // Offline, a failed load is not retried.
        if (online) {
            // If online, refresh in the background
            new HomePreloadThread(this, preloadTask).start();
            if (!status)
                preloadTask.load();
        }
        // Populate global app context with loaded config
        MainApp.getInstance().channels = preloadTask.config.pages;
        MainApp.getInstance().colors = preloadTask.config.bgcolors;
        MainApp.getInstance().indexImageSize = preloadTask.config.indeximgsize;
        MainApp.getInstance().listImageSize = preloadTask.config.listimgsize;
        MainApp.getInstance().searchUrl = preloadTask.config.search_url;
        MainApp.getInstance().familyTitle = preloadTask.config.family_title;
        MainApp.getInstance().families = preloadTask.config.family;
        return online;
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new HomeFlingListener(this));
    }

    /**
     * Overrides default touch handling to support swipe-to-reveal splash.
     * If gesture is detected, it reopens splash; otherwise,
     * hides splash and proceeds with normal touch dispatch.
     *
     * @param ev MotionEvent from user interaction
     * @return true if event was consumed by gesture handling
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // A recognised swipe reopens the splash and consumes the event. Any other touch first
        // tries to slide the splash out, then dispatches normally.
        if (this.gestureDetector.onTouchEvent(ev)) {
            slideInSplash();  // Reopen splash on swipe
            result = true;
        } else {
            slideOutSplash(); // Close splash on normal touch
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    /**
     * Checks if device has an active network connection.
     * Uses ConnectivityManager to determine availability.
     *
     * @return true if connected (including roaming), false otherwise
     */
    public boolean isOnline() {
        ConnectivityManager connectivitymanager = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected() && (networkinfo.isRoaming()
                || true);
    }

    public void loadBanners() {
        HomeHandler bannerLoadHandler = new HomeHandler(this);
        // Run the load on its own thread
        new HomeLoadThread(this, bannerLoadHandler).start();
    }

    public void showMenu() {
        slidingMenu.openLeft();
    }

    public void hideMenu() {
        slidingMenu.openRight();
    }

    /**
     * Initializes the main activity and sets up all UI components.
     *
     * @param savedInstanceState Bundle containing saved state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Force portrait mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflate main layout with splash and sliding menu
        this.setContentView(R.layout.homepage);

        // Reference to splash screen view layer
        splashView = this.findViewById(R.id.splashView);

        // Splash image for display at app launch
        splashImage = (ImageView) this.findViewById(R.id.imageSplash);

        // Ad image on home screen
        adImage = (ImageView) this.findViewById(R.id.imageAD);
        // The next call passes 0, 0, so the ad image becomes a square with the screen's shorter
        // side, e.g. 720x720 on a 720x1280 display.
        adImage.setOnClickListener(new HomeImageClickListener(this)); // Handle ad interaction

        // Size the ad image to the screen
        MainApp.adjustImageSize(this, adImage, 0, 0);

        // Sliding menu container
        slidingMenu = (SlidingMenu) this.findViewById(R.id.slidingMenu);

        // Inflate left, right, and center content panels
        slidingMenu.setLeftView(this.getLayoutInflater().inflate(R.layout.left_frame, null));
        slidingMenu.setRightView(this.getLayoutInflater().inflate(R.layout.right_frame, null));
        slidingMenu.setCenterView(this.getLayoutInflater().inflate(R.layout.center_frame, null));

        // Disable side swipe gestures on the menu itself
        slidingMenu.getSlidingView().setSideEnable(false);
        slidingMenu.setOnClickListener(new HomeMenuClickListener(this));

        initPush();

        // Start the home load task
        new HomeLoadTask(this).execute();

        checkUpdate();

        BaseActivity.handlePushIntent(this);

        // Setup gesture handling for splash swipe behavior
        initGestureDetector();

        // Cache screen metrics for animation calculations
        displayMetrics = this.getResources().getDisplayMetrics();

        // Attach touch listener to splash view
        splashView.setOnTouchListener(new HomeTouchListener(this));

        // Button in splashView to dismiss it manually
        hideSplashButton = (Button) this.findViewById(R.id.splashView_hide);
        hideSplashButton.setOnClickListener(new HomeClickListener(this)); // Close splash on tap
    }

    /**
     * Handles physical key events for back and menu buttons.
     * If the sliding menu is open and back is pressed, close it instead of exiting.
     * Menu key toggles the menu open/closed.
     *
     * @param keyCode The keycode of the pressed key (e.g., KEYCODE_BACK, KEYCODE_MENU)
     * @param event   The KeyEvent object containing details about the key action
     * @return true if back closed the menu, otherwise the superclass result
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the menu is open. Otherwise it falls through to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the menu is visible, close it and prevent exit
            if (slidingMenu.isOpen()) {
                slidingMenu.close(); // hide the menu
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Toggle the sliding menu visibility
            if (slidingMenu.isOpen()) {
                slidingMenu.close();       // close it if open
            } else {
                // The menu key still reaches super.onKeyDown after toggling.
                slidingMenu.openRight();       // open it if closed
            }
        }
        // Let the superclass handle the key as well
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses UMeng analytics session tracking.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Resumes UMeng analytics session tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
