/*
 * Calls ExpressionLayout.setImageBackground for the newly selected page and records it as
 * currentPage, which ExpressionItemClickListener uses to turn grid positions into expression
 * indices.
 */
package com.jalnorix.bbs.widget;

import android.support.v4.view.ViewPager;

class ExpressionPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ExpressionLayout expressionLayout;

    ExpressionPageListener(ExpressionLayout expressionLayout) {
        this.expressionLayout = expressionLayout;
    }

    @Override
    public void onPageSelected(int position) {
        expressionLayout.setImageBackground(position);
        expressionLayout.currentPage = position;
    }
}
