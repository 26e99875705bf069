/*
 * Turns a tap on a cell of the expression grid into either a backspace in the bound input field or
 * an inserted expression image. The tapped cell's position on the current page becomes a global
 * index into the images and expressionNames arrays of ExpressionLayout. That layout's currentPage,
 * pageSize and pageCount decide which case applies.
 */
package com.jalnorix.bbs.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    final ExpressionLayout expressionLayout;

    ExpressionItemClickListener(ExpressionLayout expressionLayout) {
        this.expressionLayout = expressionLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Global index of the tapped cell; e.g. pageSize 20, page 1 and position 3 give item 23.
        int item = expressionLayout.currentPage * expressionLayout.pageSize + position;

        // Nothing is inserted or deleted until an input field is attached.
        if (expressionLayout.inputEditText != null) {
            // 每页最后一项和最后一页末尾为删除键
            if ((position != 0 && item % expressionLayout.pageSize == 0)
                    || (expressionLayout.currentPage == expressionLayout.pageCount - 1 && item == expressionLayout.images
                            .size())) {
                // Reached when position equals pageSize, e.g. pageSize 20 and position 20 give
                // item % 20 == 0. Also reached on the last page for the cell right after the final
                // image, e.g. item 45 with 45 images. A DEL key-down is sent to the field.
                KeyEvent backKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL);
                expressionLayout.inputEditText.dispatchKeyEvent(backKeyEvent);
            } else {
                int resId = expressionLayout.images.get(item);
                Bitmap bmp = BitmapFactory.decodeResource(
                        expressionLayout.context.getResources(), resId);
                ImageSpan imageSpan = new ImageSpan(expressionLayout.context,
                        bmp);
                SpannableString spannableString = new SpannableString("["
                        + expressionLayout.expressionNames[item] + "]");
                // The span covers the whole "[name]" text, which is the name length plus the two
                // brackets, so the image is drawn in place of all of it.
                spannableString.setSpan(imageSpan, 0,
                        expressionLayout.expressionNames[item].length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressionLayout.insertExpression(spannableString);
            }

        }
    }
}
