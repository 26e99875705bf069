/*
 * Tab content that lists the signed-in user's stored codes through LiBaoListAdapter, with
 * LiBaoApi.getLiBaoList called with a first argument of 4. createView must run before load,
 * because initView creates the views, adapter and api that load, onRefresh and onLoadMore use.
 * When signed out, load hides the list and shows a login prompt in the empty layout. initView
 * registers three broadcast receivers that refresh later unregisters.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.api.LiBaoApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.EmptyDataLayout;
import com.jalnorix.bbs.widget.ListLoadListener;
import com.jalnorix.bbs.widget.MyListView;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;

import java.util.ArrayList;
import java.util.List;

public class LiBaoPage extends TabContent implements ListLoadListener {

    /**
     * The page number, list and adapter are package-visible so the callback classes can update
     * them.
     */
    MyListView listView;
    LiBaoListAdapter adapter;
    /**
     * Passed to the adapter at creation, so both start from this list.
     */
    List<LiBaoListInfo> libaoList = new ArrayList<LiBaoListInfo>();
    LiBaoApi api;
    /**
     * Index of the last page requested; reset to 0 by load and onRefresh and raised by onLoadMore.
     */
    int page = 0;
    EmptyDataLayout emptyLayout;
    private View rootView;
    /**
     * The receivers are kept so refresh can unregister them.
     */
    private BroadcastReceiver loginReceiver;
    private BroadcastReceiver logoutReceiver;
    RelativeLayout loadView;
    private BroadcastReceiver libaoReceiver;
    TextView loadMsgView;
    RelativeLayout loadProgressView;

    public LiBaoPage(MyTabPage tabPage, Context context) {
        super(tabPage, context);
        this.context = context;
    }

    /**
     * A field initializer, so it runs before the constructor body and exists before createView or
     * load.
     */
    ResultCallback<LiBaoListJson> libaoCallback = new GiftListCallback(this);

    View.OnClickListener emptyClickListener = new NoopClickListener(this);


    private void initView() {
        rootView = View.inflate(context, R.layout.frame_libao_cunhao, null);
        loadView = (RelativeLayout) rootView.findViewById(R.id.loadview);
        loadProgressView = (RelativeLayout) rootView.findViewById(R.id.loadview_progress);
        loadMsgView = (TextView) rootView.findViewById(R.id.loadview_msg);
        emptyLayout = (EmptyDataLayout) rootView
                .findViewById(R.id.empty_layout);

        adapter = new LiBaoListAdapter(context, libaoList, 4);
        listView = (MyListView) rootView.findViewById(R.id.libao_listview);
        listView.setonRefreshListener(this);
        listView.setAdapter(adapter);
        api = new LiBaoApi(context);
        // LoginRefreshReceiver listens for the LiBaoLingQu action, ResetReceiver for LoginSuccess
        // and LogoutReceiver for LoginOutSuccess.
        libaoReceiver = UrlRouter.registerReceiver(context,
                "com.jalnorix.bbs.action.LiBaoLingQu", new LoginRefreshReceiver(this));
        loginReceiver = UrlRouter.registerReceiver(context,
                "com.jalnorix.bbs.action.LoginSuccess", new ResetReceiver(this));

        logoutReceiver = UrlRouter.registerReceiver(context,
                "com.jalnorix.bbs.action.LoginOutSuccess", new LogoutReceiver(this));
    }

    @Override
    public View createView(LayoutInflater inflater) {
        initView();
        return rootView;
    }

    @Override
    public void load() {
        page = 0;
        //如果已经登入
        if (Globals.isSignedIn) {
            // Signed in: fetch page 0 through libaoCallback, the same callback used for further
            // pages.
            api.getLiBaoList(4, page, libaoCallback);
        } else {
            //未登入时提示先登录
            listView.setVisibility(View.GONE);
            loadView.setVisibility(View.GONE);
            emptyLayout.showMessage(0, "暂无存号，请先登录");
            // Tapping the empty message goes to loginClickListener; that field is set at
            // construction even though it is declared further down.
            emptyLayout.setOnClickListener(loginClickListener);
        }
    }

    ResultCallback<LiBaoListJson> refreshCallback = new GiftListRefreshCallback(this);

    private View.OnClickListener loginClickListener = new LoginOpenClickListener(this);

    @Override
    public void refresh() {
        super.refresh();
        // Each check skips a receiver that initView never registered.
        if (loginReceiver != null) {
            context.unregisterReceiver(loginReceiver);
        }
        if (logoutReceiver != null) {
            context.unregisterReceiver(logoutReceiver);
        }
        if (libaoReceiver != null) {
            context.unregisterReceiver(libaoReceiver);
        }
    }


    @Override
    public void onRefresh() {
        page = 0;
        // Page 0 through refreshCallback rather than the load-more callback.
        api.getLiBaoList(4, page, refreshCallback);
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so from page 0 the next call asks for page 1.
        page++;
        api.getLiBaoList(4, page, libaoCallback);
    }
}
