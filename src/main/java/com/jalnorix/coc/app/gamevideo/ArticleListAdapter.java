/*
 * Supplies article rows to a list view and holds the list it is given by reference. getView
 * inflates item_game_article once per recycled view and keeps an ArticleItemHolder in its tag. The
 * holder reads articles and dateFormat directly.
 */
package com.jalnorix.coc.app.gamevideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.json.NewArticleListInfo;
import com.jalnorix.coc.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class ArticleListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    
    List<NewArticleListInfo> articles = new ArrayList<NewArticleListInfo>();
    /**
     * Shared by all holders of this adapter, so only month and day are shown.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    
    public ArticleListAdapter(Context c, List<NewArticleListInfo> articles) {
        context = c;
        inflater = LayoutInflater.from(context);
        this.articles = articles;
    }
    
    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for the
     * rows to redraw.
     */
    public void setArticles(List<NewArticleListInfo> articles) {
        this.articles = articles;
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_game_article, null);
            holder = new ArticleItemHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleItemHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

}
