/*
 * Adds or removes a gallery entry from the adapter's selected list on a checkbox tap. It caps the
 * count at the owner's limit and reports each change to the selection listener.
 */
package com.jalnorix.bbs.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class GalleryCheckClickListener implements View.OnClickListener {

    final GalleryAdapter adapter;
    final MediaEntry item;
    final CheckBox checkBox;

    GalleryCheckClickListener(GalleryAdapter galleryadapter, MediaEntry mediaentry, CheckBox checkbox) {
        adapter = galleryadapter;
        item = mediaentry;
        checkBox = checkbox;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.selected.contains(item)) {
            // With a limit of 9 and 9 already chosen, a tenth tap unchecks the box again and shows
            // a toast.
            if (adapter.selected.size() < adapter.owner.limit) {
                adapter.selected.addLast(item);
                adapter.listener.onSelectionChanged(item, true);
            } else {
                checkBox.setChecked(false);
                Toast.makeText(adapter.getContext(), "你最多只能选择" + adapter.owner.limit + "张照片", Toast.LENGTH_LONG).show();
            }
        } else {
            adapter.selected.remove(item);
            adapter.listener.onSelectionChanged(item, false);
        }
    }
}
