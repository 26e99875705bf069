/*
 * Turns the download thread's result message into a toast. A what of 1 shows the saved path under
 * sdcard/demo_bbs/picture, with the file name taken from the URL; any other value shows a failure
 * toast.
 */
package com.jalnorix.bbs.ui;

import android.os.Handler;
import android.os.Message;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.common.FileUtils;

import java.io.File;

// 处理图片保存结果
class SaveImageHandler extends Handler {

    final FriendWebActivity owner;
    final String url;

    SaveImageHandler(FriendWebActivity activity, String s) {
        owner = activity;
        url = s;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            UrlRouter
                    .showToast(owner,
                            "保存成功: \nsdcard/demo_bbs/picture" + File.separator
                                    + FileUtils.getFileName(url));
        } else {
            UrlRouter.showToast(owner, "保存失败");
        }
    }
}
