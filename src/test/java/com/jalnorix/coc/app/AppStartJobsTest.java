package com.jalnorix.coc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnorix.lib.common.PreferenceStore;
import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.FamilyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.AppTestBase;

/** The app's start: S1 launch through the second splash (S3) to the home screen, S2 the first-run guide. */
public class AppStartJobsTest extends AppTestBase {

    /** Lets the splash animations run their course (5 s fade, then 0.5 s), as the launcher's user waits. */
    static Intent afterSplash(android.app.Activity splash, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void s1LaunchShowsHomeWithServerTitles() {
        // A returning user: the first run's guide (s2) has cleared its flag.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean("guide", false);
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity splash = launch.get();
        waitFor("the splash ad", () -> splash.topicSlider != null);
        // A tap on the ad opens its link; back from there, the splash goes on to the second splash.
        splash.splashImage.performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("url").contains("name=60822"));
        launch.pause().resume();
        Intent next = afterSplash(splash, 6);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The second splash loads the index configuration, then opens the home screen.
        HomeActivity config = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor("the configuration", () -> config.adInfo != null);
        // A tap on the shown ad opens its page.
        waitFor("the ad", () -> "loaded".equals(config.adImage.getTag(config.adImage.getId())));
        config.adImage.performClick();
        ArticleActivity2 ad = Robolectric.buildActivity(ArticleActivity2.class, shadowOf(config).getNextStartedActivity()).setup().get();
        WebView page = ad.findViewById(R.id.webview);
        waitFor("the ad's page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String text = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("新版本职业平衡解读：正文内容。"));
        next = afterSplash(config, 2);
        assertEquals(PageHomeActivity.class.getName(), next.getComponent().getClassName());

        PageHomeActivity home = Robolectric.buildActivity(PageHomeActivity.class, next).setup().get();
        TextView ticker = home.findViewById(R.id.home_txt_news);
        waitFor("the ticker's first article", () -> "部落战争新版本上线".equals(ticker.getText().toString())
                && home.handler.hasCallbacks(home.slideRunnable));
        waitFor("the banner", () -> home.sliders.size() == 2);
        assertEquals("九本阵型配置以及打钱攻略", home.sliders.get(0).Title);
        // The ticker shows the channel's 3 articles, 6 s each, then the first again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertEquals("部落战争新版本上线", ticker.getText().toString());

        // The ticker opens its article; the sections' buttons open their screens.
        ticker.performClick();
        assertEquals("http://www.portal.example/api/coc/post/?id=60822",
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.home_strategy).performClick();
        assertEquals("com.jalnorix.coc.app.strategy.GameStrategyActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_setting).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(PageSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings' family sites come from the configuration that the second splash loaded.
        PageSettingActivity setting = Robolectric.buildActivity(PageSettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.setting_family).performClick();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("卡牌攻略助手", ((TextView) family.findViewById(R.id.family_item_title)).getText().toString());
    }

    @Test
    public void s2FirstLaunchShowsGuideWhoseLastPageLeadsToMainActivity() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guideIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.viewPager.setCurrentItem(GuideActivity.GUIDE_IMAGES.length - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.enter_button).performClick();
        Intent again = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The guide is not shown again: the launcher's splash goes on to the second splash.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        assertEquals(HomeActivity.class.getName(), afterSplash(second, 6).getComponent().getClassName());
    }
}
