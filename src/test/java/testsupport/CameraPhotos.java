/*
 * Serves two photo files to the app's pickers through MediaStore. install writes two small PNGs
 * into DCIM/Camera and registers this provider under MediaStore's authority, after which query
 * lists the written files for any MediaStore query. pick calls install, walks the album and
 * gallery screens that an activity started, and feeds their results back up that chain.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.ui.AlbumListActivity;
import com.jalnorix.bbs.ui.GalleryActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Two PNG files in DCIM/Camera, listed through MediaStore the way the photo pickers query it. */
public class CameraPhotos extends ContentProvider {

    /**
     * Shared by install and query through this static list; install clears it first, so a second
     * install does not list the files twice.
     */
    static final List<File> files = new ArrayList<>();

    /** Writes the pictures and lists them under MediaStore's authority, newest first. */
    static void install() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        files.clear();
        // Written as b.png, then a.png, and query gives row i the _ID files.size() - i, so b.png
        // gets 2 and a.png gets 1.
        for (String name : new String[] {"b.png", "a.png"}) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A blank 4x4 bitmap compressed at quality 100 gives each file valid PNG bytes.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(f);
        }
        // Registered for MediaStore.AUTHORITY, so queries on MediaStore content URIs reach query
        // below whatever the URI.
        Robolectric.setupContentProvider(CameraPhotos.class, MediaStore.AUTHORITY);
    }

    /**
     * Answers the album that the given activity opened: taps the camera folder, ticks the first
     * photos in the gallery, taps 完成 and hands the results back as the system would.
     */
    public static void pick(Activity from, int count) throws IOException {
        install();
        Intent albumIntent = shadowOf(from).getNextStartedActivity();
        AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class, albumIntent).setup().get();
        ListView folders = (ListView) album.findViewById(R.id.list);
        // Taps the first folder row, which starts the gallery for that folder.
        folders.performItemClick(null, 0, 0);
        Intent galleryIntent = shadowOf(album).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
        GridView photos = (GridView) gallery.findViewById(R.id.list);
        // Ticks the first count photos by building each cell's view and clicking its checkbox;
        // count must not exceed the 2 photos written.
        for (int i = 0; i < count; i++)
            photos.getAdapter().getView(i, null, photos).findViewById(R.id.checkbox).performClick();
        ((ViewGroup) gallery.findViewById(R.id.wrapper)).getChildAt(0).performClick();
        // Results go back innermost first: the gallery's result goes to the album, then the
        // album's result goes to the activity that opened it.
        shadowOf(album).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(from).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Ignores projection, selection, arguments and sort order and always returns the same two
        // columns, one row per written file.
        MatrixCursor c = new MatrixCursor(new String[] {BaseColumns._ID, MediaStore.Images.ImageColumns.DATA});
        for (int i = 0; i < files.size(); i++) c.addRow(new Object[] {files.size() - i, files.get(i).getPath()});
        return c;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up: the rows come from the static files list.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are not supported: insert gives null, and delete and update report no rows changed.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
