/*
 * Mirrors gallery selection changes into a strip of preview views keyed by entry. It shows the
 * selection count on a badge that hides at zero.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class GallerySelectionListener implements SelectionListener {
    final GalleryActivity owner;

    GallerySelectionListener(GalleryActivity galleryactivity) {
        owner = galleryactivity;
    }

    @Override
    public void onSelectionChanged(MediaEntry entry, boolean isCheck) {
        if (isCheck) {
            View view = owner.createItemView(entry);
            owner.selectedViews.put(entry, view);
            // Index 1 places the newest preview right after the wrapper's first child; the scroll
            // then returns to the start.
            owner.wrapper.addView(view, 1);
            owner.scrollView.scrollTo(0, 0);
        } else {
            View view = owner.selectedViews.get(entry);
            owner.wrapper.removeView(view);
            owner.selectedViews.remove(entry);
        }

        if (owner.selectedViews.size() > 0) {
            owner.badgeView.setText((new StringBuilder()).append("").append(owner.selectedViews.size()).toString());
            owner.badgeView.show();
        } else {
            owner.badgeView.hide();
        }
    }
}
