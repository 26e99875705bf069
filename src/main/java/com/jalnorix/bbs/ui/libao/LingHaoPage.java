/*
 * Tab content that lists claimable gifts, requested through LiBaoApi.getLiBaoList with a first
 * argument of 0, beneath a banner header. createView builds the views, and load then creates the
 * api and requests page 0 plus the banners. onRefresh and onLoadMore need load to have run, since
 * load is what creates api. Two receivers on the LiBaoLingQu action both trigger onRefresh, and
 * refresh unregisters them.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.bbs.db.entity.LibaoBannerInfo;
import com.jalnorix.bbs.http.api.BannerApi;
import com.jalnorix.bbs.http.api.LiBaoApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.lib.widget.BannerFlowAdapter;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class LingHaoPage extends TabContent implements ListLoadListener {

    private View rootView;
    RelativeLayout loadView;
    MyListView listView;
    /**
     * Replaced by a new empty list in initBanner; updateBanner pushes whatever it holds to the
     * adapter.
     */
    List<LibaoBannerInfo> banners = new ArrayList<LibaoBannerInfo>();
    ViewFlow bannerFlow;
    BannerFlowAdapter bannerAdapter;
    ViewFlowCircleIndicator bannerIndicator;
    TextView bannerTitle;
    BannerApi bannerApi;
    LiBaoListAdapter adapter;
    List<LiBaoListInfo> items = new ArrayList<LiBaoListInfo>();
    /**
     * Read by LiBaoListCallback to decide whether to replace or append items.
     */
    int page = 0;
    private LiBaoApi api;
    FrameLayout bannerLayout;
    boolean loaded2;
    private View headerView;
    BroadcastReceiver libaoReceiver;
    private TextView loadMsgView;

    public LingHaoPage(MyTabPage tabPage, Context context) {
        super(tabPage, context);
        this.context = context;
    }

    /**
     * The banner block starts hidden; updateBanner shows it once at least one banner is present.
     */
    private void initBanner() {
        bannerLayout = (FrameLayout) headerView.findViewById(R.id.bannerview);
        bannerFlow = (ViewFlow) headerView.findViewById(R.id.bannerview_viewflow);
        bannerIndicator = (ViewFlowCircleIndicator) headerView.findViewById(R.id.bannerview_viewflowindic);
        bannerTitle = (TextView) headerView.findViewById(R.id.bannerview_viewflowtitle);
        bannerLayout.setVisibility(View.GONE);

        bannerAdapter = new BannerFlowAdapter(context, banners, bannerTitle);
        bannerFlow.setAdapter(bannerAdapter);

        // The adapter keeps the list it was built with until updateBanner calls setData, so this
        // fresh list is separate from it.
        banners = new ArrayList<LibaoBannerInfo>();
        // With an empty list the side buffer starts at 0; updateBanner resets it to the real
        // count.
        bannerFlow.setSideBuffer(banners.size());
        bannerFlow.setFlowIndicator(bannerIndicator);
        bannerFlow.setSelection(0);
        bannerFlow.setTimeSpan(5000);
        bannerFlow.startAutoFlow();

    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_libao_linghao_frame, null);
        loadView = (RelativeLayout) rootView.findViewById(R.id.loadview);
        loadMsgView = (TextView) rootView.findViewById(R.id.loadview_msg);
        headerView = LayoutInflater.from(context).inflate(
                R.layout.item_forum_header, null);
        bannerApi = new BannerApi(context);
        initBanner();
        adapter = new LiBaoListAdapter(context, items, 0);
        listView = (MyListView) rootView.findViewById(R.id.libao_listview);
        listView.addHeaderView(headerView);
        listView.setonRefreshListener(this);
        listView.setAdapter(adapter);
        // The click listener relies on each row view carrying a LiBaoListItemHolder tag.
        listView.setOnItemClickListener(new LingHaoItemClickListener(this));

        // Both receivers answer the same action; the one from registerReceiver is kept so refresh
        // can unregister it by reference.
        UrlRouter.registerReceiverOnce(context,
                "com.jalnorix.bbs.action.LiBaoLingQu", new LingQuReceiver(this));
        libaoReceiver = UrlRouter.registerReceiver(context,
                "com.jalnorix.bbs.action.LiBaoLingQu", new LingQuRefreshReceiver(this));
    }


    ResultCallback listCallback = new LiBaoListCallback(this);

    ResultCallback refreshCallback = new LibaoListLoadCallback(this);

    ResultCallback bannerCallback = new LibaoBannerCallback(this);

    @Override
    public View createView(LayoutInflater inflater) {
        initView();
        return rootView;
    }

    @Override
    public void load() {
        page = 0;
        // A new LiBaoApi is made on every load, and it is the instance onRefresh and onLoadMore
        // use.
        api = new LiBaoApi(context);
        api.getLiBaoList(0, 0, listCallback);
        loadBanner();

    }

    final void loadBanner() {
        bannerApi.getBanner(bannerCallback);
    }

    /**
     * Only shows the banner block, never hides it, so it stays visible once any banners have
     * appeared.
     */
    final void updateBanner() {
        if (banners.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
        }

        bannerAdapter.setData(banners);
        // The side buffer and selection are reset so the flow matches the new banner count,
        // starting at the first banner.
        bannerFlow.setSideBuffer(banners.size());
        bannerFlow.setSelection(0);
        bannerIndicator.remeasure();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Unregisters by action name and by the stored receiver, covering both registration calls
        // in initView.
        UrlRouter.unregisterReceiver(context,
                "com.jalnorix.bbs.action.LiBaoLingQu");
        UrlRouter.unregisterReceivers(context, new BroadcastReceiver[] { libaoReceiver });
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Page 0 through refreshCallback, separate from listCallback, which load and onLoadMore
        // use.
        api.getLiBaoList(0, page, refreshCallback);

    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so from page 0 the next call fetches page 1.
        page++;
        api.getLiBaoList(0, page, listCallback);
    }


}
