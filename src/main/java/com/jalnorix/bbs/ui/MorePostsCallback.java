/*
 * Handles a further page of post search results for SearchPostView, reached through
 * PostFooterRefreshListener.
 */
package com.jalnorix.bbs.ui;

import android.widget.Toast;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

class MorePostsCallback implements ResultCallback<ForumInfoListResponse> {
    final PostFooterRefreshListener owner;

    MorePostsCallback(PostFooterRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ForumInfoListResponse response) {
        // Null, list-less or empty responses count as the end: a "no more data" toast is shown and
        // nothing is appended.
        if (response == null || response.List == null || response.List.size() == 0) {
            Toast.makeText(owner.owner.context, "没有更多数据", Toast.LENGTH_SHORT).show();
            owner.owner.refreshView.onFooterRefreshComplete();
        } else {
            // Appended to the shared posts list, then pushed into the adapter through the
            // setArticles override that SearchPostResultCallback installs.
            owner.owner.posts.addAll(response.List);
            owner.owner.adapter.setArticles(owner.owner.posts);
            owner.owner.adapter.notifyDataSetChanged();
            // Called on both paths so the footer always leaves its loading state.
            owner.owner.refreshView.onFooterRefreshComplete();
        }
    }

}
