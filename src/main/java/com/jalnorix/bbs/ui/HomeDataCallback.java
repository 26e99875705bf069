/*
 * Applies forum home data to ForumFragment when the request reports it. Zones are replaced and
 * expanded, the BbsInitDataFinish broadcast is sent, and then the banner sliders are refreshed. A
 * null response changes nothing and sends no broadcast.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.BbsResponse;

/**
 * 论坛主页数据请求回调
 */
class HomeDataCallback implements ResultCallback<BbsResponse> {

    HomeDataCallback(ForumFragment forumFragment) {
        fragment = forumFragment;
    }

    final ForumFragment fragment;

    @Override
    public void onResult(BbsResponse response) {
        if (response != null) {
            fragment.zones = response.Zones;
            fragment.expandAllGroups();
            //通知数据初始化完成
            UrlRouter.sendBroadcast(fragment.context, "com.jalnorix.bbs.action.BbsInitDataFinish");
            fragment.topicSliders = response.TopicSliders;
            fragment.refreshBanner();
        }
    }
}
