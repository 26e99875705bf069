package com.jalnorix.coc.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.net.PagedLoader;

/**
 * List adapter backed by a PagedLoader. It draws each row through an ArticleItemHolder2.
 */
public class ArticleListAdapter2 extends BaseAdapter {
    Context context = null;
    PagedLoader channel;
    Intent intent;

    private LayoutInflater inflater;

    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * -1 means no row is selected.
     */
    int selectedPosition = -1;

    public ArticleListAdapter2(Context _context, PagedLoader _channel) {
        context = _context;
        channel = _channel;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).build();
    }

    /**
     * Every change redraws the list, so the row highlight follows at once.
     */
    public void setSelectedPosition(int _index) {
        selectedPosition = _index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null channel gives an empty list.
        return channel == null ? 0 : channel.getCount();
    }

    @Override
    public Object getItem(int i) {
        return channel == null ? null : channel.getArticle(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position itself.
        return channel == null ? 0 : i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {
        View itemView;
        ArticleItemHolder2 headerHolder;
        // A new row stores its holder in the tag. A recycled row reuses that holder and is
        // rebound.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.row_article_item2, null);
            headerHolder = new ArticleItemHolder2(this, context, itemView);
            itemView.setTag(headerHolder);
        } else {
            itemView = convertView;
            headerHolder = (ArticleItemHolder2) itemView.getTag();
        }
        headerHolder.bindView(i);

        return itemView;
    }
}
