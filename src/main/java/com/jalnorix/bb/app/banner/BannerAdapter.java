/*
 * Supplies views for a looping banner carousel: getCount reports an effectively endless count, and
 * getView reuses each inflated item through a BannerHolder kept in the view's tag. The holder
 * folds the unbounded position back onto the banner list, loads the image with the shared display
 * options and hands clicks to a BannerClickListener. The holder and listener read this adapter's
 * package-visible fields banners, displayOptions, titleView and postIntent directly.
 */
package com.jalnorix.bb.app.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnorix.bb.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valrerel.app.json.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter {

    /**
     * BannerClickListener creates this on the first post click and reuses it afterwards,
     * overwriting its url extra each time.
     */
    Intent postIntent;
    private Context context;
    private LayoutInflater inflater;
    List<BannerInfo> banners = new ArrayList<BannerInfo>();
    private ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * One view shared by every item: each bind writes its banner's title here, so it shows the
     * most recently bound banner.
     */
    TextView titleView;

    public BannerAdapter(Context context, List<BannerInfo> banners, TextView titleView) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titleView = titleView;
        imageLoader = ImageLoader.getInstance();
        setBanners(banners);
        // Images are cached in memory and on disk, scaled down by an integer sample size and
        // decoded as RGB_565, which uses 2 bytes per pixel.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;

    }

    // Effectively endless, so the banner can be scrolled in a loop
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.viewflow_imageitem, null);
            holder = new BannerHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerHolder) convertView.getTag();
        }
        // With a null or empty list the inflated view is returned unbound, which also keeps
        // BannerHolder.bind from taking a modulo by zero.
        if (banners != null && banners.size() > 0) {
            holder.bind(position);
        }
        return convertView;
    }

}
