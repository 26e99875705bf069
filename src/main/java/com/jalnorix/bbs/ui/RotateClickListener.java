/*
 * Opens the article shown in the rotating header. The clicked view's tag must hold an Article, and
 * the tap is ignored when there are no rotating articles or no tag.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.db.entity.Article;

class RotateClickListener implements View.OnClickListener {
    final ForumInfoFragment owner;


    RotateClickListener(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.rotateArticles.size() == 0 || view.getTag() == null)
            return;
        Intent it = new Intent(owner.context, ForumInfoActivity2.class);
        it.putExtra("id", ((Article) view.getTag()).Id);
        owner.startActivity(it);
    }
}
