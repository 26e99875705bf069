/*
 * Handles a further page of section search results and appends it to SearchSectionView's grid. It
 * also dismisses the dialog the footer listener opened.
 */
package com.jalnorix.bbs.ui;

import android.widget.Toast;

import com.jalnorix.bbs.db.entity.ForumSearchResult;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class SectionMoreCallback implements ResultCallback<ForumSearchResult> {
    final SectionFooterRefreshListener owner;

    SectionMoreCallback(SectionFooterRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ForumSearchResult result) {
        LoadingDialogManager.dismiss();
        // Null, list-less or empty pages mean no more data: a toast is shown and nothing is
        // appended.
        if (result == null || result.List == null || result.List.size() == 0) {
            Toast.makeText(owner.owner.context, "没有更多数据", Toast.LENGTH_SHORT).show();
            owner.refreshView.onFooterRefreshComplete();
        } else {
            // Scrolls using the item count taken before the new sections are added.
            owner.owner.gridView.setSelection(owner.owner.gridView.getCount());
            // sections is the first page's List object, so it grows in place.
            owner.owner.sections.addAll(result.List);
            owner.owner.adapter.setForums(owner.owner.sections);
            owner.owner.adapter.notifyDataSetChanged();
            // Both paths end the footer refresh.
            owner.refreshView.onFooterRefreshComplete();
        }
    }

}
