/*
 * Carries the picture URLs and the tapped index from bindPictureTag to ArticleAdapter.onClick.
 */
package com.jalnorix.bbs.ui.user.adapter;

class ArticleImageTag {
    final ArticleAdapter adapter;
    String[] urls;
    int index;

    ArticleImageTag(ArticleAdapter adapter1) {
        adapter = adapter1;
    }
}
