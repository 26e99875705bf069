/*
 * Click handler for the system message list. For the tapped item, it requests a read mark when
 * HasRead is not the string true. It then opens the item's Url as a web page titled 系统消息, or shows
 * its Body in an alert when Url is null.
 */
package com.jalnorix.bbs.ui.user;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.SystemMessageListResponse;

class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageListCallback callback;
    final SystemMessageListResponse response;

    SystemMessageItemClickListener(SystemMessageListCallback callback, SystemMessageListResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows are offset by one against the response list, so position 1 is List.get(0).
        // Already-read items send no request.
        if (!"true".equals(response.List.get(position - 1).HasRead))
            callback.activity.messageApi.markSystemMessageRead(response.List.get(position - 1).Id, new MarkSystemMessageReadCallback(this, position));

        // The page or alert opens at once, without waiting for the read request to return.
        if (response.List.get(position - 1).Url != null) {
            UrlRouter.openWebPage(callback.activity.context, response.List.get(position - 1).Url, "系统消息");
        } else {
            // show alert
            new AlertDialog.Builder(callback.activity.context).setTitle("系统消息").setMessage(response.List.get(position - 1).Body).show();
        }
    }
}
