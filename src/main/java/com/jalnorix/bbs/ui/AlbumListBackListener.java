/*
 * Closes the owning album list activity when the view it is attached to is clicked.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class AlbumListBackListener implements View.OnClickListener {
    final AlbumListActivity owner;

    AlbumListBackListener(AlbumListActivity albumListActivity) {
        owner = albumListActivity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
