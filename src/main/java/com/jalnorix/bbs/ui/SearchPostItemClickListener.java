/*
 * Opens ForumInfoActivity2 for a tapped search result, passing the post's Id as the "id" extra.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.http.response.ForumInfoListResponse;

class SearchPostItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPostResultCallback owner;
    final ForumInfoListResponse response;

    SearchPostItemClickListener(SearchPostResultCallback owner, ForumInfoListResponse response) {
        this.owner = owner;

        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Intent intent = new Intent(owner.owner.context, ForumInfoActivity2.class);
        // position indexes the first response's List directly. SearchPostView.posts is that same
        // List object and MorePostsCallback appends to it, so rows from later pages resolve too.
        intent.putExtra("id", this.response.List.get(position).Id);
        owner.owner.context.startActivity(intent);
    }

}
