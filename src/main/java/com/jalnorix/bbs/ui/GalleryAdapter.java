/*
 * Binds the gallery grid: each cell shows one media entry's thumbnail, loaded by a
 * ThumbnailLoadTask, plus a checkbox. The adapter owns the ordered selected list, which
 * GalleryCheckClickListener updates and getView reads to restore each checkbox.
 */
package com.jalnorix.bbs.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.jalnorix.bbs.R;

import java.util.LinkedList;
import java.util.List;

class GalleryAdapter extends ArrayAdapter<MediaEntry> {

    final GalleryActivity owner;
    LinkedList<MediaEntry> selected;
    LayoutInflater inflater;
    SelectionListener listener;

    public GalleryAdapter(GalleryActivity galleryactivity, Context context, SelectionListener selectionlistener,
            List<MediaEntry> objects) {
        super(context, 0, objects);
        owner = galleryactivity;
        inflater = LayoutInflater.from(context);
        selected = new LinkedList<MediaEntry>();
        listener = selectionlistener;
    }

    @SuppressLint({ "NewApi" })
    @Override
    public View getView(int index, View v, ViewGroup group) {
        // Only freshly inflated cells are sized; recycled cells keep their columnWidth by
        // columnWidth square.
        if (v == null) {
            v = inflater.inflate(R.layout.adapter_gallery, group, false);

            ImageView imageview = (ImageView) v.findViewById(R.id.image);
            ViewGroup.LayoutParams layoutparams = imageview.getLayoutParams();
            layoutparams.width = owner.columnWidth;
            layoutparams.height = owner.columnWidth;
            imageview.setLayoutParams(layoutparams);
        }
        MediaEntry imageVo = getItem(index);
        ImageView imv = (ImageView) v.findViewById(R.id.image);
        imv.setTag(imageVo);
        // Clears any thumbnail a recycled cell still shows before a new load starts.
        imv.setImageDrawable(null);

        // From API 11 the task goes to the thread pool executor, so several cells can load at
        // once; older releases use plain execute().
        if (Build.VERSION.SDK_INT >= 11) {
            new ThumbnailLoadTask(owner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new ImageLoadParams[] { new ImageLoadParams(owner, imv, imageVo) });
        } else {
            new ThumbnailLoadTask(owner).execute(new ImageLoadParams[] { new ImageLoadParams(owner, imv, imageVo) });
        }
        CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkbox);
        // Recycled cells carry their old checked state, so it is set again from the selected list.
        checkbox.setChecked(selected.contains(imageVo));
        // A fresh listener binds the checkbox to this cell's current entry.
        checkbox.setOnClickListener(new GalleryCheckClickListener(this, imageVo, checkbox));

        return v;
    }
}
