/*
 * Holds the views of one article row and fills them from the adapter's loader by position. The
 * position saved in bind is what openArticle later uses, so a row has to be bound before it is
 * opened. An article without a video URL puts the whole list into the app-wide cache and starts an
 * article screen at that index; an article with a video URL goes to video playback instead.
 */
package com.jalnorix.coc.app.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.coc.app.R;

public class ArticleViewHolder {
    private int position;
    final ArticleAdapter adapter;
    private Context context;
    private View itemView;
    private TextView titleView, dateView;
    private LinearLayout container;

    public ArticleViewHolder(ArticleAdapter adapter, Context context, View convertView) {
        this.adapter = adapter;
        this.context = context;
        itemView = convertView;
        titleView = (TextView) convertView.findViewById(R.id.title);
        dateView = (TextView) convertView.findViewById(R.id.date);
        container = (LinearLayout) convertView.findViewById(R.id.ll_container);
    }

    final void bind(int position) {
        this.position = position;
        ArticleInfo article = adapter.articles.get(position);
        titleView.setText(article.title);
        // Only a posttime of at least 9 characters that contains a space is cut before its first
        // space, so "yyyy-MM-dd HH:mm" shows "yyyy-MM-dd". Anything else, including an empty or
        // null value, is shown unchanged.
        if (StringUtils.isNotEmpty(article.posttime)
                && article.posttime.length() >= 9
                && article.posttime.indexOf(" ") >= 0) {
            String date = article.posttime.substring(0, article.posttime
                    .indexOf(" "));
            dateView.setText(date);
        } else {
            dateView.setText(article.posttime);
        }
        // The background is set on every bind because a recycled row would otherwise keep the
        // highlight of the position it showed before.
        if (position == adapter.selectedPosition) {
            container.setBackgroundResource(R.drawable.personal_shape_articlelist_on_selected);
        } else {
            container.setBackgroundResource(R.drawable.personal_shape_articlelist_off_selected);
        }
    }

    public void openArticle() {
        ArticleInfo info = adapter.articles.get(position);
        if (StringUtils.isEmpty(info.videourl)) {
            // The intent carries only this article's position, so the full list is placed in
            // MainApp's dataCache next to it.
            MainApp.getInstance().dataCache = adapter.articles;
            Intent intent = new Intent(context, DemoArticleActivity.class);
            intent.putExtra("url", info.url);
            intent.putExtra("url_video", info.videourl);
            intent.putExtra("position", position);
            intent.putExtra("isShowLikeFavorite", true);
            context.startActivity(intent);
        } else {
            LinkRouter.playVideoWithWifiCheck(context, info.videourl);
        }
    }

}
