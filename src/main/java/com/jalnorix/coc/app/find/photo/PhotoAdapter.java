/*
 * Turns a list of Article objects into photo grid cells, reusing each inflated cell through a
 * PhotoViewHolder kept in the view's tag. The list is held by reference, and the click listeners
 * and the holder read it at their position when they run. Replacing the list through setArticles
 * needs a notifyDataSetChanged call afterwards.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    Context context = null;

    // 列表选项位置
    private int lastPosition = -1;
    List<Article> articles = new ArrayList<Article>();

    private LayoutInflater inflater;

    public PhotoAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps only the reference; ForumListCallback calls notifyDataSetChanged right after this.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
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
        PhotoViewHolder holder;

        // Only a freshly inflated cell gets a new holder; a recycled cell hands back its holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bbs_item_photo, null);

            holder = new PhotoViewHolder(this, context, convertView);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // Listeners are attached again on every call because a recycled cell may have shown a
        // different position before.
        holder.likeView.setOnClickListener(new PhotoLikeListener(this));
        holder.contactView.setOnClickListener(new PhotoContactListener(this, position));

        // 展示文章详情
        convertView.setOnClickListener(new PhotoArticleClickListener(this, position));

        holder.bind(position);

        return convertView;
    }

}
