/*
 * Binds one row of the video article list and opens the article behind it. The adapter creates the
 * holder once per row view and calls bindView with a list index. The index is kept so that
 * openArticle later reads the same article from the adapter's PagedLoader. Rows are drawn from the
 * article's title, time, author and cover, and the title colour comes from the article type and
 * the read state kept by MainApp. Opening goes to DemoArticleActivity when youkuid is empty and to
 * PlayerActivity otherwise.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.MainApp;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.StringUtils;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.bean.VideoEpisode;
import com.talnelin.heartstoneyp.util.JsonUtil;

public class VideoArticleItemHolder {

    final VideoArticleListAdapter adapter;
    private Context context;

    private View itemView;
    private TextView titleView, authorView, timeView;
    private ImageView coverView;
    private View dividerView;

    private int position;

    /**
     * Looks up the row's child views once, so later binds only set values. It also sets the
     * adapter's shared imageLoader to the ImageLoader singleton each time a holder is built.
     */
    public VideoArticleItemHolder(VideoArticleListAdapter adapter, Context context, View view) {
        this.adapter = adapter;
        this.context = context;

        this.itemView = view;
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        this.authorView = (TextView) view.findViewById(R.id.item_author);
        this.timeView = (TextView) view.findViewById(R.id.item_time);
        this.coverView = (ImageView) view.findViewById(R.id.item_cover);
        this.dividerView = view.findViewById(R.id.row_divider);

        this.adapter.imageLoader = ImageLoader.getInstance();
    }

    final void bindView(int i) {
        position = i;

        ArticleInfo article = adapter.channel.getArticle(i);

        titleView.setText(article.title);
        // An empty time still goes through setText, so a reused row does not keep the previous
        // row's time.
        if (StringUtils.isEmpty(article.posttime)) {
            timeView.setText(article.posttime);
        } else {
            // Values of 9 or more characters that contain a space keep only the text before the
            // first space; others are shown as they are. For example, a day part, a space and then
            // a time shows only the day part.
            if (article.posttime.length() >= 9 && article.posttime.indexOf(" ") >= 0) {
                timeView.setText(article.posttime.substring(0, article.posttime.indexOf(" ")));
            } else {
                timeView.setText(article.posttime);
            }
        }
        // Both branches set the author text, so a recycled row never keeps the previous author; a
        // single space is shown when none is given.
        if (!StringUtils.isEmpty(article.author)) {
            authorView.setText(article.author);
        }else{
            authorView.setText(" ");
        }
        // The cover URL is stored as the image view's tag before loading; with no URL, the default
        // image replaces any cover left from an earlier binding.
        if (!StringUtils.isEmpty(article.img)) {
            coverView.setTag(article.img);
            adapter.imageLoader.displayImage(article.img, coverView, adapter.displayOptions);
        } else {
            coverView.setImageResource(R.drawable.image_load_default);
        }


        // selectedPosition is -1 when nothing is selected; the selected row differs from the
        // others only in its divider colour.
        if (i == adapter.selectedPosition) {
            itemView.setBackgroundResource(R.drawable.bg_row_select);
            dividerView.setBackgroundColor(context.getResources().getColor(R.color.gray_sepration_color));
        } else {
            itemView.setBackgroundResource(R.drawable.bg_row_select);
            dividerView.setBackgroundColor(context.getResources().getColor(R.color.line_color));
        }
        boolean isChannelRead = false;
        ChannelInfo channelInfo = adapter.channel.getChannelInfo();
        // The read state is looked up by channel id and article id only when the loader has
        // channel info; otherwise the article counts as unread.
        if (channelInfo != null)
            isChannelRead = ((MainApp) context.getApplicationContext()).isChannelRead(channelInfo.id, article.id);
        // Type 1 is checked first, so such titles get the series colour whether or not they have
        // been read.
        if (article.type == 1) {

            titleView.setTextColor(context.getResources().getColor(R.color.category_text_series_color));
        } else if (isChannelRead) {

            titleView.setTextColor(context.getResources().getColor(R.color.article_list_title_read_color));
        }else {
            titleView.setTextColor(context.getResources().getColor(R.color.article_list_title_unread_color));
        }
    }

    /**
     * Uses the position saved by the last bindView, so it opens the article this row currently
     * shows; the intent is kept in the adapter's intent field.
     */
    public void openArticle() {
        ArticleInfo ai = adapter.channel.getArticle(position);
        System.out.println("youkuidvideo==="+ai.youkuid);
        if (StringUtils.isEmpty(ai.youkuid)){
            adapter.intent = new Intent(context ,DemoArticleActivity.class);
            adapter.intent.putExtra("position", position);
            adapter.intent.putExtra("url", ai.url);
            context.startActivity(adapter.intent);
        }else{
            // The episode carries the article id as text, youkuid as its source id, a fixed site
            // string and the title. It travels as JSON next to youkuid and the islive flag.
            adapter.intent = new Intent(adapter.context , PlayerActivity.class);
            VideoEpisode videoEpisode = new VideoEpisode();
            videoEpisode.setId(String.valueOf(ai.id));
            videoEpisode.setSource_id(ai.youkuid);
            videoEpisode.setSite("youku");
            //设置集的名字
            videoEpisode.setName(ai.title);
            adapter.intent.putExtra("acId", ai.youkuid);
            adapter.intent.putExtra("videoEpisode", JsonUtil.toJson(videoEpisode));

            adapter.intent.putExtra("islive",true);
            adapter.context.startActivity(adapter.intent);
        }
    }
}
