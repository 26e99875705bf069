/*
 * Supplies rows for the video article list from a PagedLoader. It creates one
 * VideoArticleItemHolder per inflated row and rebinds that holder when the row is reused. Holders
 * read the adapter's loader, image settings and selection directly.
 */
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
 * List adapter backed by a PagedLoader. It draws each row through a VideoArticleItemHolder.
 */
public class VideoArticleListAdapter extends BaseAdapter {
    /**
     * These package-level fields are shared with VideoArticleItemHolder. It reads context,
     * channel, imageLoader, displayOptions and selectedPosition, and writes imageLoader and
     * intent.
     */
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

    public VideoArticleListAdapter(Context _context, PagedLoader _channel) {
        context = _context;
        channel = _channel;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).build();
    }

    /**
     * Redraws every visible row so the new selection's divider colour shows at once.
     */
    public void setSelectedPosition(int _index) {
        selectedPosition = _index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null loader gives an empty list, and getItem and getItemId then fall back to null and
        // 0; otherwise item ids are the positions themselves.
        return channel == null ? 0 : channel.getCount();
    }

    @Override
    public Object getItem(int i) {
        return channel == null ? null : channel.getArticle(i);
    }

    @Override
    public long getItemId(int i) {
        return channel == null ? 0 : i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {
        View itemView;
        VideoArticleItemHolder holder;
        // A new row is inflated and given its holder as tag only when there is no view to reuse;
        // reused rows keep their holder and are rebound to the new index.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.row_article_item2, null);
            holder = new VideoArticleItemHolder(this, context, itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (VideoArticleItemHolder) itemView.getTag();
        }
        holder.bindView(i);

        return itemView;
    }
}
