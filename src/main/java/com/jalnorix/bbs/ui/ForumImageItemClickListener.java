/*
 * Opens AlbumListActivity when the add tile, an item whose Id is -200, is tapped in
 * ForumCommentActivity's image grid; taps on other images do nothing. Before launching, it updates
 * the adapter's remaining slots and replaces activity.images with the adapter's current images.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.ImageInfo;

/**
 * 图片点击监听
 */
class ForumImageItemClickListener implements AdapterView.OnItemClickListener {

    ForumImageItemClickListener(ForumCommentActivity forumCommentActivity) {
        activity = forumCommentActivity;
    }

    final ForumCommentActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageInfo item = (ImageInfo) activity.imageGrid.getItemAtPosition(position);
        UrlRouter.log("点击item:id:" + item.Id);
        if (item.Id == -200) {
            // 点击了添加
            activity.imageAdapter.updateRemainingSlots();
            activity.images.clear();
            activity.images.addAll(activity.imageAdapter.getImages());
            Intent intent = new Intent(activity.context, AlbumListActivity.class);
            // The picker's result comes back to ForumCommentActivity.onActivityResult with request
            // code 10115.
            activity.startActivityForResult(intent, 10115);
        }

    }

}
