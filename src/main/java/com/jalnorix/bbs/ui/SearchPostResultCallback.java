/*
 * Handles the first page of a post search for SearchPostView. It dismisses the loading dialog that
 * createView showed. It then either reports no results and switches SearchActivity to tab 0, or
 * builds the list adapter and click handler over the returned posts. Later pages arrive through
 * MorePostsCallback, which reuses the posts list and adapter stored here.
 */
package com.jalnorix.bbs.ui;

import android.annotation.SuppressLint;
import android.widget.ListView;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.ui.adapter.ArticleListAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.util.List;

class SearchPostResultCallback implements ResultCallback<ForumInfoListResponse> {
    final SearchPostView owner;

    SearchPostResultCallback(SearchPostView owner) {
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    public void onResult(ForumInfoListResponse response) {
        LoadingDialogManager.dismiss();
        // Null, list-less and empty responses all count as no match; the cast below assumes the
        // view's context is a SearchActivity.
        if (response == null || response.List == null || response.List.size() == 0) {
            Toast.makeText(owner.context, "未找到符合搜索条件的帖子", Toast.LENGTH_SHORT).show();
            ((SearchActivity) owner.context).showTab(0);
        } else {
            owner.listView = (ListView) owner.view.findViewById(R.id.list);
            // The response's list becomes the shared posts store that later pages extend.
            owner.posts = response.List;
            // setArticles is overridden to replace the adapter's contents with the given list.
            owner.adapter = new ArticleListAdapter(owner.context, owner.posts) {
                @Override
                public void setArticles(List<Article> articles) {
                    // Search lists every thread found, rotating ones too (only a board's ticker
                    // takes those out), so a row's position is its index in posts.
                    getArticles().clear();
                    getArticles().addAll(articles);
                }
            };
            owner.listView.setAdapter(owner.adapter);
            // The click handler keeps this response, whose List is the same object as posts.
            owner.listView.setOnItemClickListener(new SearchPostItemClickListener(this, response));
        }
    }

}
