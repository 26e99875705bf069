/*
 * Handles taps in ReplayActivity's emoji grid. Each cell either inserts an emoji as an image span
 * or sends a delete key to the content editor. The global index combines the current page, kept by
 * PageChangeListener, with the cell position.
 */
package com.jalnorix.bbs.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final ReplayActivity activity;

    EmojiItemClickListener(ReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // With 20 faces per page, position 3 on page 2 gives 43.
        int idx = activity.pageIndex * activity.facesPerPage + position;
        // idx % facesPerPage equals position % facesPerPage, so only a nonzero position that is a
        // multiple of facesPerPage (20 among 0..20) reaches the delete branch below.
        if (position == 0 || idx % activity.facesPerPage != 0) {

            // On the last page, the cell just past the final expression also acts as delete: with
            // 45 expressions, page 2 position 5 gives idx 45.
            if (activity.pageIndex == activity.pageCount - 1 && idx == activity.expressionIds.size()) {
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                activity.contentEdit.dispatchKeyEvent(keyEvent);
            } else {

                int resId = activity.expressionIds.get(idx);
                Bitmap bitmap = BitmapFactory.decodeResource(activity.context2.getResources(), resId);
                ImageSpan imageSpan = new ImageSpan(activity.context2, bitmap);
                String str = activity.expressionNames[idx];
                // The text is "[name]", and the span covers all of it: the name length plus the
                // two brackets.
                final SpannableString ss = new SpannableString("[" + str + "]");
                ss.setSpan(imageSpan, 0, activity.expressionNames[idx].length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.insertText(ss);
            }
        } else {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            activity.contentEdit.dispatchKeyEvent(keyEvent);
        }

    }

}
