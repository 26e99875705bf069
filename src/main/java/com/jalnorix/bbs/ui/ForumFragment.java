/*
 * Forum home tab: a banner of topic sliders as the list header, above an expandable list of forum
 * zones, plus a check-in button. onCreateView builds the views and asks ForumPlateRequest for
 * plate data, and any response it returns at once fills the banner and zones. It then binds the
 * list and registers the check-in receiver, and HomeDataCallback replaces zones and sliders when
 * the request reports its result. Helper classes in this package read and write the fragment's
 * package-private fields, such as context, signButton, zones and topicSliders. Tapping the sign
 * button checks in through UserApi when the user is signed in, and opens the web check-in page
 * otherwise.
 */
package com.jalnorix.bbs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.BBSZone;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.request.ForumPlateRequest;
import com.jalnorix.bbs.http.response.BbsResponse;
import com.jalnorix.bbs.ui.adapter.ForumExpandableAdapter;
import com.jalnorix.bbs.ui.adapter.TopicSliderAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends Fragment implements View.OnClickListener {

    final String tag = "MainActivity";
    Context context;
    /**
     * Set by UrlRouter.registerReceiver in setupForumList, so broadcasts on the WebCheckinMain
     * action reach CheckinStatusReceiver, and unregistered in onDestroy.
     */
    BroadcastReceiver checkinReceiver;

    /** Banner */
    List<TopicSlider> topicSliders = new ArrayList<TopicSlider>();
    TopicSliderAdapter bannerAdapter;
    FrameLayout bannerContainer;
    ViewFlow bannerFlow;
    TextView bannerTitle;
    ViewFlowCircleIndicator bannerIndicator;
    ExpandableListView forumList;
    ForumExpandableAdapter forumAdapter;
    /**
     * Replaced by response.Zones in loadHomeData and HomeDataCallback; setupForumList hands this
     * list to the adapter.
     */
    List<BBSZone> zones = new ArrayList<BBSZone>();
    ImageView signButton;
    boolean headerAdded = false;

    /**
     * Needs initBanner to have run first. It pushes the current topicSliders into the adapter,
     * sizes the ViewFlow's side buffer to the slider count, returns to the first slide and
     * remeasures the indicator; for example, 3 sliders give a side buffer of 3.
     */
    final void refreshBanner() {
        bannerAdapter.setSliders(topicSliders);
        bannerFlow.setSideBuffer(topicSliders.size());
        bannerFlow.setSelection(0); // set the first image
        bannerIndicator.remeasure();
    }

    /**
     * 加载论坛版块列表
     */
    ForumPlateRequest homeRequest;

    /**
     * Uses the value loadForumPlates returns right away. A null response, or one without sliders,
     * leaves the lists unchanged, and HomeDataCallback fills them when it is called.
     */
    private void loadHomeData() {
        homeRequest = new ForumPlateRequest(getActivity());
        BbsResponse response = homeRequest.loadForumPlates(new HomeDataCallback(this));
        if (response != null && response.TopicSliders != null) {
            topicSliders = response.TopicSliders;
            zones = response.Zones;
            //refresh view
            refreshBanner();
        }
    }

    /**
     * The check-in receiver registered here is unregistered in onDestroy().
     */
    private void setupForumList() {
        // The adapter gets the zones list as it stands after loadHomeData.
        forumAdapter = new ForumExpandableAdapter(context, zones);
        forumList.setAdapter(forumAdapter);
        // 点击组不执行展开收缩操作
        forumList.setOnGroupClickListener(new ForumGroupClickListener(this));
        // Groups are expanded here only when cached zones exist; an empty list waits for
        // HomeDataCallback.
        if (zones != null && zones.size() > 0) {
            UrlRouter.logWithTag(tag, "读取到缓存数据有：" + zones.size() + "条");
            expandAllGroups();
        }
        // With no user info the button stays hidden, and CheckinStatusReceiver can show it later.
        if (Globals.userInfo == null || Globals.userInfo.HasCheckin) {
            signButton.setVisibility(View.GONE);
        } else {
            signButton.setVisibility(View.VISIBLE);

        }
        //注册接收添加签到签到布局
        checkinReceiver = UrlRouter.registerReceiver(context, "com.jalnorix.bbs.action.WebCheckinMain", new CheckinStatusReceiver(this));
    }

    /**
     * Gives the adapter the current zones, refreshes it and expands every group, so 4 zones expand
     * groups 0 to 3. ForumGroupClickListener consumes group taps, so the groups stay open.
     */
    final void expandAllGroups() {
        forumAdapter.setGroups(zones);
        forumAdapter.notifyDataSetChanged();
        //默认展开所有分组
        for (int i = 0; i < zones.size(); i++) {
            forumList.expandGroup(i);
        }
    }

    private UserApi checkinRequest;

    private void doCheckin() {
        // The API check-in runs only when Globals.isSignedIn is true; otherwise the web check-in
        // page opens.
        if (Globals.isSignedIn) {
            LoadingDialogManager.show(context);
            UrlRouter.logWithTag("BbsFragment", "点击了签到，ak为：" + Globals.accessKey);
            // Each tap creates a new UserApi; the result goes to CheckinResponseCallback, which
            // dismisses the dialog shown above.
            checkinRequest = new UserApi(context);
            // 回调处理签到结果
            checkinRequest.checkin(new CheckinResponseCallback(this));
        } else {
            // 启动签到网页页面
            UrlRouter.openCheckinPage(context);
        }
    }

    /**
     * Finds the banner views inside the header, binds the adapter and indicator, and starts
     * auto-advance every 5000 ms. The side buffer starts at the current slider count, and
     * refreshBanner resets it when new sliders arrive.
     */
    private void initBanner(View parent) {
        bannerContainer = (FrameLayout) parent.findViewById(R.id.bannerview);
        bannerFlow = (ViewFlow) parent.findViewById(R.id.bannerview_viewflow);
        bannerIndicator = (ViewFlowCircleIndicator) parent.findViewById(R.id.bannerview_viewflowindic);
        bannerTitle = (TextView) parent.findViewById(R.id.bannerview_viewflowtitle);


        bannerAdapter = new TopicSliderAdapter(context, topicSliders, bannerTitle);
        bannerFlow.setAdapter(bannerAdapter);
        bannerFlow.setSideBuffer(topicSliders.size());
        bannerFlow.setFlowIndicator(bannerIndicator);
        bannerFlow.setSelection(0); // 初始时显示的图片
        bannerFlow.setTimeSpan(5000);
        bannerFlow.startAutoFlow();
    }

    private void initForumList(View parent) {
        forumList = (ExpandableListView) parent.findViewById(R.id.elv_forum_list);

        // The header is added here, before setupForumList calls setAdapter, because older Android
        // versions require list header views to be added before the adapter.
        View view0 = LayoutInflater.from(context).inflate(R.layout.item_forum_header, null);
        initBanner(view0);
        forumList.addHeaderView(view0);
        headerAdded = true;

        signButton = (ImageView) parent.findViewById(R.id.img_sign);
        signButton.setOnClickListener(this);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater ivl, ViewGroup vg, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_forum, null);
        context = getActivity();
        // Order matters here: the views must exist before loadHomeData calls refreshBanner and
        // before setupForumList binds the adapter and signButton.
        initForumList(rootView);
        loadHomeData();
        setupForumList();
        // Records a page stat for column 2 with an empty class name, through the same
        // UrlRouter.openUrl call that BaseActivity uses.
        UrlRouter.openUrl(context, 2, "");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sign:
                doCheckin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(checkinReceiver);
        super.onDestroy();
    }
}
