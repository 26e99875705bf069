/*
 * Binds the friend web screen to a chrome client that wraps the given WebChromeClient, adding no
 * overrides of its own.
 */
package com.jalnorix.bbs.ui;

import android.webkit.WebChromeClient;

import com.jalnorix.bbs.widget.WebChromeClientBase;

class FriendWebChromeClient extends WebChromeClientBase {

    final FriendWebActivity owner;

    FriendWebChromeClient(FriendWebActivity pActivity, WebChromeClient pClient) {
        super(pClient);
        owner = pActivity;
    }
}
