package com.valrerel.app.center;

/**
 * The forum's name-and-password login under this app's name.
 */
public class CenterLoginActivity extends com.jalnorix.bbs.ui.user.ForumLoginActivity {
}
