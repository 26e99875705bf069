/*
 * Handles taps on the emoji grids of InputActivity. It turns the page-local position into an index
 * into the activity's expression lists, using currentPage and pageSize. It then either sends a
 * delete key to the input box or inserts the chosen emoji as an image span. It reads the
 * activity's fields directly, so the pages and lists must be built before any tap.
 */
package com.jalnorix.bbs.ui.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final InputActivity activity;

    EmojiItemClickListener(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        int resId;
        // Example: with pageSize 27, position 4 on page 1 gives pos 31.
        int pos = activity.currentPage * activity.pageSize + position;
        // Either condition makes the tap a delete; the second matches, on the last page, a pos one
        // past the last expression.
        if (position != 0 && pos % activity.pageSize == 0 ||
                activity.currentPage == activity.pageCount - 1 && pos == activity.expressionIds.size()) {
            // Only an ACTION_DOWN is dispatched, and the edit box handles KEYCODE_DEL like
            // backspace.
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);
            activity.inputEdit.dispatchKeyEvent(down);
        } else {
            // expressionIds and expressionNames are read at the same pos, so the names array must
            // be at least as long as the id list.
            resId = activity.expressionIds.get(pos);
            Bitmap bmp = BitmapFactory.decodeResource(activity.context4.getResources(),
                    resId);
            ImageSpan image = new ImageSpan(activity.context4, bmp);
            // The span covers the whole text, brackets included: a name of length 2 gives a
            // 4-character string and a span from 0 to 4, so the picture stands in for that text.
            SpannableString spannableString = new SpannableString("["
                    + activity.expressionNames[pos] + "]"); // 使相应的GridView子项的内容替换掉Edittext中
            // 对应的位置
            spannableString.setSpan(image, 0, activity.expressionNames[pos].length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // insertSpannable may refuse the insert when it would pass the 140-character limit.
            activity.insertSpannable(spannableString);

        }
    }
}
