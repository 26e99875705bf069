/*
 * Shows the chosen post type's name in the type field; item is an index into postTypes, in the
 * order the dialog was built.
 */
package com.jalnorix.bbs.ui;

import android.content.DialogInterface;

import com.jalnorix.bbs.http.callback.DialogClickListener;

class PostTypeSelectListener implements DialogClickListener {
    final PostTypeClickListener owner;

    PostTypeSelectListener(PostTypeClickListener posttypeclicklistener) {
        owner = posttypeclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        owner.owner.typeText.setText(owner.owner.postTypes.get(item).Name);
        // 在view里记录选中类型的下标
        owner.owner.typeText.setTag(item);
    }
}
