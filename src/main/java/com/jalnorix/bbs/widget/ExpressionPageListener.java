package com.jalnorix.bbs.widget;

import android.support.v4.view.bo;

class ExpressionPageListener extends bo {
    final ExpressionLayout expressionLayout;

    ExpressionPageListener(ExpressionLayout expressionLayout) {
        this.expressionLayout = expressionLayout;
    }

    @Override
    public void a(int position) {
        // currentPage is read by ExpressionItemClickListener to turn a grid position into an index
        // across pages.
        expressionLayout.setImageBackground(position);
        expressionLayout.currentPage = position;
    }
}
