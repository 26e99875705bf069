/*
 * Supplies video rows to the fragment's list view and holds the state its VideoItemHolders share:
 * the image loader and display options, the selected position and the last launch intent. The
 * video list is held by reference, so the fragment's items list is what the rows show.
 */
package com.jalnorix.coc.app.gamevideo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.json.NewArticleListInfo;
import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
	Context context = null;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	/**
	 * Row whose background is shaded; -1 marks none.
	 */
	int selectedPosition = -1;
	
	Intent intent;
	List<NewArticleListInfo> videos = new ArrayList<NewArticleListInfo>();
	
	public VideoListAdapter(Context c, List<NewArticleListInfo> videos) {
        context = c;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        // Thumbnails are cached in memory and on disk and rotated according to their EXIF data.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).build();
    }
	
	public void setVideos(List<NewArticleListInfo> videos) {
        this.videos = videos;
    }

	@Override
	public int getCount() {
		return videos == null ? 0 : videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos == null ? null : videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoItemHolder holder;
        if (convertView == null) {
            // Each new row view gets one holder kept in its tag, and recycled views reuse it and
            // are only rebound.
            convertView = inflater.inflate(R.layout.item_video, null);
            holder = new VideoItemHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoItemHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
	}

}
