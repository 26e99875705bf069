/*
 * Switches the article list to one of three categories. The tapped button's id picks a title
 * string, a channel id (21, 22 or 23) and a request URL. A new PagedLoader and ArticleListAdapter
 * are then built for that channel before the first page loads.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;

class CategoryClickListener implements View.OnClickListener {
    final PageArticleListActivity activity;

    CategoryClickListener(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int channelId = 0;
        String channelUrl = "";
        String categoryName = "";
        // All three tab buttons are cleared here and the tapped view is selected at the end, so
        // only the tapped view keeps the selected state.
        activity.tabButton1.setSelected(false);
        activity.tabButton2.setSelected(false);
        activity.tabButton3.setSelected(false);
        switch (view.getId()) {
            case R.id.cat_baby_button:
                categoryName = activity.context.getResources().getString(R.string.category_starter_guide);
                channelId = 21;
                channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=新手指南&v=2";
                break;
            case R.id.cat_education_button:
                categoryName = activity.context.getResources().getString(R.string.category_advanced_tips);
                channelId = 22;
                channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=高手进阶&v=2";
                break;
            case R.id.cat_expert_button:
                categoryName = activity.context.getResources().getString(R.string.category_tech_analysis);
                channelId = 23;
                channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=战术分析&v=2";
                break;
        }
        // Any other view id leaves channelId at 0, so the title, loader and adapter stay as they
        // were, but the tapped view is still marked selected.
        if (channelId != 0) {
            activity.titleText.setText(categoryName);
            ChannelInfo channelInfo = new ChannelInfo();
            channelInfo.id = channelId;
            channelInfo.url = channelUrl;
            // Loader and adapter are replaced together, so the adapter always reads from the
            // loader of the channel just chosen.
            activity.channelLoader = new PagedLoader(activity.context, channelInfo);
            activity.adapter = new ArticleListAdapter(activity.context, activity.channelLoader);
            activity.listView.setAdapter(activity.adapter);
            activity.loadFirstPage();
        }
        view.setSelected(true);
    }
}
