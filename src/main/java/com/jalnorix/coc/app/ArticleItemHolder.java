/*
 * Shows one article row of the list and opens the article when asked. ArticleListAdapter.getView
 * creates one holder per inflated row, keeps it as the view's tag and calls bind each time the row
 * is reused. bind reads the adapter's loader and selectedPosition, then sets the title, date,
 * highlight and title colour. openArticle uses the position saved by the last bind, so bind must
 * run before it.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.StringUtils;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.bean.VideoEpisode;
import com.talnelin.heartstoneyp.util.JsonUtil;

public class ArticleItemHolder {
    final ArticleListAdapter adapter;
    private View divider;
    private TextView dateView;
    private View itemView;
    private TextView titleView;
    private Context context;
    private int position;

    public ArticleItemHolder(ArticleListAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;
        this.context = context;
        this.itemView = itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.article_item_title);
        this.dateView = (TextView) itemView.findViewById(R.id.article_item_date);
        this.divider = itemView.findViewById(R.id.divider);
    }

    /**
     * Saving the position here lets openArticle later fetch the same article that this row
     * currently shows.
     */
    final void bind(int position) {
        this.position = position;
        ArticleInfo article = adapter.articles.getArticle(position);
        titleView.setText(article.title);
        Log.i("===========", "=================" + article.posttime);
        // Times shorter than 9 characters or without a space are shown whole. Longer ones keep
        // only the text before the first space, so "1234567890 12" becomes "1234567890".
        if (StringUtils.isEmpty(article.posttime) || article.posttime.length() < 9
                || article.posttime.indexOf(" ") < 0) {
            dateView.setText(article.posttime);
        } else {
            dateView.setText(article.posttime.substring(0, article.posttime.indexOf(" ")));
        }

        // The adapter starts selectedPosition at -1, so no row is highlighted until
        // setSelectedPosition is called.
        if (position == adapter.selectedPosition) {
            itemView.setBackgroundResource(R.drawable.item_selected_background);
            divider.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            itemView.setBackgroundResource(R.drawable.item_background);
            divider.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }

        // unread/read
        ChannelInfo channel = adapter.articles.getChannel();
        // With no channel on the loader, isRead stays false and the title keeps the normal unread
        // colour.
        boolean isRead = false;
        if (channel != null) {
            MainApp app = (MainApp) context.getApplicationContext();
            isRead = app.isChannelRead(channel.id, article.id);
        }

        // Type 1 wins over read state, so such an article stays orange even after it has been
        // read.
        if (article.type == 1) {
            titleView.setTextColor(context.getResources().getColor(R.color.orange));
        } else if (isRead) {
            titleView.setTextColor(context.getResources().getColor(R.color.light_gray));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.item_title));
        }
    }

    public void openArticle() {
        ArticleInfo article = adapter.articles.getArticle(position);
        // An empty youkuid opens DemoArticleActivity with the position and url extras. Any other
        // value opens PlayerActivity.
        if (StringUtils.isEmpty(article.youkuid)) {
            adapter.intent = new Intent(context,
                    DemoArticleActivity.class);
            adapter.intent.putExtra("position", position);
            adapter.intent.putExtra("url", article.url);
            context.startActivity(adapter.intent);
        } else {
            // adapter.context is the same object as this holder's context, because getView passes
            // the adapter's own context into the constructor.
            adapter.intent = new Intent(adapter.context, PlayerActivity.class);
            VideoEpisode mVideoEpisode = new VideoEpisode();
            mVideoEpisode.setId(String.valueOf(article.id));
            mVideoEpisode.setSource_id(article.youkuid);
            mVideoEpisode.setSite("youku");
            mVideoEpisode.setName(article.title);
            adapter.intent.putExtra("acId", article.youkuid);
            // The episode is passed as a JSON string, with the article id turned into text as its
            // id and youkuid as its source id.
            adapter.intent.putExtra("videoEpisode", JsonUtil.toJson(mVideoEpisode));
            adapter.intent.putExtra("islive", true);
            adapter.context.startActivity(adapter.intent);
        }
    }
}
