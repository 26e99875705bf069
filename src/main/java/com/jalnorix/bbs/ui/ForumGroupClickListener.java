/*
 * Consumes every group click by returning true, so tapping a group header never collapses or
 * expands it, and ForumFragment's groups stay expanded.
 */
package com.jalnorix.bbs.ui;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 收缩组回调
 */
class ForumGroupClickListener implements ExpandableListView.OnGroupClickListener {

    ForumGroupClickListener(ForumFragment forumFragment) {
        fragment = forumFragment;
    }

    final ForumFragment fragment;

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
