/*
 * Extends the plain article screen with sliding title and bottom bars and the article actions.
 * ArticleActivity2.onCreate calls this overriding initViews, which wires each button to a
 * controller or listener object that calls back into this activity and replaces the page's WebView
 * client. Every touch passes through the gesture detector first. toggleBars slides each bar to
 * match barsVisible. Sharing goes through ShareEditerActivity and comes back in onActivityResult.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import com.jalnorix.lib.share.ShareHelper;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.navigation.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The article page with its bars: the title bar (back, title, font menu) and, when the
 * "isShowLikeFavorite" extra allows it, the bottom bar (comments, favourite, like, font, share).
 * A tap on the page toggles the bars, a drag hides them.
 */
public class ArticleActivity extends ArticleActivity2 {
	/**
	 * Marks the share editor's result so onActivityResult can tell it from other results.
	 */
	static final int REQUEST_SHARE = 1;
	WebView contentView;
	View titleBar;
	View bottomBar;
	View loadingView;
	View favoriteButton;
	View likeButton;
	FavoriteInfo favoriteInfo = new FavoriteInfo();
	boolean favorited;
	boolean liked;
	boolean fromChannel;
	boolean bottomBarEnabled;
	boolean readMarked;
	boolean barsVisible = true;
	boolean titleShown = true;
	float downX;
	float downY;
	int flingDirection;
	GestureDetector gestureDetector;

	@Override
	void initViews() {
		// ArticleActivity2.onCreate finds webView, progressView and titleView before calling
		// initViews, so these aliases are already set here.
		contentView = webView;
		loadingView = progressView;
		titleBar = findViewById(R.id.layout_titlebar);
		bottomBar = findViewById(R.id.rl_bottom);
		favoriteButton = findViewById(R.id.buttonCollect);
		likeButton = findViewById(R.id.buttonLike);
		// Defaults to true: the bottom bar shows unless the caller passes false.
		bottomBarEnabled = getIntent().getBooleanExtra("isShowLikeFavorite", true);
		// Opened from a channel list, which leaves its loader in MainApp.dataCache.
		fromChannel = MainApp.getInstance().dataCache != null;
		favoriteButton.setOnClickListener(new FavoriteController(this));
		likeButton.setOnClickListener(new LikeController(this));
		findViewById(R.id.buttonHome).setOnClickListener(new FinishListener());
		findViewById(R.id.buttonComment).setOnClickListener(new CommentListener());
		findViewById(R.id.buttonFont).setOnClickListener(new ArticleListShareListener(this));
		findViewById(R.id.buttonShare).setOnClickListener(new ArticleShareListener(this));
		findViewById(R.id.headview_share).setOnClickListener(new ArticleActionListener(this));
		titleView.setOnClickListener(new ArticleToggleListener(this));
		contentView.setOnTouchListener(new ArticleTouchListener(this));
		// This override does not call super.initViews, so ArticleActivity2's PageClient is never
		// set and this client handles page loads instead.
		contentView.setWebViewClient(new ArticleWebViewClient(this));
		// dispatchTouchEvent reads gestureDetector, so it must be built here, during onCreate,
		// before any touch arrives.
		gestureDetector = new GestureDetector(this, new ArticleGestureListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event first, but its result is ignored, so gestures never stop
		// normal dispatch to the WebView and buttons.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Offsets are fractions of the bar's own height: -1 puts the title bar one height above its
	 * place, 1 puts the bottom bar one height below, and 0 is the laid-out place. A shown bar is
	 * made visible before the 300 ms slide starts; hiding leaves visibility to the listener.
	 */
	private void slide(View bar, boolean show, float fromY, float toY, Animation.AnimationListener listener) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(300L);
		animation.setAnimationListener(listener);
		if (show)
			bar.setVisibility(View.VISIBLE);
		bar.startAnimation(animation);
	}

	void showTitleBar() {
		// The flag changes when the slide starts, not when it ends, so a second toggle within 300
		// ms already sees the new state.
		titleShown = true;
		slide(titleBar, true, -1f, 0f, new ArticleTitleShowListener(this));
	}

	void hideTitleBar() {
		titleShown = false;
		slide(titleBar, false, 0f, -1f, new ArticleTitleHideListener(this));
	}

	/** Shows or hides both bars as barsVisible says. */
	void toggleBars() {
		// The title bar moves only when its state differs from barsVisible. For example,
		// barsVisible false with titleShown true hides it, while both true leaves it alone. The
		// bottom bar has no such check and slides on every call.
		if (barsVisible != titleShown) {
			if (barsVisible)
				showTitleBar();
			else
				hideTitleBar();
		}
		// With the bottom bar turned off by the extra, only the title bar moves.
		if (!bottomBarEnabled)
			return;
		if (barsVisible)
			slide(bottomBar, true, 1f, 0f, new ArticleBarShowListener(this));
		else
			slide(bottomBar, false, 0f, 1f, new ArticleBarHideListener(this));
	}

	/** The font size menu for the article's page. */
	void showFontMenu(ArticleInfo article) {
		List<WebView> views = new ArrayList<WebView>();
		// The dialog takes a list of views; only this page's WebView is in it.
		views.add(contentView);
		LinkRouter.showFontSizeDialogForViews(this, views);
	}

	/** Lets the user edit the article's share text and picture, then shares them. */
	void shareArticle(ArticleInfo article) {
		Intent intent = new Intent(this, ShareEditerActivity.class);
		// The editor gets the article's share text and picture, and it returns the edited values
		// under the same extra names.
		intent.putExtra("share_content", article.weibotext);
		intent.putExtra("share_image", article.weiboimg);
		startActivityForResult(intent, REQUEST_SHARE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the share editor shares. The title and visiturl come from the
		// article, and only the text and picture come from the editor.
		if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
			ShareInfoEntity info = new ShareInfoEntity();
			info.Title = article.title;
			info.Text = data.getStringExtra("share_content");
			info.Image = data.getStringExtra("share_image");
			info.Url = article.visiturl;
			ShareHelper.share(this, info);
		}
	}

	class CommentListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// context and article are the fields inherited from ArticleActivity2.
			LinkRouter.openCommentActivity(context, article);
		}
	}
}
