/*
 * Pull-to-refresh header whose inflated container starts at height 0 and grows through
 * setVisiableHeight; Gravity.BOTTOM keeps the content at the lower edge while it grows. setState
 * moves between normal 0, ready 1 and refreshing 2. It swaps the arrow for the progress bar while
 * refreshing, rotates the arrow up on entering ready, and rotates it back down when ready returns
 * to normal.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;

	/** 0: normal, 1: ready, 2: refreshing */
	private int state = 0;

	private Animation rotateUp;
	private Animation rotateDown;

	private final int rotateDuration = 180;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutParams lp = new LayoutParams(
				LayoutParams.FILL_PARENT, 0);

		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		arrowView = (ImageView) this.findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) this.findViewById(R.id.xlistview_header_hint_textview);

		progressBar = (ProgressBar) this.findViewById(R.id.xlistview_header_progressbar);

		// Type 1 is Animation.RELATIVE_TO_SELF, so the arrow turns about its own center.
		// setFillAfter keeps the final angle after the animation ends.
		rotateUp = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
		rotateUp.setDuration(rotateDuration);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
		rotateDown.setDuration(rotateDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * The container's laid-out height, which is 0 before layout or when collapsed.
	 */
	public int getVisiableHeight() {
		return container.getHeight();
	}

	public void setState(int s) {
		// Repeating the current state returns early, so animations do not restart.
		if (s == state)
			return;

		// Refreshing stops any arrow animation and hides the arrow behind the progress bar; every
		// other state shows the arrow again.
		if (s == 2) {
			arrowView.clearAnimation();
			arrowView.setVisibility(INVISIBLE);
			progressBar.setVisibility(VISIBLE);
		} else {
			arrowView.setVisibility(VISIBLE);
			progressBar.setVisibility(INVISIBLE);
		}
		switch (s) {
		case 0:
			// Going from ready to normal rotates the arrow back down, and going from refreshing to
			// normal only clears it.
			if (state == 1) {
				arrowView.startAnimation(rotateDown);
			}
			if (state == 2) {
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			// s differs from state after the early return, so this branch always runs when
			// entering ready.
			if (state != 1) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case 2:
			hintView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		state = s;
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped, for example -20 becomes 0, which hides the container.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
