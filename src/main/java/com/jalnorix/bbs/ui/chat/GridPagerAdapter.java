/*
 * Pager adapter that shows a fixed list of page views, copied into its own list at construction.
 * Each page is added to the container once and never removed, since destroyItem does nothing.
 */
package com.jalnorix.bbs.ui.chat;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends PagerAdapter{
    private List<View> views = new ArrayList<View>();
    int addedCount;

    public GridPagerAdapter(List<View> views){
        for(View v : views)
            this.views.add(v);
    }

    @Override
    public int getCount(){
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object arg1){
        // Pages are matched by identity, since instantiateItem returns the view itself.
        return view == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // 每页只添加一次，之后不再移除
        if(position > addedCount - 1){
            container.addView(views.get(position));
            addedCount++;
        }

        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object arg2){
    }
}
