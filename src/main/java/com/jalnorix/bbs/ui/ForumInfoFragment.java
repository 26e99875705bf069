/*
 * Shows one forum's page: a header with resident and post counts, icon and title, tabs for post
 * types and sub-forums, a check-in or residence button, and a pull-to-refresh article list topped
 * by a rotating header of flagged articles. onCreateView reads arguments, binds views, starts the
 * first article load through forumRequest and the forum-info load, and registers the login
 * receiver. Results come back through ForumInfoListCallback and ForumInfoCallback, which write
 * straight into this fragment's package-visible fields, so those fields are shared state. page
 * drives paging: at 0 the next result replaces the list, and above 0 it is appended. Timed
 * rotation reposts itself only while rotateHandler exists, which is from onResume to onPause.
 */
package com.jalnorix.bbs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.http.api.ArticleSortRequest;
import com.jalnorix.bbs.http.api.ForumArticleRequest;
import com.jalnorix.bbs.http.api.ForumInfoRequest;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.ui.adapter.ArticleListAdapter;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.common.MessageReceiver;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.OnLoadMoreListener;
import com.jalnorix.lib.widget.OnRefreshListener;
import com.jalnorix.lib.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumInfoFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ViewSwitcher.ViewFactory, OnLoadMoreListener, OnRefreshListener {


    /**
     * Request code for the article screen opened in onItemClick; onActivityResult compares against
     * it to recognise that screen's result.
     */
    private final int requestCode = 10203;
    Context context;
    /**
     * Paging cursor shared with ForumInfoListCallback. At 0 the next result replaces the list.
     * After a non-empty first page it becomes 1, and it grows by one for each non-empty page that
     * is appended.
     */
    int page = 0;
    /**
     * Articles currently shown. showArticles replaces this list and ForumInfoListCallback appends
     * to it, and both then hand it to articleAdapter.
     */
    List<Article> articles = new ArrayList<>();
    ForumArticleRequest forumRequest;
    PullToRefreshListView listView;
    ArticleListAdapter articleAdapter;
    TextView residentCountView,// 入住数
            postCountView;     // 帖子数
    ImageView iconView;// 游戏图标
    MyHeaderLayout headerLayout;
    /**
     * more : 更多论坛按钮
     * clock : 卡提入驻
     */
    Button moreButton, clockButton;
    HorizontalScrollView postTypesScroll, subForumsScroll;
    /**
     * currentForumId is the forum the list and info are loaded for: childForumId when one is
     * given, else forumId. The header radio tabs switch it.
     */
    String forumId, childForumId, currentForumId;
    LinearLayout listHeadView;
    TextSwitcher rotateSwitcher;
    Handler rotateHandler;
    /**
     * Articles flagged IsRotate, rebuilt by updateRotateArticles; when this list is empty the
     * rotating header is removed and no rotation is scheduled.
     */
    List<Article> rotateArticles = new ArrayList<>();
    boolean fromHome, fromUser = false, showHead = true, showBack = true, rotateRunning = false;
    /**
     * 显示子论坛或者帖子类别的视图
     */
    private LinearLayout postTypesLayout, subForumsLayout;
    private String forumTitle, childForumTitle;
    private Button publishButton;
    /**
     * Post type requested at start; buildPostTypeTabs highlights the tab with this Id and records
     * its name as currentTypeName.
     */
    int typeId;
    /**
     * Index, not counting header views, of the last opened article; onActivityResult uses it to
     * update that article's counts.
     */
    private int clickedIndex;
    private View rootView;
    private String currentTypeName;
    // 帖子类别名称 -> 该类别已加载的帖子
    private HashMap<String, List<Article>> articlesByType = new HashMap<String, List<Article>>();
    ResultCallback<ForumInfoListResponse> forumListCallback = new ForumInfoListCallback(this);
    ForumInfoResponse forumInfo;
    /**
     * Set true when the header tabs switch forums, and cleared by updateRotateArticles when it
     * starts rotation.
     */
    boolean reloading = false;


    private ArticleSortRequest clockRequest;
    private MessageReceiver loginReceiver;
    BroadcastReceiver extraReceiver;

    /**
     * Each run wraps rotateIndex, signals rotateMessenger and reposts itself while rotateHandler
     * is set.
     */
    Runnable rotateRunnable = new RotateRunnable(this);

    ArticleTickerHandler rotateMessenger = new ArticleTickerHandler(this);

    public ForumInfoFragment() {
    }

    /**
     * 获取Activity传递进来的参数
     */
    private void readIntentArgs() {
        // Defaults when extras are absent: typeId 0, from-user and from-home false, header and
        // back button shown. onCreateView may then overwrite all of these from fragment arguments.
        Intent it = getActivity().getIntent();
        forumId = it.getStringExtra("id");
        childForumId = it.getStringExtra("child_id");
        typeId = it.getIntExtra("typeId", 0);
        forumTitle = it.getStringExtra("title");
        childForumTitle = it.getStringExtra("child_title");
        fromUser = it.getBooleanExtra("isFromUser", false);
        showHead = it.getBooleanExtra("isShowHead", true);
        showBack = it.getBooleanExtra("isShowBack", true);
        fromHome = it.getBooleanExtra("isFromHome", false);
    }


    /**
     * Index into rotateArticles used by the ticker; RotateRunnable wraps it to 0 when it is at or
     * past the list size, e.g. index 3 with three articles becomes 0.
     */
    int rotateIndex = 0;

    /**
     * Starts the forum-info request for currentForumId, and ForumInfoCallback fills the header
     * when the result arrives. If load also returns a non-null response, the same fill is done
     * here at once. The method needs bindViews to have run, because it writes to the header views.
     */
    final void loadForumInfo() {
        forumInfo = new ForumInfoRequest(context).load(currentForumId, new ForumInfoCallback(this));
        if (forumInfo != null) {
            // 设置入住人数和帖子数目
            residentCountView.setText("" + forumInfo.ResidentCount);
            postCountView.setText("" + forumInfo.PostCount);
            // 设置顶部标题和游戏图标
            headerLayout.setTitleText(forumInfo.Name);

            // Unlike ForumInfoCallback, which draws a rounded icon with a default image, this path
            // does a plain image load.
            ImageLoader.getInstance().displayImage(forumInfo.Icon, iconView);

            //绘制帖子类别按钮
            this.buildPostTypeTabs();
            //绘制子论坛标签
            if (forumInfo.SubForums == null || forumInfo.SubForums.size() == 0) {
                if (fromHome) {
                    moreButton.setVisibility(View.INVISIBLE);
                }

            } else {
                buildSubForumTabs(forumInfo.SubForums);
            }
            if (forumInfo != null && forumInfo.UserStatus != null) {
                updateClockButton(forumInfo.UserStatus.CanCheckin, forumInfo.UserStatus.CanReside, forumInfo.UserStatus.ForumLevel);
            } else {
                updateClockButton(true, false, "0");
            }
            updatePublishButton();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
// 界面控制
///////////////////////////////////////////////////////////////////////////

    final void updatePublishButton() {
        // When not signed in the button always shows; otherwise it needs at least one postable
        // type, which assumes TypesCanPost is non-null whenever UserStatus is.
        if (!Globals.isSignedIn) {
            publishButton.setVisibility(View.VISIBLE);
        } else {
            if (forumInfo != null && forumInfo.UserStatus != null && forumInfo.UserStatus.TypesCanPost.size() > 0) {
                publishButton.setVisibility(View.VISIBLE);
            } else {
                publishButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the view placed above the list. It is a TextSwitcher whose children come from
     * makeView, which slide in from the right and out to the left, and which opens the tagged
     * article on click. bindViews adds it to the list straight after.
     */
    private void initRotateHeader() {
        listHeadView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.forum_list_head, null);
        rotateSwitcher = (TextSwitcher) listHeadView.findViewById(R.id.textSwitcher);
        rotateSwitcher.setFactory(this);
        rotateSwitcher.setOnClickListener(new RotateClickListener(this));
        Animation rIn = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
        Animation lOut = AnimationUtils.loadAnimation(context, R.anim.pop_left_out);

        rotateSwitcher.setInAnimation(rIn);
        rotateSwitcher.setOutAnimation(lOut);
    }

    /**
     * Removes pending ticks and nulls rotateHandler; a RotateRunnable that is already running then
     * finds no handler and does not repost.
     */
    private void stopRotate() {
        if (rotateHandler != null) {
            rotateRunning = false;
            rotateHandler.removeCallbacks(rotateRunnable);
            rotateHandler = null;
        }
    }

    /**
     * Reuses or creates the handler and schedules the first tick after 2000 ms, but only when
     * there are rotating articles; with none, the handler exists but nothing is posted.
     */
    private void startRotate() {
        if (rotateHandler == null)
            rotateHandler = new Handler();

        if (rotateArticles.size() > 0) {
            rotateRunning = true;
            rotateHandler.postDelayed(rotateRunnable, 2000);
        }
    }

    /**
     * Registered once per view creation and unregistered in onDestroy().
     */
    private void registerLoginReceiver() {
        // Listens for the app's login, logout and registration broadcasts, which are handled
        // through a BroadcastCallback bound to this fragment.
        loginReceiver = new MessageReceiver(new BroadcastCallback(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorix.bbs.action.LoginSuccess");
        filter.addAction("com.jalnorix.bbs.action.LoginOutSuccess");
        filter.addAction("com.jalnorix.bbs.action.RegisterSuccess");

        context.registerReceiver(loginReceiver, filter);
    }


    /**
     * 绑定事件
     */
    private void bindListeners() {
        // The back listener is attached only when showBack is set, and the clock and more buttons
        // share one ToolbarClickListener.
        listView.setOnItemClickListener(this);
        if (showBack) {
            headerLayout.setBtnBackOnClickListener(backClickListener);
        }
        publishButton.setOnClickListener(publishClickListener);
        clockButton.setOnClickListener(clockMoreClickListener);
        moreButton.setOnClickListener(clockMoreClickListener);
    }


    private void setupListView() {
        // Starts from the articles forumRequest already holds, so the list and rotating header are
        // set up before any network result arrives. Must run after bindViews, which creates the
        // list view and header.
        articles = forumRequest.getArticles();
        articleAdapter = new ArticleListAdapter(context, articles);
        updateRotateArticles(articles);
        headerLayout.setTitleText(forumTitle);
        if (fromUser) {
            headerLayout.hideUser();
            headerLayout.hideSearch();
        }
        listView.setAdapter(articleAdapter);
    }

    private EmptyDataLayout emptyLayout;

    private void bindViews(View view) {
        subForumsScroll = (HorizontalScrollView) view.findViewById(R.id.hScrollView_SubForums);
        residentCountView = (TextView) view.findViewById(R.id.tv_settled_count);
        postCountView = (TextView) view.findViewById(R.id.tv_invitation_count);
        headerLayout = (MyHeaderLayout) view.findViewById(R.id.myheader);
        emptyLayout = (EmptyDataLayout) view.findViewById(R.id.layout_empty);
        headerLayout.setVisibility(showHead ? View.VISIBLE : View.GONE);

        publishButton = (Button) view.findViewById(R.id.btn_foruminfo_publish);
        iconView = (ImageView) view.findViewById(R.id.img_game_icon);
        moreButton = (Button) view.findViewById(R.id.btn_more);
        clockButton = (Button) view.findViewById(R.id.btn_clock);
        reputationView = (TextView) view.findViewById(R.id.tv_shengwang);
        postTypesScroll = (HorizontalScrollView) view.findViewById(R.id.hScrollView);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        // A cache colour hint of 0 is transparent, so the list background shows through while
        // scrolling.
        listView.getRefreshableView().setCacheColorHint(0);
        // Mode BOTH allows pulling from both the top and the bottom; both gestures report to
        // PullRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        initRotateHeader();
        // The rotating header is added here, before setupListView sets the adapter.
        listView.getRefreshableView().addHeaderView(listHeadView);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        // A non-empty child id opens on the child forum and shows two radio tabs, parent title on
        // the left and child title on the right, which match ForumHeaderCheckListener's two
        // branches.
        if (childForumId != null && !StringUtils.isEmpty(childForumId) && childForumId.length() > 0) {
            currentForumId = childForumId;
            headerLayout.showRadioTabs(forumTitle, childForumTitle);
            headerLayout.setOnHeaderCheckListener(new ForumHeaderCheckListener(this));
        } else {
            currentForumId = forumId;
        }
        // First article load; page is still 0, so its result replaces the list.
        forumRequest.load(currentForumId, typeId, forumListCallback);
    }

    /**
     * For a null or empty list, shows the empty-data layout and leaves articles and page
     * untouched. Otherwise it shows the list, adopts the given list and sets page to 1, so the
     * next load-more requests page 1. Callers must still hand articles to the adapter.
     */
    void showArticles(List<Article> list) {
        if (list == null || list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setMessage("暂无数据");
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            page = 1;
            articles = list;
            updateRotateArticles(articles);
        }
    }

    /**
     * Called from both info paths and after a check-in. It changes only backgrounds and
     * visibility, and it never makes the clock button visible again once hidden.
     */
    void updateClockButton(boolean canCheckin, boolean canReside, String forumLevel) {
        if (Globals.isSignedIn) {
            // When signed in residence wins over check-in; when neither is possible the button is
            // hidden and the reputation level shows, e.g. "声望：3".
            if (canReside) {
                clockButton.setBackgroundResource(R.drawable.in_selected);
            } else if (canCheckin) {
                clockButton.setBackgroundResource(R.drawable.clock_selected);
            } else {
                clockButton.setVisibility(View.GONE);
                reputationView.setVisibility(View.VISIBLE);
                reputationView.setText("声望：" + forumLevel);
            }
        } else {
            // When not signed in canCheckin and canReside are not consulted.
            clockButton.setBackgroundResource(R.drawable.in_selected);
        }
    }


    /**
     * Sends currentForumId and keyword through a lazily created ArticleSortRequest.
     * ClockJoinCallback handles the result and dismisses the loading dialog shown here.
     */
    void loadByKeyword(String keyword) {
        LoadingDialogManager.showCancelable(context, true);
        if (clockRequest == null)
            clockRequest = new ArticleSortRequest(context);
        clockRequest.load(currentForumId, keyword, new ClockJoinCallback(this));

    }


    private TextView reputationView;

    /**
     * Does nothing for a null or empty list, so the previous rotation stays. Otherwise it caches
     * the list under currentTypeName and rebuilds rotateArticles from the articles field, which
     * both callers set to this list first. It walks backwards, so the last flagged article comes
     * first.
     */
    private void updateRotateArticles(List<Article> list) {
        if (list == null || list.size() == 0)
            return;
        rotateArticles.clear();
        articlesByType.put(currentTypeName, list);
        for (int i = articles.size() - 1; i >= 0; i--) {
            Article a = articles.get(i);
            if (a.IsRotate)
                rotateArticles.add(a);
        }
        if (rotateArticles.size() == 0) {
            // With nothing to rotate, the header is taken out of the list.
            listView.getRefreshableView().removeHeaderView(listHeadView);
        } else if (rotateArticles.size() > 0 && listView.getRefreshableView().getHeaderViewsCount() == 1) {
            try {
                listView.getRefreshableView().addHeaderView(listHeadView);
            } catch (Exception e) {
                UrlRouter.logDebug("错误" + e.getMessage());
            }
        }
        // Starts the ticker by calling the runnable directly. It signals rotateMessenger at once,
        // but it reposts itself only if rotateHandler exists, which is only after onResume.
        if (rotateArticles.size() > 0 && !rotateRunning) {
            rotateRunning = true;
            rotateRunnable.run();
            reloading = false;
            UrlRouter.logDebug("获取数据第一次执行-----");
        }
    }


    /**
     * Rebuilds the sub-forum strip from scratch on each call and makes the more button visible.
     * The strip starts with a fixed tab tagged 1000 that opens home, followed by one tab per
     * forum, tagged with its Id and handled by ForumLinkClickListener. All forum tabs share one
     * LayoutParams of 65 dp width and full height with 5 dp side margins, while the first tab
     * keeps default params.
     */
    void buildSubForumTabs(List<Forum> slist) {
        moreButton.setVisibility(View.VISIBLE);
        subForumsLayout = new LinearLayout(context);
        subForumsLayout.setGravity(Gravity.CENTER_VERTICAL);
        subForumsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UrlRouter.dpToPx(context, 65), LinearLayout.LayoutParams.MATCH_PARENT);
        subForumsLayout.removeAllViews();

        TextView textAll = new TextView(context);
        textAll.setText("广场");
        textAll.setTag(1000);
        textAll.setGravity(Gravity.CENTER);
        textAll.setPadding(UrlRouter.dpToPx(context, 10), 0, UrlRouter.dpToPx(context, 10), 0);
        textAll.setBackgroundResource(R.color.black);
        textAll.setTextColor(context.getResources().getColor(R.color.white));
        textAll.setOnClickListener(new AllForumsClickListener(this));
        subForumsLayout.addView(textAll);

        for (Forum f : slist) {
            TextView text = new TextView(context);
            text.setText(f.Name);
            text.setTag(f.Id);
            text.setOnClickListener(new ForumLinkClickListener(this));
            params.setMargins(UrlRouter.dpToPx(context, 5), 0, UrlRouter.dpToPx(context, 5), 0);
            text.setLayoutParams(params);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundResource(R.color.black);
            text.setTextColor(getResources().getColor(R.color.white));
            subForumsLayout.addView(text);

        }
        // A HorizontalScrollView holds only one child, so the earlier strip is removed before the
        // new one is added.
        subForumsScroll.removeAllViews();
        subForumsScroll.addView(subForumsLayout);
    }

    /**
     * 创建帖子类别Table
     */
    void buildPostTypeTabs() {
        // 绘制帖子分类按钮
        postTypesLayout = new LinearLayout(context);
        postTypesLayout.setGravity(Gravity.CENTER_VERTICAL);
        postTypesLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UrlRouter.dpToPx(context, 27));
        postTypesLayout.removeAllViews();
        // Requires forumInfo to be non-null; with no post types, the previous tabs stay in the
        // scroll view.
        if (forumInfo.PostTypes != null) {
            for (PostType t : forumInfo.PostTypes) {


                TextView text = new TextView(context);
                text.setText(t.Name);
                text.setTag(t.Id);
                // Tab clicks go to this fragment's onClick, which parses the tag back into a type
                // id.
                text.setOnClickListener(ForumInfoFragment.this);
                text.setPadding(UrlRouter.dpToPx(context, 10), 0, UrlRouter.dpToPx(context, 10), 0);
                text.setGravity(Gravity.CENTER);
                params.setMargins(UrlRouter.dpToPx(context, 5), 0, UrlRouter.dpToPx(context, 5), 0);
                text.setLayoutParams(params);
                // The tab matching typeId is highlighted, and its name becomes currentTypeName,
                // the key that updateRotateArticles caches under.
                if (t.Id == typeId) {
                    currentTypeName = t.Name;
                    // getResources needs the fragment to be attached, so colours are applied only
                    // when isAdded; a build while detached leaves the tab with default styling.
                    if (isAdded()) {
                        text.setBackgroundResource(R.drawable.btn_pink_bg_3);
                        text.setTextColor(getResources().getColor(R.color.pink_color));
                    }
                } else {
                    if (isAdded()) {
                        text.setBackgroundResource(R.drawable.btn_gray_bg_3);
                        text.setTextColor(getResources().getColor(R.color.gray));
                    }
                }
                postTypesLayout.addView(text);
            }

            postTypesScroll.removeAllViews();
            postTypesScroll.addView(postTypesLayout);
        }
    }


    /**
     * Loads a small HTML page into a WebView with JavaScript enabled; its script inserts a remote
     * script tag, and another remote script is included in a hidden div. The base URL embeds
     * forumId.
     */
    public void loadStatsPage() {
        WebView webView = (WebView) rootView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("http://android.bbs.example/forum-" + forumId, "<!DOCTYPE html>" +
                "<html lang=\"en\" xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head>" +
                "    <meta charset=\"utf-8\" />" +
                "    <title></title>" +
                "</head>" +
                "<body>" +
                "    <script>" +
                "        var _hmt = _hmt || [];" +
                "        (function () {" +
                "            var hm = document.createElement(\"script\");" +
                "            hm.src = \"//hm.baidu.com/hm.js?YOUR_BAIDU_TONGJI_ID\";" +
                "            var s = document.getElementsByTagName(\"script\")[0];" +
                "            s.parentNode.insertBefore(hm, s);" +
                "        })();" +
                "    </script>" +
                "    <div style=\"display: none;\">" +
                "        <script src=\"http://s11.cnzz.com/stat.php?id=YOUR_CNZZ_SITE_ID&web_id=YOUR_CNZZ_SITE_ID\" type=\"text/javascript\"></script>" +
                "    </div>" +
                "</body>" +
                "</html>", "text/html", "utf-8", null);
        // The WebView is set to GONE, so it only runs the page's scripts and is not shown.
        webView.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forum_info, null);
        context = getActivity();
        readIntentArgs();
        // Fragment arguments, when present, override the intent extras. Every key is reread, so a
        // string missing from the bundle becomes null even if the intent supplied it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            forumId = bundle.getString("id");
            childForumId = bundle.getString("child_id");
            typeId = bundle.getInt("typeId", 0);
            forumTitle = bundle.getString("title");
            childForumTitle = bundle.getString("child_title");
            fromUser = bundle.getBoolean("isFromUser", false);
            showHead = bundle.getBoolean("isShowHead", true);
            showBack = bundle.getBoolean("isShowBack", true);
            fromHome = bundle.getBoolean("isFromHome", false);
            UrlRouter.logDebug("isShowHead --- " + showHead);
        }
        // Must exist before bindViews, which issues the first article load through it.
        forumRequest = new ForumArticleRequest(context, forumId, typeId);
        bindViews(rootView);
        bindListeners();
        setupListView();
        // Both ForumInfoCallback and ForumInfoListCallback dismiss this dialog when they finish.
        LoadingDialogManager.showCancelable(context, true);
        loadForumInfo();
        registerLoginReceiver();
        loadStatsPage();
        return rootView;
    }

    private View.OnClickListener publishClickListener = new PublishClickListener(this);


    private View.OnClickListener backClickListener = new CloseClickListener(this);

    private View.OnClickListener clockMoreClickListener = new ToolbarClickListener(this);


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After returning from an article opened by onItemClick, counts one more view and takes
        // the reply count from the commentCount extra, keeping the old count when the extra is
        // missing. For example, clickedIndex 2 with five articles updates the third article.
        if (requestCode == this.requestCode) {
            if (articles.size() > 0 && articles.size() > clickedIndex) {
                articles.get(clickedIndex).ViewCount++;
                if (data != null) {
                    articles.get(clickedIndex).ReplyCount = data.getIntExtra("commentCount", articles.get(clickedIndex).ReplyCount);
                }
                articleAdapter.setArticles(articles);
                articleAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onLoadMore(PullToRefreshView view) {
        // Requests the page number held in page, e.g. 1 after the first page was shown;
        // ForumInfoListCallback appends the result and advances page.
        forumRequest.loadPage(page, forumListCallback);
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Resetting page to 0 makes the callback replace the list rather than append to it.
        page = 0;
        forumRequest.loadPage(page, forumListCallback);
    }


    ///////////////////////////////////////////////////////////////////////////
// 生命周期
///////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Rotation follows visibility: it is started here and stopped in onPause.
        startRotate();
    }

    @Override
    public void onPause() {
        stopRotate();
        super.onPause();
    }

    @Override
    public View makeView() {
        // Factory for the TextSwitcher's children, each inflated from layout_text; the cast
        // requires that layout's root to be a TextView.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.layout_text, null);
    }

    /**
     * Handles post-type tab taps. page returns to 0, every tab is reset to grey and the tapped one
     * turns pink, and its text becomes currentTypeName. A type loaded before is redisplayed from
     * articlesByType after forumRequest.loadLocal. Any other type starts a network load for the
     * tab's Id behind a loading dialog.
     */
    @Override
    public void onClick(View view) {
        page = 0;
        for (int i = 0; i < postTypesLayout.getChildCount(); i++) {
            postTypesLayout.getChildAt(i).setBackgroundResource(R.drawable.btn_gray_bg_3);
            ((TextView) postTypesLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.gray));
        }
        view.setBackgroundResource(R.drawable.btn_pink_bg_3);
        TextView textView = (TextView) view;
        textView.setTextColor(getResources().getColor(R.color.pink_color));
        currentTypeName = textView.getText().toString();
        if (articlesByType.containsKey(currentTypeName)) {
            forumRequest.loadLocal(currentForumId, Integer.parseInt(view.getTag().toString()));
            // showArticles replaces articles with the cached list, so the adapter is then pointed
            // at it.
            showArticles(articlesByType.get(currentTypeName));
            articleAdapter.setArticles(articles);
            articleAdapter.notifyDataSetChanged();
        } else {
            LoadingDialogManager.showCancelable(context, true);
            forumRequest.load(currentForumId, Integer.parseInt(view.getTag().toString()), forumListCallback);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so they are shifted: with two headers, position 3
        // becomes article 1. Taps on headers or past the end are ignored.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        if (articleAdapter == null || articleAdapter.getArticles().size() == 0)
            return;
        if (index < 0 || index > articleAdapter.getArticles().size() - 1)
            return;
        clickedIndex = index;
        Intent it = new Intent(context, ForumInfoActivity2.class);
        it.putExtra("id", articleAdapter.getArticles().get(clickedIndex).Id);
        // Started for a result so that onActivityResult can update this article's counts.
        startActivityForResult(it, requestCode);
    }

    @Override
    public void onDestroy() {
        // extraReceiver is unregistered only when set, while loginReceiver, registered in
        // onCreateView, is unregistered unconditionally.
        if (extraReceiver != null) {
            context.unregisterReceiver(extraReceiver);
        }
        context.unregisterReceiver(loginReceiver);
        super.onDestroy();
    }


    final void showSubForums() {
        // The strip is made visible first, then its vertical scale grows from 0 to 1 over 300 ms.
        subForumsScroll.setVisibility(View.VISIBLE);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(subForumsScroll, "scaleY", new float[]{0.0f, 1f})
                .setDuration(300L)
                .start();

    }


    final void hideSubForums() {
        // Shrinks the strip first and sets it GONE only after the same 300 ms, through
        // HideSubForumsRunnable, so the animation plays before the strip disappears.
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(subForumsScroll, "scaleY", new float[]{1f, 0.0f})
                .setDuration(300L)
                .start();
        new Handler().postDelayed(new HideSubForumsRunnable(this), 300);
    }

}
