package com.jalnorix.bbs.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.ui.ForumJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.AppTestBase;

/** Job F7: composing text with emoji and a photo, handed back to the caller. */
public class ComposeJobsTest extends AppTestBase {

    @Test
    public void f7ComposedTextEmojiAndPhotoAreReturned() throws Exception {
        ForumJobsTest.signIn(1001);
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        input.inputEdit.setText("看我的阵型");
        input.inputEdit.setSelection(input.inputEdit.length());
        input.findViewById(R.id.img_photo).performClick();
        View page = (View) input.viewPager.getAdapter().instantiateItem(input.viewPager, 0);
        GridView emoji = (GridView) page.findViewById(R.id.gridview);
        emoji.performItemClick(null, 1, 1);
        input.findViewById(R.id.btn_takePhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[] {1, 2, 3});
        }
        input.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        input.findViewById(R.id.btn_post).performClick();
        assertTrue(input.isFinishing());
        Intent result = shadowOf(input).getResultIntent();
        assertEquals("看我的阵型[表情002]", result.getStringExtra("content"));
        assertEquals(shot.getPath(), result.getStringArrayListExtra("images").get(0));
    }
}
