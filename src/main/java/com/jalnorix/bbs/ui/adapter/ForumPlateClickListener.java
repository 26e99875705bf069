/*
 * Opens ForumListActivity for the forum at the stored position. It passes the forum's id and name
 * and a true isFromHome flag as extras. The forum is looked up from the adapter's list at tap
 * time, not at bind time.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.ui.ForumListActivity;

class ForumPlateClickListener implements android.view.View.OnClickListener{
	final ForumPlateAdapter adapter;
	final int position;
	ForumPlateClickListener(ForumPlateAdapter adapter,final int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.owner.context, ForumListActivity.class);
		intent.putExtra("id",adapter.forums.get(position).Id);
		intent.putExtra("title",adapter.forums.get(position).Name);
		intent.putExtra("isFromHome", true);
		adapter.owner.context.startActivity(intent);
	}
}
