/*
 * Carries the picture URLs and the tapped index from bindPictureTag to UserArticleAdapter.onClick.
 */
package com.jalnorix.bbs.ui.user.adapter;

class UserImageTag {
    final UserArticleAdapter adapter;
    String[] urls;
    int index;

    UserImageTag(UserArticleAdapter adapter1) {
        adapter = adapter1;
    }
}
