package com.jalnorix.coc.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import testsupport.AppTestBase;

/**
 * The app's start, as the README's start command runs it (not a test: surefire's default run leaves
 * it out): the launcher MainActivity under Robolectric, followed through the first run's guide and
 * the splashes to the home screen, and what that screen shows printed.
 */
public class AppStart extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // A first run passes the guide (its last page's button), then each splash, to the home screen.
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (!(screen instanceof PageHomeActivity)) {
            if (screen instanceof GuideActivity) {
                ((GuideActivity) screen).viewPager.setCurrentItem(GuideActivity.GUIDE_IMAGES.length - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.enter_button).performClick();
            }
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
                next = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println(screen.getClass().getSimpleName() + " -> " + (next == null ? "nothing" : next.getComponent().getClassName()));
            if (next == null) return;
            screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
        Activity home = screen;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("home screen " + home.getClass().getSimpleName() + " shows:");
        print(home.getWindow().getDecorView(), "  ");
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }
}
