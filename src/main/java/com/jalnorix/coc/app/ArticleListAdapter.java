/*
 * List adapter over a PagedLoader of articles. It reuses rows through ArticleItemHolder objects
 * stored in each view's tag. The holders read the loader and selectedPosition from it and store
 * their last launch intent in its intent field.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.net.PagedLoader;

public class ArticleListAdapter extends BaseAdapter {
    Context context = null;
    Intent intent;
    PagedLoader articles;
    int selectedPosition = -1;
    private LayoutInflater inflater;

    public ArticleListAdapter(Context context, PagedLoader articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redrawing the list makes every visible row rebind, so the old highlight clears and the
        // new one appears.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null loader gives an empty list, a null getItem and id 0, so the list can show before
        // data arrives.
        return articles == null ? 0 : articles.getArticleCount();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        return articles == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ArticleItemHolder holder;

        if (view == null) {
            // Only fresh rows get a new holder. Recycled rows keep theirs and are just bound again
            // to the new position.
            view = inflater.inflate(R.layout.article_list_item, null);
            holder = new ArticleItemHolder(this,context, view);
            view.setTag(holder);
        } else {
            holder = (ArticleItemHolder) view.getTag();
        }

        holder.bind(position);
        return view;
    }

}
