package com.jalnorix.coc.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ScrollView;

import com.valrerel.app.BaseActivity;

/**
 * 阵型攻略: nine layout tabs, each an image gallery (channels 31 to 39); a tapped image zooms. The
 * page also opens the selected tab's post and the outline and channel lists.
 */
public class PageZxglActivity extends BaseActivity {

	PageZxglActivity activity;

	Gallery gallery;

	GalleryAdapter galleryAdapter;

	ImageListModel galleryLoader;

	ScrollView scrollView;

	View thumbnail1;

	View titleIcon;

	Button prevButton;

	/**
	 * tabIds, iconIds and labelIds are parallel: index i of each describes the same tab.
	 */
	int[] tabIds = { R.id.bu_pageZxgl_tkjn, R.id.bu_pageZxgl_tkdz, R.id.bu_pageZxgl_lbjj,
			R.id.bu_pageZxgl_lbjd, R.id.bu_pageZxgl_qichu, R.id.bu_pageZxgl_ribin,
			R.id.bu_pageZxgl_bujiu, R.id.bu_pageZxgl_busi, R.id.bu_pageZxgl_outline };

	int[] iconIds = { R.drawable.zxgl_icon_tkjn, R.drawable.zxgl_icon_tkdz, R.drawable.zxgl_icon_lbjj,
			R.drawable.zxgl_icon_lbjd, R.drawable.zxgl_icon_qichu, R.drawable.zxgl_icon_ribin,
			R.drawable.zxgl_icon_bujiu, R.drawable.zxgl_icon_busi, R.drawable.zxgl_icon_outline };

	int[] labelIds = { R.string.zxgl_tkjn, R.string.zxgl_tkdz, R.string.zxgl_lbjj, R.string.zxgl_lbjd,
			R.string.zxgl_qichu, R.string.zxgl_ribin, R.string.zxgl_bujiu, R.string.zxgl_busi,
			R.string.zxgl_outline };

	int selectedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_zxgonglue);

		activity = this;

		findViewById(R.id.zxgl_img_back).setOnClickListener(new ZxglBackClickListener(this));

		scrollView = (ScrollView) findViewById(R.id.zxgl_scr);
		thumbnail1 = findViewById(R.id.bu_pageZxgl_tkjn);
		titleIcon = findViewById(R.id.zxgl_img_title);
		prevButton = (Button) findViewById(R.id.zxgl_title_text);

		ZxglScrollClickListener scrollListener = new ZxglScrollClickListener(this);
		findViewById(R.id.zxgl_arrow_top).setOnClickListener(scrollListener);
		findViewById(R.id.zxgl_arrow_bottom).setOnClickListener(scrollListener);

		gallery = (Gallery) findViewById(R.id.zxgl_gallary);
		gallery.setOnItemClickListener(new ZxglItemClickListener(this));
		ZxglGalleryClickListener galleryListener = new ZxglGalleryClickListener(this);
		findViewById(R.id.bu_pageZxgl_prev).setOnClickListener(galleryListener);
		findViewById(R.id.bu_pageZxgl_next).setOnClickListener(galleryListener);

		findViewById(R.id.zxgl_article).setOnClickListener(new ZxglArticleClickListener(this));
		findViewById(R.id.zxgl_outline_list).setOnClickListener(new ZxglOutlineClickListener(this));
		findViewById(R.id.zxgl_channel_list).setOnClickListener(new ZxglChannelClickListener(this));

		ZxglTabClickListener tabListener = new ZxglTabClickListener(this);
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(tabListener);
		}
		// The first tab's click builds its loader and adapter and loads its images.
		thumbnail1.performClick();
	}

	/**
	 * Loads the selected tab's images: the cache first, else the network.
	 */
	final void loadImages() {
		new ZxglLoadTask(this).execute();
	}

	/**
	 * Runs once the first images show: reloads them from the network in the background.
	 */
	final void loadGallery() {
		new ZxglReloadTask(this).execute();
	}

	public boolean hasData() {
		return galleryLoader.loadFromNetwork();
	}
}
