/*
 * Shows an article in a WebView and lets the user post a comment or open the comment list.
 * onCreate reads the intent, binds the buttons to one shared click listener, configures the
 * WebView and starts the load task. The listeners and callbacks are built in the constructor with
 * a reference to the activity and call back into its package-private methods such as sendComment,
 * openCommentList, loadArticle and requestArticle. articleId is the key shared by posting, the
 * comment list and the post request.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.NewArticleListInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.net.ImageDiskCache;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.demoneed.DemoCommentCount;
import com.jalnorix.coc.app.demoneed.DemoCommentListActivity;
import com.jalnorix.coc.app.demoneed.PostApi;
import com.jalnorix.coc.app.demoneed.ReplyService;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

public class DemoArticleActivity extends BaseActivity {

	Context context;

	ImageDiskCache cacheManager;

	RelativeLayout loadingLayout;

	TextView reloadText;

	WebView webView;

	String url, articleId;

	/** Video URL passed with the intent. */
	String videoUrl;

	NewArticleListInfo articleInfo;

	ShareInfoEntity shareInfo = new ShareInfoEntity();

	Button commentListButton;

	EditText commentInput;

	Button commentButton;

	private Button backButton;

	private Button sendButton;

	private ReplyService commentSender;

	ResultCallback<DemoCommentCount> articleCallback;

	private View.OnClickListener clickListener;

	/**
	 * Both helpers are created here, before onCreate, so clickListener is already set when
	 * bindViews attaches it to the buttons.
	 */
	public DemoArticleActivity() {
		clickListener = new DemoArticleClickListener(this);
		articleCallback = new ArticleCommentCountCallback(this);
	}

	/**
	 * The reply service is created on first use and reused after that; the loading dialog is shown
	 * before the request is sent, and the empty third argument is passed as is.
	 */
	final void sendComment(String content) {
		if (commentSender == null)
			commentSender = new ReplyService(getApplicationContext());

		LoadingDialogManager.showMessage(context, "评论中");
		commentSender.postReply(articleId, content, "", new ArticleReplyCallback(this));
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.buttonClose);
		commentListButton = (Button) findViewById(R.id.button_comment_list);
		sendButton = (Button) findViewById(R.id.buttonSend);

		backButton.setOnClickListener(clickListener);
		commentListButton.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);

		commentInput = (EditText) findViewById(R.id.commemt_text);
	}

	/** Spawns new screen for comments. */
	final void openCommentList() {
		// Without an article id nothing is started, and an error message is shown instead.
		if (StringUtils.isNotEmpty(articleId)) {
			Intent intent = new Intent(context, DemoCommentListActivity.class);
			intent.putExtra("Article_ID", articleId);
			startActivity(intent);
		}
		else {
			UrlRouter.showErrorMessage(context, "文章获取失败，无法查看评论。");
		}
	}

	/** Executes {@link ArticleLoadTask}. */
	final void loadArticle() {
		new ArticleLoadTask(this).execute();
	}

	/** Initializes {@link WebView} for displaying articles and setting up web client. */
	private void initWebView() {
		loadingLayout = (RelativeLayout) findViewById(R.id.web_load_layout);
		reloadText = (TextView) findViewById(R.id.loaded_text);
		reloadText.setOnClickListener(new ArticleRefreshClickListener(this));

		webView = (WebView) findViewById(R.id.webView);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setLoadWithOverviewMode(true);

		String font_size = AppConfig.getInstance().getString("font_size", "normal");
		final String[] fontSizesEntries = getResources().getStringArray(R.array.font_sizes);

		// The chosen size depends only on the stored font_size: the same branch is applied once
		// per array entry, so an empty array or a value outside the four names leaves the
		// WebView's default size.
		for (int i = 0; i < fontSizesEntries.length; i++) {
			if (font_size.equals("smaller"))
				settings.setTextSize(WebSettings.TextSize.SMALLER);
			else if (font_size.equals("normal"))
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			else if (font_size.equals("larger"))
				settings.setTextSize(WebSettings.TextSize.LARGER);
			else if (font_size.equals("largest"))
				settings.setTextSize(WebSettings.TextSize.LARGEST);
		}

		webView.setWebViewClient(new ArticleWebClient(this));
	}

	protected void requestArticle() {
		PostApi api = new PostApi(context);

		// With no article id no request is made, and articleCallback is never invoked.
		if (articleId != null)
			api.loadPost(articleId, articleCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);

		context = this;

		url = getIntent().getStringExtra("url");
		videoUrl = getIntent().getStringExtra("url_video");

		// Views are bound and the WebView is configured before loadArticle, so the fields they set
		// exist before the load task starts.
		bindViews();
		initWebView();
		loadArticle();
	}

	@Override
	protected void onDestroy() {
		// Replaces the page with a minimal HTML document before the activity is destroyed.
		webView.loadData("<a></a>", "text/html", "utf-8");
		super.onDestroy();
	}

}
