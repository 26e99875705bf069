/*
 * Row holder for an article list. bindItem reads the article at a position from the adapter's
 * loader, fills in the title, author, time and comment count, and highlights the row when the
 * position matches the adapter's selectedIndex. open and openArticle read that same position back
 * to start ArticleActivity2 with the article's url, storing the intent on the adapter.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.json.ArticleListInfo;
import com.valrerel.app.json.ChannelInfo;

public class ArticleListItemHolder {
    /**
     * Set only by bindItem; before the first bind it is 0, so opening at that point uses the first
     * article.
     */
    private int position;
    private Context context;
    private View itemView;
    private View selectorView;

    final ArticleListAdapter adapter;
    private TextView titleView;
    private TextView timeView;
    private TextView authorView;
    private TextView commentView;

    public ArticleListItemHolder(ArticleListAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;
        this.context = context;
        this.itemView = itemView;
        this.titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
        this.timeView = (TextView) itemView.findViewById(R.id.textViewTime);
        this.authorView = (TextView) itemView.findViewById(R.id.textViewAuthor);
        this.commentView = (TextView) itemView.findViewById(R.id.textViewComment);
        this.selectorView = itemView.findViewById(R.id.viewSelecter);
    }

    @SuppressWarnings("deprecation")
    void bindItem(int position) {
        this.position = position;

        final ArticleListInfo item = this.adapter.loader.getArticle(position);
        this.titleView.setText(item.title);
        this.authorView.setText(item.author);
        this.timeView.setText(item.posttime);
        // The count is concatenated into a String so it fills the listview_item_comment format
        // argument.
        this.commentView.setText(this.context.getResources().getString(R.string.listview_item_comment, "" + item.comment));

        // Both branches set both colors, so a recycled row never keeps the highlight from its
        // previous position.
        if (position == this.adapter.selectedIndex) {
            this.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.pad_channel_listitem_select_bg));
            this.selectorView.setBackgroundColor(this.context.getResources().getColor(R.color.pad_channel_listitem_select_flag));
        } else {
            this.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
            this.selectorView.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
        }

        ChannelInfo channel = this.adapter.loader.getChannel();
        if (channel != null) {
            ((MainApp) this.context.getApplicationContext()).isChannelRead(channel.id, item.id);
        }
    }

    public void open() {
        openArticle(true);
    }

    public void openArticle(boolean checkPad) {
        ArticleListInfo item = this.adapter.loader.getArticle(position);
        // The intent is also kept in adapter.openIntent, replacing the previous one.
        this.adapter.openIntent = new Intent(context, ArticleActivity2.class);
        this.adapter.openIntent.putExtra("url", item.url);
        this.context.startActivity(this.adapter.openIntent);
    }
}
