/*
 * Starts publishing. It rebuilds the owner's imagePaths from each grid image's ThumbnailUrl; if
 * the title and content pass validation, it shows a blocking dialog and filters the images, and
 * ImageUploadCallback takes over from there.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

import java.util.List;

class PublishSubmitListener implements View.OnClickListener {
    final ForumPublishActivity owner;

    PublishSubmitListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onClick(View v) {
        // 获得输入框内容
        String title = owner.titleEdit.getText().toString();
        String content = owner.contentEdit.getText().toString();
        List<ImageInfo> images = owner.imageAdapter.getImages();
        owner.imagePaths = null;
        // The array is rebuilt on each tap so it matches the grid at that moment; with no images
        // it is empty.
        owner.imagePaths = new String[images.size()];
        for (int i = 0; i < owner.imagePaths.length; i++) {
            owner.imagePaths[i] = images.get(i).ThumbnailUrl;
        }
        if (owner.validateInput(title, content)) {
            // 显示不可取消的显示框
            LoadingDialogManager.showInternal(owner.context, "图片处理中...", false);
            UiUtils.filterImages(owner.context, owner.imagePaths, new ImageUploadCallback(this));
        }
    }
}
