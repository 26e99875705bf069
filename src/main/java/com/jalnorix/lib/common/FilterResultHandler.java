/*
 * Runs on the thread whose Looper it was built on and turns a finished background image filter
 * into a callback: it copies the shared list of kept paths into an array, toasts how many paths
 * were dropped, then calls onFiles.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.callback.StringArrayCallback;

import java.util.List;

final class FilterResultHandler extends Handler {
    final List results;
    final String[] paths;
    final Context context;
    final StringArrayCallback callback;

    FilterResultHandler(List results, String[] paths, Context context, StringArrayCallback callback) {
        this.results = results;
        this.paths = paths;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        String[] files = new String[this.results.size()];
        for (int i = 0; i < files.length; i++)
            files[i] = ((String) this.results.get(i));

        int filtered = this.paths.length - files.length;
        // Length 1 is the value of Toast.LENGTH_LONG; no toast appears when every path was kept.
        if (filtered > 0) UiUtils.showToast(this.context, String.format(this.context.getString(R.string.filter_tip), new Object[]{Integer.valueOf(filtered)}), 1);

        this.callback.onFiles(files);
    }
}
