/*
 * Shows one forum post. A separately inflated header holds the title, counts, author, vote buttons
 * and the post body in a WebView, and it sits above a pull-up list of replies. onCreate reads the
 * "id" extra, builds the views, then requests the article through ArticleApi and the comments
 * through CommentListRequest. showArticle fills the header and builds the HTML page. Voting,
 * reporting, author taps, reply popups and paging go to listener and callback classes that hold
 * this activity. Results from the comment editor (1052) and the reply screen (1053) update the
 * list and replyCount, which both back paths return as "commentCount".
 */
package com.jalnorix.bbs.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;
import com.jalnorix.bbs.db.entity.User;
import com.jalnorix.bbs.http.api.ArticleApi;
import com.jalnorix.bbs.http.api.PostAgreeRequest;
import com.jalnorix.bbs.http.api.PostReportRequest;
import com.jalnorix.bbs.http.request.CommentListRequest;
import com.jalnorix.bbs.http.response.ArticleInfoResponse;
import com.jalnorix.bbs.http.response.CommentResponse;
import com.jalnorix.bbs.ui.adapter.CommentAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class ForumInfoActivity2 extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the last article returned synchronously by loadArticle. onClick checks it for null
     * before sharing or voting.
     */
    ArticleInfoResponse articleInfo;
    /**
     * Counts reloads after a null article. showArticle stops retrying once it reaches 4.
     */
    private int retryCount;
    ImageView agreeImage;
    ImageView gagImage;
    TextView agreeView;
    TextView gagView;

    /**
     * Created lazily by setAgreeState or setGagState and shared by both.
     */
    PostAgreeRequest voteRequest;

    /**
     * 文章id
     */
    String articleId;
    String articleTitle;

    // 上面的头部
    private LinearLayout headView;


    /**
     * Lives inside headView, not the activity layout, so it scrolls with the list header.
     */
    private WebView webView;
    /**
     * 当前帖子的回复总数
     */
    private int replyCount;

    // 文章标题
    private TextView titleView;

    //  查看次数
    private TextView viewCountView;
    // 回复次数
    private TextView replyCountView;


    private ImageView userHeadImage;
    // 用户昵称
    private TextView authorNameView;
    // 时间
    private TextView timeView;

    private LinearLayout bottomLayout;
    private TextView inputView;

    private ArticleApi articleLoader;
    CommentListRequest commentLoader;

    PullToRefreshListView listView;

    int page = 0;
    int pageSize = 20;


    /**
     * The same list object is given to replyAdapter, so appending here and calling
     * notifyDataSetChanged updates the rows.
     */
    List<Replay> replies;
    CommentAdapter replyAdapter;

    /**
     * The two request codes separate a new top-level comment from a reply to an existing comment
     * in onActivityResult.
     */
    private final int requestCodeComment = 1052;
    private final int requestCodeReply = 1053;

    /**
     * 操作
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_info2);

        articleId = getIntent().getStringExtra("id");

        // 初始化控件
        initViews();

        // =========================加载数据====================================
        LoadingDialogManager.showCancelable(context, true);
        loadArticle();

        commentLoader = new CommentListRequest(this);
        commentLoader.loadComments(articleId, new CommentListCallback(this));
    }

    /**
     * 显示评论操作弹窗
     * @param view 弹窗对齐的控件
     */
    void showCommentPopup(View view, final Replay replay, final ReplyComment reply) {
        // The popup content is inflated anew on every call. The report and reply rows get
        // listeners bound to the tapped replay (and, for replying, the sub-reply).
        View contentView = View.inflate(context, R.layout.pop_comment_view, null);
        contentView.findViewById(R.id.layout_report).setOnClickListener(new ReplayClickListener(this, replay));
        contentView.findViewById(R.id.layout_replay).setOnClickListener(new CommentReplyClickListener(this, replay, reply));

        // It is created non-focusable and made focusable before showAtLocation. A focus change
        // made after showing would not apply until the popup is updated.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setFocusable(true);
        int[] location = new int[2];
        view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        // With Gravity.RIGHT | Gravity.TOP, the x offset counts in from the right edge, and y is
        // the anchor's window top plus topMargin. Example: anchor at y=600 and topMargin=4 put the
        // popup top at 604.
        int rightMargin = UrlRouter.dpToPx(context, 40);
        int topMargin = UrlRouter.dpToPx(context, 2);
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, rightMargin, location[1] + topMargin);

        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration(200);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translate.setDuration(100);
        // false lets the 200 ms fade from half to full opacity and the 100 ms slide in from one
        // width to the right keep their own interpolators while running together.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alpha);
        set.addAnimation(translate);
        contentView.startAnimation(set);

    }

    /**
     * The reply extra "replay" is set only when a sub-comment is the target. Without it,
     * ReplayActivity answers the comment itself. The result returns under requestCodeReply.
     */
    final void openReply(Replay comment, ReplyComment author) {
        Intent i = new Intent(this, ReplayActivity.class);
        i.putExtra("comment", comment);
        if (author != null) {
            i.putExtra("replay", author);
        }
        startActivityForResult(i, requestCodeReply);
    }


    /**
     * Row index that a returned reply is attached to in onActivityResult.
     */
    int selectedPosition;

    /**
     * 显示文章内同
     * @param info 帖子信息
     */
    void showArticle(ArticleInfoResponse info) {
        if (info == null) {
            // While retryCount is 0 to 3, loadArticle runs again and the count grows, giving at
            // most four retries. On the next null an alert is shown and the screen closes.
            if (retryCount < 4) {
                // 重试4次读取
                loadArticle();
                retryCount++;
            } else {
                UrlRouter.showAlert(context, "该帖子已经被管理员删除！");
                finish();
            }
            return;
        }

        // 显示底部入口
        bottomLayout.setVisibility(View.VISIBLE);
        // Removing the click listener means openCommentEditor cannot be reached from the input box
        // of a post that is closed to replies.
        if (!info.CanReply) {
            inputView.setText("此贴不能回复！");
            inputView.setOnClickListener(null);
        }

        // ===========数据绑定============
        titleView.setText(info.Title);
        viewCountView.setText("" + info.ViewCount);
        replyCountView.setText("" + info.ReplyCount);
        // This is kept as a field because onActivityResult increments it and both back paths
        // return it.
        replyCount = info.ReplyCount;

        ImageLoader.getInstance().displayImage(info.MainPost.Author.Avatar, userHeadImage);
        authorNameView.setText(info.MainPost.Author.Nickname);
        // The "T" between the date and time parts is replaced by two spaces.
        timeView.setText(info.CreateTime.replace("T", "  "));
        agreeView.setText("" + info.MainPost.VoteGoodCount);
        gagView.setText("" + info.MainPost.VoteBadCount);
        // Shows the user's own votes and arms both buttons, so the first tap votes.
        setAgreeState(info.MainPost.VoteGoodCount, info.MainPost.Id, info.MainPost.UserVoteGood, agreeImage, new VoteResultCallback(this));
        setGagState(info.MainPost.VoteBadCount, info.MainPost.Id, info.MainPost.UserVoteBad, gagImage, new VoteResultCallback(this));

        // Tapping the avatar hands the whole response to AuthorClickListener.
        userHeadImage.setOnClickListener(new AuthorClickListener(this, info));

        // The page links the bundled app.css asset and opens a body with the htmlbody class before
        // the post HTML.
        String articleBody = "<html><head><link href=\"file:///android_asset/app.css\" rel=\"stylesheet\"></head><body class='htmlbody'>" + articleInfo.MainPost.Body;

        // 图片插入
        String appendImages = "";
        // Only images the body does not already reference are appended, each HTML-escaped.
        // Example: Images [a.jpg, b.jpg] with a body mentioning a.jpg appends only <img
        // src='b.jpg'/>.
        for (String img : articleInfo.MainPost.Images) {
            if (!articleInfo.MainPost.Body.contains(img)) {
                appendImages += "<img src='" + TextUtils.htmlEncode(img) + "'/>";
            }
        }
        articleBody += appendImages;

        articleBody += "<script>        var _hmt = _hmt || [];        (function () {            var hm = document.createElement(\"script\");            hm.src = \"//hm.baidu.com/hm.js?YOUR_BAIDU_TONGJI_ID\";            var s = document.getElementsByTagName(\"script\")[0];            s.parentNode.insertBefore(hm, s);        })();    </script>    <div style=\"display: none;\">        <script src=\"http://s11.cnzz.com/stat.php?id=YOUR_CNZZ_SITE_ID&web_id=YOUR_CNZZ_SITE_ID\" type=\"text/javascript\"></script>    </div>";
        articleBody += "</body></html>";
        // White backgrounds in the posted HTML, both rgb (255, 255, 255) and background:white, are
        // recoloured to the light grey #eff3f4. The replaceAll pattern contains no regex
        // metacharacters.
        articleBody = articleBody.replace("(255, 255, 255)", "(239, 243, 244)");
        articleBody = articleBody.replaceAll("background:white", "background:#eff3f4");
        // ===========数据绑定============

        webView.loadDataWithBaseURL("http://forum.example/thread-" + articleId, articleBody, "text/html", "utf-8", null);
        // The base URL built from articleId lets relative links and images in the body resolve.
        // The WebView is shown only once content is loaded.
        webView.setVisibility(View.VISIBLE);
    }


    /**
     * 打开评论编辑页
     */
    void openCommentEditor(String id) {
        // articleTitle is assigned only when loadArticle gets an article back directly. Until
        // then, taps on the input do nothing.
        if (StringUtils.isEmpty(articleTitle) || StringUtils.isEmpty(articleId)) {
            return;
        }

        Intent i = new Intent(this, ForumCommentActivity.class);

        Bundle b = new Bundle();
        b.putString("title", articleTitle);
        // Integer.valueOf throws for a non-numeric id. ForumCommentActivity reads this value with
        // getInt("bbsid"), so it must be an int.
        b.putInt("bbsid", Integer.valueOf(articleId));
        i.putExtras(b);

        startActivityForResult(i, requestCodeComment);
    }

    /**
     * 加载帖子
     */
    private void loadArticle() {
        // The loader is created once and reused by each retry from showArticle.
        if (articleLoader == null) {
            articleLoader = new ArticleApi(context);
        }

        // getArticle can return a result at once as well as taking a callback. Only a non-null
        // immediate result is shown here.
        articleInfo = articleLoader.getArticle(articleId, new ArticleInfoCallback(this));
        if (articleInfo != null) {
            articleTitle = articleInfo.Title;
            showArticle(articleInfo);
        }
    }


    // 初始化控件
    private void initViews() {

        // 初始化头部
        headView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.forum_info_head, null);

        // Header widgets are looked up in headView because it is inflated on its own and attached
        // as the list header only at the end of initViews.
        titleView = (TextView) headView.findViewById(R.id.tv_titlename);
        viewCountView = (TextView) headView.findViewById(R.id.tv_viewCount);
        replyCountView = (TextView) headView.findViewById(R.id.tv_msgCount);
        authorNameView = (TextView) headView.findViewById(R.id.tv_auto_name);
        timeView = (TextView) headView.findViewById(R.id.tv_time);
        webView = (WebView) headView.findViewById(R.id.webview);
        agreeView = (TextView) headView.findViewById(R.id.tv_agree);
        gagView = (TextView) headView.findViewById(R.id.tv_gag);

        agreeImage = (ImageView) headView.findViewById(R.id.img_agree);
        gagImage = (ImageView) headView.findViewById(R.id.img_gag);

        userHeadImage = (ImageView) headView.findViewById(R.id.img_user_head);


        // DOM storage and JavaScript are enabled for scripts in the post HTML. SINGLE_COLUMN fits
        // the content to the screen width, and the user agent comes from Globals.
        WebSettings wSet = webView.getSettings();
        // 开启本地DOM存储
        wSet.setDomStorageEnabled(true);
        wSet.setJavaScriptEnabled(true);
        wSet.setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setUserAgentString(Globals.userAgent);

        webView.setWebViewClient(new ArticleWebViewClient(this));
        webView.setDownloadListener(new ForumDownloadListener(this));

        //点击回复控件
        headView.findViewById(R.id.tv_replay).setOnClickListener(new ReloadClickListener(this));

        // Until setAgreeState or setGagState installs their own listeners, taps on the vote images
        // go to onClick.
        agreeImage.setOnClickListener(this);
        gagImage.setOnClickListener(this);

        // ============底部评论框==========
        bottomLayout = (LinearLayout) findViewById(R.id.rlayout_bottom);
        inputView = (TextView) findViewById(R.id.et_input);

        // showArticle removes this listener when the post cannot be replied to.
        inputView.setOnClickListener(this);

        // 返回键
        findViewById(R.id.home_head_back).setOnClickListener(this);
        findViewById(R.id.home_share).setOnClickListener(this);

        replies = new ArrayList();

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // Only pulling up from the end triggers CommentRefreshListener, so paging is by loading
        // more rather than refreshing from the top.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 只允许上拉加载
        // A cache colour hint of 0 (transparent) keeps the list background from flashing while
        // scrolling.
        listView.getRefreshableView().setCacheColorHint(0);

        // The header is added before any adapter is set; on older Android versions ListView
        // rejects a header added after setAdapter.
        listView.getRefreshableView().addHeaderView(headView);

        listView.setOnRefreshListener(new CommentRefreshListener(this));

    }

    /**
     * The parameters are a count, a post id, whether the user already voted, the button view and a
     * callback. Each call swaps in a new AgreeClickListener that carries the current voted flag,
     * so the next tap acts on the latest state.
     */
    public void setAgreeState(int aggree, String postId, boolean is, View view, VoteCallback callback) {
        if (voteRequest == null) {
            voteRequest = new PostAgreeRequest(context);
        }

        view.setBackgroundResource(is ? Integer.valueOf(R.drawable.icon_is_agree) : Integer.valueOf(R.drawable.icon_agree));
        // Reply rows come through here too; only the header's own button writes the header count.
        if (view == agreeImage) agreeView.setText("" + aggree);


        view.setOnClickListener(new AgreeClickListener(this, is, postId, callback));

    }

    public void setGagState(int gag, String postId, boolean is, View view, VoteCallback callback) {
        if (voteRequest == null) {
            voteRequest = new PostAgreeRequest(context);
        }

        // This mirrors setAgreeState for down votes, using the down icons, DownVoteClickListener
        // and gagView.
        view.setBackgroundResource(is ? Integer.valueOf(R.drawable.icon_is_down) : Integer.valueOf(R.drawable.icon_down));
        if (view == gagImage) gagView.setText("" + gag);

        view.setOnClickListener(new DownVoteClickListener(this, is, postId, callback));

    }

    /**
     * 举报指定帖子
     * @param postId 帖子id
     */
    public void loadComments(String postId) {
        // Sends a report for postId through PostReportRequest with the application context.
        // ReportCallback receives the outcome.
        new PostReportRequest(getApplicationContext()).reportPost(postId, new ReportCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeComment) {
                // 跳到回复页面回来
                CommentResponse comment = (CommentResponse) data.getSerializableExtra("result");

                // 加入最新评论
                Replay temp = new Replay();

                // The new comment is rebuilt as a Replay from the returned CommentResponse.
                // UserVoteGood starts false because the user has not voted on their own new
                // comment.
                temp.Author = new User();
                temp.Author.Avatar = comment.Result.Author.Avatar;
                temp.Author.Nickname = comment.Result.Author.Nickname;

                temp.LastUpdateTimeStamp = comment.Result.LastUpdateTimeStamp;
                temp.FloorName = comment.Result.FloorName;
                temp.Floor = comment.Result.Floor;
                temp.Body = comment.Result.Body;
                temp.VoteGoodCount = comment.Result.VoteGoodCount;
                temp.Id = comment.Result.Id;
                temp.UserVoteGood = false;
                temp.Attachments = comment.Result.Attachments;
                temp.Images = comment.Result.Images;
                temp.LastUpdateTime = comment.Result.LastUpdateTime;

                // 回复数+1
                replyCount += 1;
                // Example: a count of 12 becomes 13 and is shown in the header at once.
                replyCountView.setText("" + replyCount);
                replies.add(temp);

                // The adapter is created here when no comment list has set one yet, so even the
                // first comment on an empty post gets a list.
                if (replyAdapter == null) {
                    replyAdapter = new CommentAdapter(this, replies, articleId, new CommentItemClickListener(this));

                    listView.setAdapter(replyAdapter);
                }

                replyAdapter.setReplies(replies, false);
                replyAdapter.notifyDataSetChanged();

                // Selects position replies.size() to scroll toward the end, where the new reply
                // was appended.
                listView.getRefreshableView().setSelection(replies.size());


            } else if (requestCode == requestCodeReply) {
                ReplyComment reply = null;
                // data can be null even with RESULT_OK, so the extra is read only when an intent
                // came back.
                if (data != null) {
                    reply = (ReplyComment) data.getSerializableExtra("result");
                }

                // 显示回复回复的内容
                if (reply != null) {
                    UrlRouter.logDebug("更新回复评论的条数=====");
                    // The sub-comment goes under the row at selectedPosition.
                    replyAdapter.addSubComment(selectedPosition, reply);
                    replyAdapter.notifyDataSetChanged();
                } else {
                    UrlRouter.logDebug("comment为空=====");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open comment popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_head_back) {
            Intent i = new Intent();
            // The header back button returns the updated reply count so the caller can refresh its
            // own count.
            i.putExtra("commentCount", replyCount);

            setResult(RESULT_OK, i);
            finish();
        } else if (id == R.id.home_share) {
            // Sharing does nothing until an article with ShareInfo has been loaded.
            if (articleInfo != null && articleInfo.ShareInfo != null) {
                ShareHelper.share(this, articleInfo.ShareInfo);
            }
        } else if (id == R.id.et_input) {
            openCommentEditor(articleId);
        } else if (id == R.id.img_agree) {
            if (articleInfo != null) {
                // This only works once an article is loaded. It refreshes the icon and count and
                // installs the vote listener, which then handles further taps on this image.
                this.setAgreeState(articleInfo.MainPost.VoteGoodCount,
                        articleInfo.MainPost.Id, articleInfo.MainPost.UserVoteGood, agreeImage, new VoteResultCallback(this));
            }

        } else if (id == R.id.img_gag) {
            if (articleInfo != null) {
                this.setGagState(articleInfo.MainPost.VoteBadCount,
                        articleInfo.MainPost.Id, articleInfo.MainPost.UserVoteBad, gagImage, new VoteResultCallback(this));
            }
        }

    }


    @Override
    protected void onDestroy() {
        webView.loadUrl("");
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same commentCount result as the header back button, then still
        // forwards the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UrlRouter.logDebug("返回 onKeyDown");
            Intent i = new Intent();
            i.putExtra("commentCount", replyCount);

            setResult(RESULT_OK, i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
