/*
 * Removes one favorite when its delete icon is tapped: the article is dropped from the persistent
 * store first, then from the adapter's list, which ZxscHomeActivity also holds.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.data.FavoriteManager;

class DeleteClickListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        FavoriteManager favoriteStore = new FavoriteManager(adapter.context);
        favoriteStore.removeFavorite(adapter.articles.get(position));
        adapter.articles.remove(position);
        // A toast appears once the last favorite is gone; the grid refreshes in either case.
        if (adapter.articles.size() == 0)
            UrlRouter.showToast(adapter.context, "\u6682\u65E0\u6536\u85CF\uFF01");
        adapter.notifyDataSetChanged();
    }

    final ArticleAdapter adapter;
    final int position;

    DeleteClickListener(ArticleAdapter articleadapter, int i)
    {
        adapter = articleadapter;
        position = i;
    }
}
