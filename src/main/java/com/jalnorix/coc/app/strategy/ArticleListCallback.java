/*
 * Merges each page of the article list returned by a request into its StrategyFragment, reading
 * and writing that fragment's articles, totalCount, lastPosttime and refreshing fields directly. A
 * pull-to-refresh result rebuilds the list unless the server count is unchanged. A first-page load
 * drops stale entries, and a load-more appends. The adapter is then given the list and redrawn.
 */
package com.jalnorix.coc.app.strategy;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.NewArticleListJson;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;

class ArticleListCallback implements ResultCallback<NewArticleListJson> {
    final StrategyFragment fragment;

    ArticleListCallback(StrategyFragment strategyFragment) {
        fragment = strategyFragment;
    }

    @Override
    public void onResult(NewArticleListJson result) {
        // Results that arrive while offline are dropped, but a pending refresh is still completed
        // so the pull-to-refresh header doesn't stay open.
        if(!MainApp.getInstance().isNetworkAvailable()){
            if (fragment.refreshing) {
                fragment.listView.refreshComplete();
                fragment.refreshing = false;
            }
            UrlRouter.showShortToast(fragment.context, "请检查网络连接");
            return;
        }
        if (result == null) {
            UrlRouter.showShortToast(fragment.context, "读取列表失败");
            return;
        }
        // lastPosttime 0 with no refresh in progress marks a first-page load, so earlier entries
        // are dropped before the new page is added.
        if (fragment.articles != null && fragment.lastPosttime == 0 && !fragment.refreshing) {
            fragment.articles.clear();
        }
        if (fragment.refreshing) {
            fragment.listView.refreshComplete();
            // The server totals are compared. With totalCount 40 and result.count 43 the toast
            // reads "更新了3条" and the list is rebuilt from this result. Equal counts return early,
            // before finishLoadMore and before totalCount is updated.
            if (fragment.totalCount == result.count) {
                UrlRouter.showShortToast(fragment.context, "没有新内容");
                fragment.refreshing = false;
                return;
            } else {
                fragment.articles.clear();
                UrlRouter.showShortToast(fragment.context, "更新了"
                        + Math.abs(fragment.totalCount - result.count) + "条");
                fragment.refreshing = false;
            }
        } else {// 上拉加载更多
            if (result.posts != null
                    && fragment.totalCount == result.posts.size()) {
                fragment.articles.clear();
            }
        }
        fragment.listView.finishLoadMore();
        // 显示所有加载完成提示
        if (result.posts != null) {
            // An empty page means there is nothing more to load, so the all-loaded footer is shown
            // while the existing items stay.
            if (result.posts.size() <= 0) {
                fragment.listView.showAllLoaded();
            }
            fragment.articles.addAll(result.posts);
        }
        fragment.totalCount = result.count;

        if (fragment.articles != null && fragment.articles.size() > 0) {
            fragment.adapter.setArticles(fragment.articles);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
