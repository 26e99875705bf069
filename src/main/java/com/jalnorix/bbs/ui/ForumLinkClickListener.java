/*
 * Opens the forum list for a tapped forum name, passing the view's tag as the id and its text as
 * the title. The clicked view must be a TextView with a non-null tag.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class ForumLinkClickListener implements View.OnClickListener {

    final ForumInfoFragment owner;

    ForumLinkClickListener(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View fv) {
        TextView forumName = (TextView) fv;
        Intent intent = new Intent(owner.context, ForumListActivity.class);
        intent.putExtra("id", fv.getTag().toString());
        intent.putExtra("title", forumName.getText().toString());
        owner.context.startActivity(intent);
    }
}
