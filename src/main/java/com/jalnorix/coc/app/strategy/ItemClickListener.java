/*
 * Opens the tapped article through the ArticleItemHolder stored in the row's tag, so the list's
 * adapter must set that holder type as each row's tag.
 */
package com.jalnorix.coc.app.strategy;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.coc.app.gamevideo.ArticleItemHolder;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final StrategyFragment fragment;

    ItemClickListener(StrategyFragment strategyFragment) {
        fragment = strategyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ArticleItemHolder articleHolder = (ArticleItemHolder) view.getTag();
        articleHolder.open();
    }
}
