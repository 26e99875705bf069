/*
 * Lists the articles of one channel, fetched page by page through a PagedLoader and shown by an
 * ArticleAdapter in a pull-to-refresh list. The channel_tag extra picks one of two layouts. Tag
 * 100 has top and filter tab rows, and each tab click swaps in a new loader and adapter for
 * another category. Tag 111 has four navigation buttons instead. The first load, refresh and
 * paging each run as separate tasks that read this activity's package-private fields. A receiver
 * listens for the channel refresh broadcast, and a gesture handled by the detector closes the
 * screen.
 */
package com.jalnorix.bb.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;

public class bb_ArticleListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener
{
  MyListView articleList;
  GestureDetector gestureDetector;
  /**
   * loader and adapter are replaced together on each tab click, so tasks started after that use
   * the new pair.
   */
  PagedLoader loader;
  ArticleAdapter adapter;
  LinearLayout loadingView;
  boolean isSearch;
  int channelId;
  private ImageView backButton;
  private LinearLayout topTabsLayout;
  private LinearLayout filterTabsLayout;
  private ImageView noneImage;
  private ImageView topImage;
  private ImageView filterImage;
  private Button beginnerTab;
  private Button advanceTab;
  private Button bossTab;
  private Button attackTab;
  private Button defenseTab;
  private Button formationTab;
  Button navButton1;
  Button navButton2;
  Button navButton3;
  Button navButton4;
  private ArticleRefreshReceiver refreshReceiver;
  
  /**
   * Holds this activity. onClick passes it to PagedLoader, where it names the same object as this.
   */
  bb_ArticleListActivity activity;
  private int channelTag;
  /**
   * One listener instance is shared by all four navigation buttons.
   */
  private View.OnClickListener navClickListener = new ChannelTabClickListener(this);
  
  /**
   * Finds the header views of the tag-100 layout and sends clicks on the three top tabs and the
   * three filter tabs to onClick. It must run before updateTabVisibility, which reads these
   * fields.
   */
  private void initTopTabs()
  {
    this.topTabsLayout = ((LinearLayout)findViewById(R.id.article_list_header2_top));
    this.filterTabsLayout = ((LinearLayout)findViewById(R.id.article_list_header2_filter));
    
    this.noneImage = ((ImageView)findViewById(R.id.article_list_header2_none));
    this.topImage = ((ImageView)findViewById(R.id.article_list_header2_top_image));
    this.filterImage = ((ImageView)findViewById(R.id.article_list_header2_filter_image));
    this.beginnerTab = ((Button)findViewById(R.id.article_list_header2_top_begin));
    this.advanceTab = ((Button)findViewById(R.id.article_list_header2_top_advance));
    this.bossTab = ((Button)findViewById(R.id.article_list_header2_top_boss));
    
    this.beginnerTab.setOnClickListener(this);
    this.advanceTab.setOnClickListener(this);
    this.bossTab.setOnClickListener(this);
    this.attackTab = ((Button)findViewById(R.id.article_list_header2_filter_attack));
    this.defenseTab = ((Button)findViewById(R.id.article_list_header2_filter_defense));
    this.formationTab = ((Button)findViewById(R.id.article_list_header2_filter_formation));
    
    this.attackTab.setOnClickListener(this);
    this.defenseTab.setOnClickListener(this);
    this.formationTab.setOnClickListener(this);
  }
  
  /**
   * Wires the tag-111 layout: the search view gets an ArticleListFinishListener, and the four
   * navigation buttons share navClickListener.
   */
  private void initFilterTabs()
  {
    findViewById(R.id.article_list_header2_other_search).setOnClickListener(new ArticleListFinishListener(this));
    this.navButton1 = ((Button)findViewById(R.id.videoPage_Btn_bossz));
    this.navButton1.setClickable(true);
    this.navButton1.setOnClickListener(this.navClickListener);
    this.navButton2 = ((Button)findViewById(R.id.videoPage_Btn_kjbs));
    this.navButton2.setOnClickListener(this.navClickListener);
    this.navButton3 = ((Button)findViewById(R.id.videoPage_Btn_qzy));
    this.navButton3.setOnClickListener(this.navClickListener);
    this.navButton4 = ((Button)findViewById(R.id.videoPage_Btn_other));
    this.navButton4.setOnClickListener(this.navClickListener);
  }
  
