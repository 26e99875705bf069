package com.jalnorix.coc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.AppTestBase;

/** The app's start: S1 launch to the home screen, S2 the first-run guide, S3 the second splash. */
public class AppStartJobsTest extends AppTestBase {

    /** Lets the splash animations run their course (5 s fade, then 0.5 s), as the launcher's user waits. */
    static Intent afterSplash(android.app.Activity splash, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void s1LaunchShowsHomeWithServerTitles() {
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity splash = launch.get();
        waitFor("the splash ad", () -> splash.topicSlider != null);
        // A tap on the ad opens its link; back from there, the splash goes on to the home screen.
        splash.splashImage.performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("url").contains("name=60822"));
        launch.pause().resume();
        Intent next = afterSplash(splash, 6);
        assertEquals(PageHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        PageHomeActivity home = Robolectric.buildActivity(PageHomeActivity.class, next).setup().get();
        TextView ticker = home.findViewById(R.id.home_txt_news);
        waitFor("the ticker's first article", () -> "部落战争新版本上线".equals(ticker.getText().toString()));
        waitFor("the banner", () -> home.sliders.size() == 2);
        assertEquals("九本阵型配置以及打钱攻略", home.sliders.get(0).Title);

        // The ticker opens its article; the sections' buttons open their screens.
        ticker.performClick();
        assertEquals("http://www.portal.example/api/coc/post/?id=60822",
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.home_strategy).performClick();
        assertEquals("com.jalnorix.coc.app.strategy.GameStrategyActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_setting).performClick();
        assertEquals(PageSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void s2GuideLastPageLeadsToMainActivity() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.viewPager.setCurrentItem(GuideActivity.GUIDE_IMAGES.length - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.enter_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void s3SecondSplashShowsServerAdThenHome() {
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the splash ad", () -> splash.adInfo != null);
        assertEquals("http://www.portal.example/api/coc/post/?id=60822", splash.adInfo.url);
        Intent next = afterSplash(splash, 2);
        assertEquals(PageHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
