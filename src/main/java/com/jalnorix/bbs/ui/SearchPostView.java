/*
 * Search tab that lists posts for a keyword. createView resets paging to page 0 of 20, inflates
 * the list layout with pull-down refresh disabled, and shows the loading dialog. setContent then
 * stores the keyword, creates the requester and asks for page 0. Callbacks fill the
 * package-private fields, so createView must run before setContent, and setContent before any
 * load-more.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.api.ForumRequest;
import com.jalnorix.bbs.ui.adapter.ArticleListAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.PullToRefreshView;

import java.util.List;

public class SearchPostView extends InflatableView {
    int pageIndex, pageSize;
    String keyword;
    List<Article> posts;
    ForumRequest requester;
    PullToRefreshView refreshView;
    ArticleListAdapter adapter;
    ListView listView;

    public SearchPostView(Context context) {
        super(context);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        pageIndex = 0;
        pageSize = 20;
        view = View.inflate(context, R.layout.search_post_listview, null);
        refreshView = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
        // Only the footer load-more gesture stays active.
        refreshView.setPullRefreshEnabled(false);
        // SearchPostResultCallback dismisses this dialog when the first page arrives.
        LoadingDialogManager.show(context);
        refreshView.setOnFooterRefreshListener(new PostFooterRefreshListener(this));
        return view;
    }

    @Override
    public void setContent(String content) {
        this.keyword = content;
        requester = new ForumRequest(context);
        requester.loadTopicList(keyword, pageIndex, pageSize, new SearchPostResultCallback(this));
    }

}
