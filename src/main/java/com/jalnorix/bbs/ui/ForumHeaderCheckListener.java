/*
 * Responds to the header's two radio tabs by switching the fragment between the parent forum
 * (left) and the child forum (right). It then reloads both the article list and the forum info for
 * that forum, keeping the current typeId.
 */
package com.jalnorix.bbs.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalnorix.bbs.widget.RadioSelectionListener;

class ForumHeaderCheckListener implements RadioSelectionListener {
    final ForumInfoFragment owner;


    ForumHeaderCheckListener(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSelectionChanged(RadioGroup group, RadioButton rButton, boolean isLeft) {
        if (isLeft) {
            // 切换到左边的按钮
            owner.currentForumId = owner.forumId;
        } else {
            // 切换到右边的按钮
            owner.currentForumId = owner.childForumId;
        }
        owner.reloading = true;
        // Page 0 makes ForumInfoListCallback replace the articles instead of appending to them.
        owner.page = 0;
        owner.forumRequest.load(owner.currentForumId, owner.typeId, owner.forumListCallback);

        owner.loadForumInfo();
    }

}
