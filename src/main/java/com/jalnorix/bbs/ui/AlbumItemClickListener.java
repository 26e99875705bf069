/*
 * Handles taps on the publish screen's image grid. Only the item whose Id is -200 does anything:
 * it saves the adapter's current images into selectedImages and opens the album list for a result.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.lib.common.UiUtils;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final ForumPublishActivity owner;

    AlbumItemClickListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int index, long id) {
        ImageInfo imageVo = (ImageInfo) owner.imageGrid.getItemAtPosition(index);
        UiUtils.logMessage("点击item:id:" + imageVo.Id);
        // 看看是否是相册按钮
        if (imageVo.Id == -200) {
            owner.imageAdapter.updateRemainingSlots();
            owner.selectedImages.clear(); // 把之前选中的图片清空吧
            owner.selectedImages.addAll(owner.imageAdapter.getImages()); // 把之前选中的图片记录下来
            Intent intent = new Intent(owner.context, AlbumListActivity.class);
            // Request code 11113 tags the result that comes back to the owner's onActivityResult.
            owner.startActivityForResult(intent, 11113);
            
        }
    }
}
