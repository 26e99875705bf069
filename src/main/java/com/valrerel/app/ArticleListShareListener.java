/*
 * On click, wraps the activity's content WebView in a one-element list and passes it to
 * LinkRouter's font-size dialog, using the clicked view's context.
 */
package com.valrerel.app;

import android.view.View;
import android.webkit.WebView;

import com.valrerel.app.navigation.LinkRouter;

import java.util.ArrayList;
import java.util.List;

class ArticleListShareListener implements View.OnClickListener {
    final ArticleActivity activity;

    ArticleListShareListener(final ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The list is built on every click, so the dialog always gets the contentView the activity
        // holds at that moment.
        final List<WebView> viewsToShare = new ArrayList<WebView>();
        viewsToShare.add(activity.contentView);
        LinkRouter.showFontSizeDialogForViews(v.getContext(), viewsToShare);
    }
}
