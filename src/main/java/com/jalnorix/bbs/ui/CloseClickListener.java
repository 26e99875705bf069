package com.jalnorix.bbs.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ForumInfoFragment owner;

    CloseClickListener(ForumInfoFragment forumfragment) {
        owner = forumfragment;
    }

    @Override
    public void onClick(View v) {
        // Any click calls finish() on whatever owner.getActivity() returns.
        owner.getActivity().finish();
    }
}
