/*
 * Shows the first-run guide images in a pager and records, through a gesture callback, when the
 * user swipes past the last image. The pager, touch and page-change listeners receive the
 * activity, and currentPage is the state they share with onScroll.
 */
package com.jalnorix.coc.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.widget.MyViewPager;

public class GuideActivity extends Activity implements GestureDetector.OnGestureListener {

	Context context;

	MyViewPager viewPager;

	int currentPage;

	GestureDetector gestureDetector;

	public static final int[] GUIDE_IMAGES = new int[] { R.drawable.guide_01, R.drawable.guide_02,
			R.drawable.guide_03, R.drawable.guide_04 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		context = this;

		viewPager = (MyViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new GuidePagerAdapter(this));

		gestureDetector = new GestureDetector(this, this);

		viewPager.setOnTouchListener(new GuideTouchListener(this));

		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean result = false;
		// 容许偏移量 25px
		if (currentPage == GUIDE_IMAGES.length - 1 && distanceX > 25) {
			// Reached only on the last page (index 3 of four images) when a scroll moves more than
			// 25 px. Setting -1 stops later scroll events from matching again, and guide=false
			// makes MainActivity skip the guide on the next launch.
			currentPage = -1;

			PreferenceStore.getInstance(this).putBoolean("guide", false);

			result = true;
		}
		return result;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
