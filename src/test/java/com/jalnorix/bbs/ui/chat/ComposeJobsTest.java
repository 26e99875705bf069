/*
 * Runs the input screen signed in, types text, adds one emoji from the first page of the emoji
 * panel and picks one photo from the album. It then checks the result intent the screen finishes
 * with. The emoji is appended where the cursor stands as a bracketed code, and the picked photo's
 * path is returned in the images list.
 */
package com.jalnorix.bbs.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.ui.ForumJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import testsupport.AppTestBase;
import testsupport.CameraPhotos;

/** Job F7: composing text with emoji and a photo, handed back to the caller. */
public class ComposeJobsTest extends AppTestBase {

    @Test
    public void f7ComposedTextEmojiAndPhotoAreReturned() throws Exception {
        ForumJobsTest.signIn(1001);
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        input.inputEdit.setText("看我的阵型");
        // The cursor is put at the end, so the emoji is appended after the text.
        input.inputEdit.setSelection(input.inputEdit.length());
        input.findViewById(R.id.img_biao).performClick();
        // Idling 50 ms lets the panel become shown before isShown is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(input.viewPager.isShown());
        View page = (View) input.viewPager.getAdapter().instantiateItem(input.viewPager, 0);
        GridView emoji = (GridView) page.findViewById(R.id.gridview);
        // Position 1 on the first page adds the second emoji, which is written as [表情002].
        emoji.performItemClick(null, 1, 1);
        input.findViewById(R.id.img_photo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View album = input.findViewById(R.id.btn_PhotoAlbum);
        assertTrue(album.isShown());
        album.performClick();
        CameraPhotos.pick(input, 1);
        input.findViewById(R.id.btn_post).performClick();
        // Posting finishes the screen at once, without waiting on the network.
        assertTrue(input.isFinishing());
        Intent result = shadowOf(input).getResultIntent();
        assertEquals("看我的阵型[表情002]", result.getStringExtra("content"));
        // The path is the one that CameraPhotos.pick supplied.
        assertTrue(result.getStringArrayListExtra("images").get(0).endsWith("DCIM/Camera/b.png"));
    }
}
