/*
 * Robolectric tests that start PlayerActivity with an intent carrying a JSON VideoEpisode and its
 * site id, then drive it through clicks, touches, key events, lifecycle steps and broadcasts.
 * Because resolving, playback and danmaku loading finish asynchronously, each step polls with
 * waitFor before asserting. The tests read the activity's fields, the stub server's Store and
 * Robolectric shadows to check quality switching, drawing and posting danmaku, the refusal and
 * fallback paths, and back-key handling. The shows helper decides whether a danmaku was displayed
 * by scanning the frame layout's TextView children.
 */
package com.talnelin.heartstoneyp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jalnorix.bbs.common.Globals;
import com.talnelin.heartstoneyp.bean.VideoEpisode;
import com.talnelin.heartstoneyp.util.JsonUtil;
import com.valrerel.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Store;
import testsupport.AppTestBase;

/** Jobs V1 (play a video) and V2 (danmaku), started with the extras of the coc video lists. */
public class PlayerJobsTest extends AppTestBase {

    /** The intent of gamevideo/VideoItemHolder.play for a video with a site id. */
    private static PlayerActivity start(String videoSiteId) {
        // setup drives the activity through creation up to visible, so its views and fields can be
        // read as soon as this returns.
        return build(videoSiteId).setup().get();
    }

    /**
     * The same intent is used for every test; only the site id changes, and an empty one is what
     * makes the video unresolvable in the fallback test.
     */
    private static ActivityController<PlayerActivity> build(String videoSiteId) {
        // The episode is serialized with JsonUtil into the "videoEpisode" extra, while "acId"
        // repeats the site id that danmaku and segment URLs are keyed by.
        VideoEpisode episode = new VideoEpisode();
        episode.setId("7001");
        episode.setSource_id(videoSiteId);
        episode.setSite("youku");
        episode.setName("野人海进攻演示");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("acId", videoSiteId)
                .putExtra("videoEpisode", JsonUtil.toJson(episode))
                .putExtra("islive", true);
        return Robolectric.buildActivity(PlayerActivity.class, intent);
    }

