/*
 * Backs a list view with articles held by a PagedLoader, giving each inflated row one
 * ArticleViewHolder that is kept in the row's tag and rebound when the row is recycled. The holder
 * reads articles and selectedPosition straight from this adapter, so calling setSelectedPosition
 * redraws the visible rows with the right highlight.
 */
package com.jalnorix.coc.app.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.net.PagedLoader;
import com.jalnorix.coc.app.R;

public class ArticleAdapter extends BaseAdapter{
    PagedLoader articles;
    private Context context = null;
    private LayoutInflater inflater;

    /**
     * -1 matches no row, so no row is highlighted until setSelectedPosition is called with a real
     * position.
     */
    int selectedPosition = -1;// 选中的位置

    public ArticleAdapter(Context context, PagedLoader articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it follows the position rather than the article.
        return articles == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder articleHolder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder attached; otherwise the holder already stored in the tag is reused and only
        // rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.loser_news_report, null);
            articleHolder = new ArticleViewHolder(this, context, convertView);
            convertView.setTag(articleHolder);
        } else {
            articleHolder = (ArticleViewHolder) convertView.getTag();
        }
        articleHolder.bind(position);
        return convertView;
    }

}
