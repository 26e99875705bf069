/*
 * Binds each ItemGroup to an album row. getView reuses the recycled row or inflates adapter_album,
 * then fills in three things: the cover from the media store's mini thumbnail for the group's id,
 * the title, and a count formatted with the photos_count string. The thumbnail options are built
 * once in the constructor and shared by every row. The activity is kept only for its content
 * resolver.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.DensityUtils;

import java.util.List;

class AlbumListAdapter extends ArrayAdapter<ItemGroup> {

    LayoutInflater inflater;
    final AlbumListActivity activity;
    BitmapFactory.Options thumbOptions;

    public AlbumListAdapter(AlbumListActivity activity, Context context, List objects) {
        super(context, 0, objects);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        // One Options object serves all rows; both requested dimensions are set to the pixel size
        // of 80 dp, a square box.
        thumbOptions = new BitmapFactory.Options();
        thumbOptions.outHeight = DensityUtils.dpToPx(context, 80);
        thumbOptions.outWidth = thumbOptions.outHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_album, parent, false);
        }

        // The thumbnail is fetched on the calling thread while the row is bound, and the count is
        // substituted into the photos_count format string.
        ItemGroup item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.cover)).setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(activity.getContentResolver(), item.id,
                MediaStore.Images.Thumbnails.MINI_KIND, thumbOptions));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.count)).setText(String.format(getContext().getString(R.string.photos_count), item.count));

        return convertView;
    }

};
