/*
 * Handles the first page of a section search. It dismisses the loading dialog, then either toasts
 * that nothing matched and switches SearchActivity to tab 0, or stores the list and installs a
 * ForumPlateAdapter on the grid. SectionMoreCallback later appends to the sections list and
 * adapter stored here.
 */
package com.jalnorix.bbs.ui;

import android.widget.GridView;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.ForumSearchResult;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.adapter.ForumExpandableAdapter;
import com.jalnorix.bbs.ui.adapter.ForumPlateAdapter;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.util.Objects;

class SectionResultCallback implements ResultCallback<ForumSearchResult> {
    final SearchSectionView owner;

    SectionResultCallback(SearchSectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ForumSearchResult response) {
        LoadingDialogManager.dismiss();
        // Null, list-less and empty responses all count as no match; the cast assumes the context
        // is a SearchActivity.
        if (response == null || response.List == null || response.List.size() == 0) {
            Toast.makeText(owner.context, "未找到符合搜索条件的版块", Toast.LENGTH_SHORT).show();
            ((SearchActivity) owner.context).showTab(0);
        } else {
            owner.gridView = (GridView) owner.view.findViewById(R.id.gridview);
            owner.sections = response.List;
            // The plate adapter is built around a fresh ForumExpandableAdapter created with a null
            // second argument.
            owner.adapter = new ForumPlateAdapter(Objects.requireNonNull(new ForumExpandableAdapter(owner.context, null)), owner.sections);
            owner.gridView.setAdapter(owner.adapter);
        }
    }

}
