/*
 * Turns a list of Article objects into grid cells for WdzxHomeActivity, reusing each cell through
 * a WdzxViewHolder kept in the view tag. The activity hands it postList, and filterPosts sets that
 * list again before notifyDataSetChanged. The item click listener and the holder read articles by
 * position at the moment they run.
 */
package com.jalnorix.coc.app.find.wdzx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class WdzxAdapter extends BaseAdapter {

    Context context = null;
    // 列表选项位置
    private int selectedPosition = -1;
    List<Article> articles = new ArrayList<Article>();

    private LayoutInflater inflater;

    public WdzxAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps only the reference; the caller triggers the redraw.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of failing.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return articles == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WdzxViewHolder holder;

        // A new cell gets a new holder; a recycled cell reuses the one in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bbs_item_wdzx, null);

            holder = new WdzxViewHolder(this, context, convertView);

            convertView.setTag(holder);
        } else {
            holder = (WdzxViewHolder) convertView.getTag();
        }

        // 展示文章详情
        convertView.setOnClickListener(new WdzxItemClickListener(this, position));

        // bind reads the article at this position from the list the adapter holds now, which must
        // still contain that index.
        holder.bind(position);

        return convertView;
    }

}
