package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final ForumInfoFragment owner;


    RotateClickListener(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.rotateArticles.size() == 0)
            return;
        // rotateIndex can equal the size before RotateRunnable wraps it to 0; no article opens
        // then.
        if (owner.rotateIndex == owner.rotateArticles.size())
            return;
        Intent it = new Intent(owner.context, ForumInfoActivity2.class);
        it.putExtra("id", owner.rotateArticles.get(owner.rotateIndex).Id);
        owner.startActivity(it);
    }
}
