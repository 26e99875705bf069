/*
 * Lets the user pick several photos from an album read from DataCache under "album". The grid
 * shows the album items through GalleryAdapter, and selections are reported to
 * GallerySelectionListener. Chosen entries are kept in selectedViews, an insertion-ordered map
 * from each entry to its thumbnail view in the wrapper strip. Tapping a strip thumbnail scrolls
 * the grid to that photo. onCompleteClick stores the chosen entries under "photos_return", the key
 * ForumPublishActivity reads, and returns RESULT_OK.
 */
package com.jalnorix.bbs.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.widget.HitChildLinearLayout;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.bbs.widget.OnChildClickListener;
import com.jalnorix.lib.common.DataCache;
import com.jalnorix.lib.common.DensityUtils;
import com.jalnorix.lib.widget.BadgeView;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements OnChildClickListener {
	public static final String tag = GalleryActivity.class.getSimpleName();
	int columnWidth;
	/**
	 * Read from the "limit" extra, with Globals.pageSize as the default.
	 */
	int limit;
	private GridView photoGrid;
	/**
	 * LinkedHashMap keeps selection order, and that order is what onCompleteClick returns.
	 */
	LinkedHashMap<MediaEntry, View> selectedViews;
	MyHeaderChildLayout headerLayout;
	HitChildLinearLayout wrapper;
	int thumbnailSize;
	BitmapFactory.Options thumbnailOptions;
	/**
	 * True only between onStart and onStop.
	 */
	boolean started2;
	List<MediaEntry> photos;
	BadgeView badgeView;
	HorizontalScrollView scrollView;

	View createItemView(MediaEntry mode) {
		// Inflated against wrapper for layout parameters but not attached; the caller decides
		// where it goes.
		ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.view_photo_select_item, wrapper, false);
		Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), mode.mediaId, MediaStore.Images.Thumbnails.MINI_KIND, thumbnailOptions);
		imageView.setImageBitmap(bitmap);
		return imageView;
	}

	private SelectionListener createPhotoCallback() {
		return new GallerySelectionListener(this);
	}

	@Override
	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onChildClick(View v) {
		// Finds the entry whose strip view is v and its index in photos; -1 means no match and no
		// scroll.
		int position = -1;
		if (selectedViews.containsValue(v)) {
			for (MediaEntry mode : selectedViews.keySet()) {
				View view = selectedViews.get(mode);
				if (view == v) {
					position = photos.indexOf(mode);
				}
			}
		}

		if (position != -1) {
			photoGrid.setSelection(position);
		}
	}

	public void onCompleteClick(View v) {
		DataCache.put("photos_return", new LinkedList<MediaEntry>(selectedViews.keySet()));
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gallery);

		selectedViews = new LinkedHashMap<MediaEntry, View>();

		Log.d(tag, "ColumnWidth:" + columnWidth);
		limit = getIntent().getIntExtra("limit", Globals.pageSize);

		thumbnailOptions = new BitmapFactory.Options();
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.photo_thumbnail_small);
		thumbnailOptions.outHeight = thumbnailOptions.outWidth = thumbnailSize;

		photoGrid = (GridView) findViewById(R.id.list);
		// Three columns share the screen width minus a 4dp margin; if that margin is 12px on a
		// 1080px screen, each column is (1080 - 12) / 3 = 356px.
		columnWidth = (getScreenWidth() - DensityUtils.dpToPx(this, 4)) / 3;
		photoGrid.setColumnWidth(columnWidth);

		// Expects DataCache to already hold an ItemGroup under "album"; its items are both the
		// grid data and the list used for scroll positions.
		ItemGroup group = (ItemGroup) DataCache.get("album");
		photos = group.items;
		photoGrid.setAdapter(new GalleryAdapter(this, this, createPhotoCallback(), group.items));
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);

		wrapper = (HitChildLinearLayout) findViewById(R.id.wrapper);
		wrapper.setOnChildClickListener(this);

		badgeView = (BadgeView) findViewById(R.id.badge);
		// Stays hidden until something shows it.
		badgeView.hide();

		headerLayout = (MyHeaderChildLayout) findViewById(R.id.topbar);
		headerLayout.setBtnBackOnClickListener(new GalleryCloseClickListener(this));
		headerLayout.setTitleText("选择照片");
	}

	@Override
	protected void onStart() {
		super.onStart();
		started2 = true;
	}

	@Override
	protected void onStop() {
		started2 = false;
		super.onStop();
	}

}
