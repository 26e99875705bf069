/*
 * Receives the result of the image upload and hands the uploaded attachment ids to the publish
 * screen. It copies each Id from the response list into an int array, logs each one, and then
 * calls submitArticle once with the whole array. As a result, the article is only submitted after
 * the upload reply has arrived.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UploadImageResponse;
import com.jalnorix.lib.common.UiUtils;

class PublishUploadImageCallback implements ResultCallback<UploadImageResponse> {
    final ForumPublishActivity owner;

    PublishUploadImageCallback(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onResult(UploadImageResponse response) {
        // A null response releases nothing. Ids keep response.List order and go to submitArticle
        // as one array.
        if (response != null) {
            // Expects List to be non-null whenever the response itself is non-null. An empty List
            // gives a zero-length array, and submitArticle is still called.
            int ids[] = new int[response.List.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = response.List.get(i).Id;
                UiUtils.logInfo("ForumPublishActivity", "图片id：" + ids[i]);
            }
            owner.submitArticle(ids);
        }
    }
}
