/*
 * Hosts the always-marquee text view. When GlobalState has a current channel, it posts
 * MarqueeTickRunnable on its MarqueeHandler. Setup runs once, after the layout's children are
 * inflated.
 */
package com.jalnorix.bb.app;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.net.PagedLoader;

public class bb_MarqueeTextViewLayout extends BaseLinearLayout {

	bb_AlwaysMarqueeTextView marqueeText;
	PagedLoader categoryInfo;
	ArticleInfo article;
	int scrollOffset;
	Handler handler;
	Runnable scrollRunnable;
	Context context;
	private boolean initialized;

	public bb_MarqueeTextViewLayout(Context context) {
		super(context);
		this.scrollOffset = 0;
		this.handler = new MarqueeHandler(this);
		this.scrollRunnable = new MarqueeTickRunnable(this);
		this.context = context;
	}

	public bb_MarqueeTextViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scrollOffset = 0;
		this.handler = new MarqueeHandler(this);
		this.scrollRunnable = new MarqueeTickRunnable(this);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The initialized flag limits setup to a single run even if inflation finishes again.
		if (!this.initialized) {
			initView();
		}
	}

	/**
	 * Must run after inflation, because the marquee view is looked up among this layout's
	 * children.
	 */
	private void initView() {
		this.marqueeText = (bb_AlwaysMarqueeTextView) findViewById(R.id.marquee_text_view);
		this.marqueeText.setOnClickListener(new MarqueeClickListener(this));
		startMarquee();
		this.initialized = true;
	}

	/**
	 * Reloads categoryInfo from GlobalState.currentChannel on each call. When there is no current
	 * channel, nothing is posted.
	 */
	public void startMarquee() {
		categoryInfo = GlobalState.currentChannel;
		if (categoryInfo != null) {
			this.handler.post(this.scrollRunnable);
		}
	}

}
