/*
 * Binds one article row of ArticleListAdapter and opens it. bind fills the title and a formatted
 * post time from the adapter's list, then greys the title when the application reports the article
 * as read. open marks the article read, recolours the title at once and starts DemoArticleActivity
 * with the article's url. One holder is created per inflated row and reused through the view tag,
 * so position holds the row from the last bind within range.
 */
package com.jalnorix.coc.app.gamevideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.NewArticleListInfo;
import com.jalnorix.coc.app.CocConfig;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.StringUtils;

import java.util.Date;

public class ArticleItemHolder {
    private Context context;
    private View itemView;
    private TextView titleView;
    private TextView timeView;
    final ArticleListAdapter adapter;
    private int position;
    /**
     * Read state of the bound article, refreshed by bind and by open.
     */
    boolean visited;
    
    public ArticleItemHolder(ArticleListAdapter adapter, Context c, View itemView) {
        this.adapter = adapter;
        visited = false;
        context = c;
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        timeView = (TextView) itemView.findViewById(R.id.item_time);
    }
    
    final void bind(int position) {
        // A position past the end of the list leaves the recycled row showing its previous
        // content.
        if (position < adapter.getCount()) {
        	this.position = position;
        	NewArticleListInfo article = adapter.articles.get(position);
            titleView.setText(article.title);
            try {
                // posttime is in seconds, for example 1400000000 becomes 1400000000000 ms. On a
                // parse failure the time is left blank.
                timeView.setText(adapter.dateFormat.format(new Date(Long.parseLong(article.posttime) * 1000)));
            } catch (Exception e) {
                timeView.setText("");
            }
            
            // Read state is looked up by the app's version code and the numeric article id. A read
            // row is drawn light grey and an unread one black.
            visited = (((MainApp)context.getApplicationContext()).isChannelRead(CocConfig.versionCode, Integer.parseInt(article.id)));
            if (visited) {
            	titleView.setTextColor(context.getResources().getColor(R.color.light_gray_1));
            } else {
            	titleView.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }
    
    public void open() {
    	NewArticleListInfo article = adapter.articles.get(position);
    	if (!StringUtils.isEmpty(article.url)){
    		((MainApp)context.getApplicationContext()).markChannelRead(CocConfig.versionCode, Integer.parseInt(article.id));
    		// The state is read back after marking, so the title turns grey now rather than on the
    		// next bind.
    		visited = (((MainApp)context.getApplicationContext()).isChannelRead(CocConfig.versionCode, Integer.parseInt(article.id)));

    		if (visited) {
    			titleView.setTextColor(context.getResources().getColor(R.color.light_gray_1));
    		} else {
    			titleView.setTextColor(context.getResources().getColor(R.color.black));
    		}
    		
    		Intent intent = new Intent(context, DemoArticleActivity.class);
    		intent.putExtra("url", article.url);
    		context.startActivity(intent);
    	}
    }

}