    @Test
    public void v1_playVideo_resolvesSegmentsPlaysAndSwitchesQuality() {
        PlayerActivity player = start("XNjc4OTAx");
        TextView duration = player.findViewById(R.id.text_Video_Duration);
        // Both the activity's own flag and the video view must report playing, because either one
        // can become true before the other.
        waitFor("playback", () -> player.playStarted && player.videoView.isPlaying());
        // Two segments of 60 s and 30 s from the native parser, in three qualities.
        assertEquals("00:01:30", duration.getText().toString());
        // The list order sets the indexes: LD at 0 is what plays first, which is why the first
        // clip URL holds /LD/, and HD is index 1 below.
        assertEquals("[LD, HD, SD]", player.qualityList.toString());
        assertTrue(player.getCurrentClips()[0].getUrl().contains("/XNjc4OTAx/LD/"));

        // The window manager takes the brightness; a swipe up on the right third raises the volume.
        player.findViewById(R.id.button_Video_Brightness).performClick();
        // The brightness is read back from the window attributes held by the view root, through
        // reflection, rather than from the activity.
        WindowManager.LayoutParams window = ReflectionHelpers.getField(player.getWindow().getDecorView().getViewRootImpl(), "mWindowAttributes");
        assertEquals(1.0f, window.screenBrightness, 0f);
        long t = SystemClock.uptimeMillis();
        // 90 % of the screen width lies inside the right third, where a vertical swipe changes the
        // volume and not the brightness.
        float x = player.screenWidthPx * 0.9f;
        // The finger goes from y 300 through 250 to 200, a 100 px upward drag; the expected 13 %
        // follows from that travel and the activity's volume scale.
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 250, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, 200, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 200, 0));
        assertEquals("13%", player.volumePercentText.getText().toString());

        // Turning danmaku off hides the overlay and swaps in the "on" button, which the next click
        // uses to bring the overlay back.
        player.findViewById(R.id.button_Danmaku_Off).performClick();
        assertEquals(View.GONE, player.danmakuView.getVisibility());
        assertEquals(View.VISIBLE, player.danmakuOnButton.getVisibility());
        player.findViewById(R.id.button_Danmaku_On).performClick();
        assertEquals(View.VISIBLE, player.danmakuView.getVisibility());

        // The quality button opens a popup whose list must hold one row per entry of qualityList,
        // three here.
        player.findViewById(R.id.button_Video__Moshi).performClick();
        ListView qualities = player.popupWindow.getContentView().findViewById(R.id.listview_moshi);
        assertEquals(3, qualities.getAdapter().getCount());
        // Position 1 is HD in the [LD, HD, SD] order, so playback restarts with currentIndex 1 and
        // HD clip URLs.
        qualities.performItemClick(null, 1, 1);
        waitFor("HD playback", () -> player.videoView.isPlaying());
        assertEquals(1, player.currentIndex);
        assertTrue(player.getCurrentClips()[0].getUrl().contains("/XNjc4OTAx/HD/"));
    }

    @Test
    public void v2_danmaku_loadOntoOverlayAndPostOne() {
        PlayerActivity player = start("XNjc4OTAx");
        // Robolectric's surface gives no canvas: this one keeps the texts that the overlay paints.
        Set<String> painted = ConcurrentHashMap.newKeySet();
        // The set is concurrent so that texts added by whatever thread calls lockCanvas can be
        // read by the polling test thread.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                painted.add(text);
            }
        };
        // The private holder field is swapped for a proxy: lockCanvas returns the recording canvas
        // and every other call goes to the original holder. The swap happens before the wait so
        // the overlay paints onto it.
        SurfaceHolder surface = ReflectionHelpers.getField(player.danmakuView, "holder");
        ReflectionHelpers.setField(player.danmakuView, "holder", Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : m.invoke(surface, a)));
        // Three danmaku must be loaded, playback started and the overlay's private enabled flag
        // set before posting, so the post is not racing the initial load.
        waitFor("danmaku and the live push joined", () -> player.danmakuView.getCount() == 3 && player.playStarted
                && (boolean) ReflectionHelpers.getField(player.danmakuView, "enabled"));

        player.findViewById(R.id.button_Danmaku_Post).performClick();
        ((EditText) player.findViewById(R.id.postView_Input)).setText("这个阵型好用");
        player.findViewById(R.id.postView_Action).performClick();
        waitFor("the posted danmaku on screen", () -> shows(player, "这个阵型好用"));
        // The live push brings it back onto the overlay as well.
        waitFor("the live push", () -> player.danmakuView.getCount() == 4);
        // Both an already loaded text and the new one must reach drawText, showing the overlay
        // paints old and new entries.
        waitFor("both painted on the overlay", () -> painted.containsAll(Arrays.asList("前排围观", "这个阵型好用")));
        // The stub server keeps danmaku in an array under the video's site id; the loop checks
        // that the posted text was stored there.
        boolean stored = false;
        for (JsonElement m : Store.obj("player_danmaku").getAsJsonArray("XNjc4OTAx"))
            stored |= m.getAsJsonObject().get("content").getAsString().equals("这个阵型好用");
        assertTrue(stored);
    }

    @Test
    public void unresolvableVideo_fallsBackToServerParserThenOpensTheArticle() {
        // With an empty site id no segments resolve; the player retries, gives up and finishes
        // after starting the home activity.
        PlayerActivity player = start("");
        waitFor("the article page", player::isFinishing);
        // Two retries are made before the player gives up.
        assertEquals(2, player.retryCount);
        Intent article = shadowOf(player).getNextStartedActivity();
        assertEquals(Globals.homeActivityClass.getName(), article.getComponent().getClassName());
    }

    @Test
    public void postRefusedByServer_showsTheReason() {
        PlayerActivity player = start("XNjc4OTAx");
        waitFor("danmaku", () -> player.playStarted);
        // Clearing the static id makes the post go out without a video, so the server refuses it
        // and the activity shows the reason in a toast.
        PlayerActivity.currentAcId = null;
        player.findViewById(R.id.button_Danmaku_Post).performClick();
        ((EditText) player.findViewById(R.id.postView_Input)).setText("没有视频的弹幕");
        player.findViewById(R.id.postView_Action).performClick();
        waitFor("the refusal", () -> "弹幕发送失败！错误原因为：视频不存在".equals(
                String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // A refused post must not be slid across the screen.
        assertTrue(!shows(player, "没有视频的弹幕"));
    }

    @Test
    public void backWithThePostPanelOpen_closesOnlyThePanel_thenLeavesThePlayer() {
        PlayerActivity player = start("XNjc4OTAx");
        waitFor("playback", () -> player.playStarted);
        player.findViewById(R.id.button_Danmaku_Post).performClick();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first back press only hides the post panel; the activity keeps running.
        assertTrue(!player.postViewHelper.isShowing() && !player.isFinishing());
        // A second back leaves the player, and its speed ticker stops.
        Thread ticker = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof TickThread && ((TickThread) t).activity == player).findFirst().get();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("the ticker to stop", () -> player.isFinishing() && !ticker.isAlive());
    }

    @Test
    public void aPlayerLeftAndReturnedTo_showsAPostedDanmakuOnce() {
        ActivityController<PlayerActivity> controller = build("XNjc4OTAx").setup();
        PlayerActivity player = controller.get();
        waitFor("playback", () -> player.playStarted);
        // The full lifecycle round trip re-runs the start and resume callbacks, where a receiver
        // could be registered a second time.
        controller.pause().stop().restart().start().resume();
        int before = player.frameLayout.getChildCount();
        // One broadcast must add exactly one child; two children would show the "danmupostok"
        // receiver running twice after the return.
        player.sendBroadcast(new Intent("danmupostok").putExtra("content", "回来了"));
        waitFor("the danmaku", () -> shows(player, "回来了"));
        assertEquals(before + 1, player.frameLayout.getChildCount());
    }

    /** Whether the danmaku slid across the screen (showDanmaku adds it to the frame layout). */
    private static boolean shows(PlayerActivity player, String text) {
        // Only TextView children count, and the first one whose text matches ends the scan.
        for (int i = 0; i < player.frameLayout.getChildCount(); i++)
            if (player.frameLayout.getChildAt(i) instanceof TextView
                    && text.equals(((TextView) player.frameLayout.getChildAt(i)).getText().toString())) return true;
        return false;
    }
}