  /**
   * Starts an ArticleListLoadTask against this activity. It is called again each time the loader
   * changes.
   */
  final void loadArticles()
  {
    new ArticleListLoadTask(this).execute(new Void[0]);
  }
  
  /**
   * Starts a FavoriteCheckTask. Paging from the list goes through onLoadMore instead.
   */
  final void loadMoreArticles()
  {
    new FavoriteCheckTask(this).execute(new Void[0]);
  }
  
  private void initGestureDetector()
  {
    this.gestureDetector = new GestureDetector(this, new FlingSwitchListener(this));
  }
  
  /**
   * Hides the top tabs, the filter tabs and the none image, then shows the block that matches the
   * channel. Channel 10 shows the none image, channel 11 shows the top tabs with the beginner tab
   * selected, and channel 12 shows the filter tabs with the attack tab selected. Any other id
   * leaves all three hidden.
   */
  private void updateTabVisibility()
  {
    this.topTabsLayout.setVisibility(View.GONE);
    this.filterTabsLayout.setVisibility(View.GONE);
    this.noneImage.setVisibility(View.GONE);
    switch (this.channelId)
    {
    case 10: 
      this.noneImage.setVisibility(View.VISIBLE);
      break;
    case 11: 
      this.topImage.setVisibility(View.VISIBLE);
      this.topTabsLayout.setVisibility(View.VISIBLE);
      this.beginnerTab.setSelected(true);
      break;
    case 12: 
      this.filterImage.setVisibility(View.VISIBLE);
      this.filterTabsLayout.setVisibility(View.VISIBLE);
      this.attackTab.setSelected(true);
      break;
    }
  }
  
  /**
   * Every touch goes to the gesture detector first. If the detector reports the event as handled,
   * the activity finishes and the event goes no further; otherwise normal dispatch runs.
   */
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    boolean flag;
   
    if (this.gestureDetector.onTouchEvent(event))
    {
      finish();
      flag=true;
    }
    else
    {
    	 flag=super.dispatchTouchEvent(event);
    }

