package com.valrerel.app.center;

/**
 * The forum's web page screen (extras url_type, redirect_url, show_headlayout) under this app's
 * name.
 */
public class CenterWebCenterActivity extends com.jalnorix.bbs.ui.user.CenterWebCenterActivity {
}
