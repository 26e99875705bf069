/*
 * Caches the child views of one inflated article row so ArticleAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ArticleViewHolder {
    final ArticleAdapter adapter;
    TextView             title, userName, date, replyCount, viewCount;
    ImageView            icon, picture1, picture2, picture3, picture4;
    LinearLayout         imagesLayout;
    TextView             type;

    ArticleViewHolder(ArticleAdapter adapter1) {
        adapter = adapter1;
    }
}
