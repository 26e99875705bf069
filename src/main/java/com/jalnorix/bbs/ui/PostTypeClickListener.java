/*
 * Shows a list dialog of the publish screen's post type names. The names keep the postTypes order,
 * so the index the dialog reports maps straight back to a postTypes entry.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.lib.common.UiUtils;

class PostTypeClickListener implements View.OnClickListener {
    final ForumPublishActivity owner;

    PostTypeClickListener(ForumPublishActivity forumpublishactivity) {
        owner = forumpublishactivity;
    }

    @Override
    public void onClick(View v) {
        String[] typeNames = new String[owner.postTypes.size()];
        for (int i = 0; i < owner.postTypes.size(); i++) {
            typeNames[i] = owner.postTypes.get(i).Name;
        }
        UiUtils.showListDialog(owner.context, "请选择发布类型", typeNames, new PostTypeSelectListener(this));
    }
}
