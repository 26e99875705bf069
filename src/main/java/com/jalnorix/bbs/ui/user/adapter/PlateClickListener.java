/*
 * Opens the forum list screen for the row a ForumAdapter bound it to, passing the forum id, its
 * name as title and an isFromUser flag.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.ui.ForumListActivity;

class PlateClickListener implements View.OnClickListener {
final ForumAdapter adapter;
    final int position;

    PlateClickListener(ForumAdapter adapter1, int position1) {
		adapter = adapter1;
		position = position1;
	}

	@Override
	public void onClick(View v) {
		// Reads the adapter's forums at tap time, so it sees whatever list the adapter holds then.
		Intent intent = new Intent(adapter.context, ForumListActivity.class);
		intent.putExtra("id", adapter.forums.get(position).Id);
		intent.putExtra("title", adapter.forums.get(position).Name);
		intent.putExtra("isFromUser", true);
		adapter.context.startActivity(intent);
	}
}