    return flag;
  }
  
  /**
   * True only when the loader has data and reports another page, so an empty first result never
   * asks for more.
   */
  public boolean canLoadMore()
  {
    return (loader.hasData()) && (loader.hasNextPage());
  }
  
  /**
   * Called by the list on a pull-down; it reloads through an ArticleRefreshTask.
   */
  @Override
  public void onRefresh()
  {
    new ArticleRefreshTask(this).execute(new Void[0]);
  }
  
  /**
   * Called by the list to fetch the next page through a LoadMoreArticlesTask.
   */
  @Override
  public void onLoadMore()
  {
    new LoadMoreArticlesTask(this).execute(new Void[0]);
  }
  
  /**
   * Handles the six header tabs. All tabs are deselected, then the clicked one is selected, and
   * its id maps to a channel id and a category URL; for example, the advance tab gives channel 21.
   * A new loader and adapter replace the old ones and the first page loads, so the list starts
   * over on each click.
   */
  public void onClick(View v)
  {
    String url = "";
    this.beginnerTab.setSelected(false);
    this.advanceTab.setSelected(false);
    this.bossTab.setSelected(false);
    this.attackTab.setSelected(false);
    this.defenseTab.setSelected(false);
    this.formationTab.setSelected(false);
    switch (v.getId())
    {
    case R.id.article_list_header2_top_begin: 
      this.channelId = 11;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=新手指南";
      break;
    case R.id.article_list_header2_top_advance: 
      this.channelId = 21;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=高手进阶";
      break;
    case R.id.article_list_header2_top_boss: 
      this.channelId = 22;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=Boss攻略";
      break;
    case R.id.article_list_header2_filter_attack: 
      this.channelId = 12;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=进攻阵型";
      break;
    case R.id.article_list_header2_filter_defense: 
      this.channelId = 23;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=防御阵型";
      break;
    case R.id.article_list_header2_filter_formation: 
      this.channelId = 24;
      url = "http://www.guides.example/api/g/cat/?g=Boom%20Beach&id=阵型攻略";
    }
    v.setSelected(true);
    ChannelInfo channelInfo = new ChannelInfo();
    channelInfo.id = this.channelId;
    channelInfo.url = url;
    this.loader = new PagedLoader(this.activity, channelInfo);
    this.adapter = new ArticleAdapter(this, this.loader);
    this.articleList.setAdapter(this.adapter);
    loadArticles();
  }
  
  /**
   * Reads the channel id, URL, search flag and tag from the launching intent. The tag selects the
   * layout below.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.activity = this;
    this.channelId = getIntent().getIntExtra("channel_id", 0);
    String url = getIntent().getStringExtra("channel_url");
    this.isSearch = getIntent().getBooleanExtra("is_search", false);
    this.channelTag = getIntent().getIntExtra("channel_tag", 1010);
    System.out.println("ArticleListActivity___TAG =====" + this.channelTag+"Id ="+this.channelId);
    ChannelInfo channelInfo;
    switch (this.channelTag)
    {
    // For tag 100, the header tabs must be found before updateTabVisibility reads them, and the
    // list must be found before its adapter and listeners are set.
    case 100: 
      setContentView(R.layout.article_list2);
      initTopTabs();
      updateTabVisibility();
      this.backButton = ((ImageView)findViewById(R.id.article_list_header2_back));
      this.backButton.setOnClickListener(new ArticleListBackListener(this));
      channelInfo = new ChannelInfo();
      channelInfo.id = this.channelId;
      channelInfo.url = url;
      this.loadingView = ((LinearLayout)findViewById(R.id.layout_loading));
      this.loader = new PagedLoader(this, channelInfo);
      this.adapter = new ArticleAdapter(this, this.loader);
      this.articleList = ((MyListView)findViewById(R.id.article_list));
      this.articleList.setAdapter(this.adapter);
      this.articleList.setonRefreshListener(this);
      this.articleList.setOnItemClickListener(new ArticleItemClickListener(this));
      break;
    // Tag 111 uses the same loader and list setup, but with a different item click listener and
    // the navigation buttons in place of the tabs.
    case 111: 
      setContentView(R.layout.article_list_filter);
      channelInfo = new ChannelInfo();
      channelInfo.id = this.channelId;
      channelInfo.url = url;
      this.loadingView = ((LinearLayout)findViewById(R.id.layout_loading));
      this.loader = new PagedLoader(this, channelInfo);
      this.adapter = new ArticleAdapter(this,loader);
      this.articleList = ((MyListView)findViewById(R.id.article_list));
      this.articleList.setAdapter(this.adapter);
      this.articleList.setonRefreshListener(this);
      this.articleList.setOnItemClickListener(new ArticleListItemClickListener(this));
      initFilterTabs();
    }
    // Loads the first page for whichever loader the chosen case built.
    loadArticles();
    this.refreshReceiver = new ArticleRefreshReceiver(this);
    // Listens on AppConfig.channelRefreshAction. The receiver is removed in onDestroy.
    registerReceiver(this.refreshReceiver, new IntentFilter(AppConfig.channelRefreshAction));
    initGestureDetector();
  }
  
  /**
   * The null check skips unregistering when no receiver was ever created.
   */
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.refreshReceiver != null) {
      unregisterReceiver(this.refreshReceiver);
    }
  }
}
