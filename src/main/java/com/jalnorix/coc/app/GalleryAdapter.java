/*
 * Supplies a Gallery with one full-size ImageView per entry of an ImageListModel. Each image URL
 * is loaded through the Universal Image Loader singleton, and blank entries show a default
 * drawable. A null model reports zero items.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.navigation.StringUtils;

public class GalleryAdapter extends BaseAdapter {
	private Context context;
	
	private ImageListModel imageList;
	
	
	public GalleryAdapter(Context context,ImageListModel imageList){
		this.context = context;
		this.imageList = imageList;
	}
	
	@Override
	public int getCount() {
		return this.imageList == null ? 0 : this.imageList.getSize();
	}

	@Override
	public Object getItem(int position) {
		return this.imageList == null ? null : this.imageList.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return this.imageList == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call builds a fresh ImageView. It reads the model directly, so it relies on
        // getCount having returned a non-zero count, which a null model never does.
        ImageView image = new ImageView(this.context);
        String url = this.imageList.getItem(position);
        Log.i("TAG", "url:"+url);
        if(!StringUtils.isEmpty(url)){
        	// The URL is set as the view's tag before displayImage. Blank entries, such as the
        	// placeholder ImageListModel adds, fall through to the default drawable.
        	image.setTag(url);
        	ImageLoader.getInstance().displayImage(url,image);
        }
        else{
        	image.setImageResource(R.drawable.defaultimg_2);
        }
        
        image.setAdjustViewBounds(true); 
        // FIT_XY stretches the bitmap to fill the gallery cell without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new Gallery.LayoutParams(
        		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        return image;
 
    }

}
