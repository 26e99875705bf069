/*
 * Orders DanmakuItems by ascending start time. compare casts both arguments to DanmakuItem, so any
 * other object raises ClassCastException.
 */
package com.talnelin.heartstoneyp.widget;

import java.util.Comparator;

class DanmakuTimeComparator implements Comparator<Object> {
    final DanmakuView view;

    DanmakuTimeComparator(DanmakuView danmakuview) {
        this.view = danmakuview;
    }

    public int compareByStime(DanmakuItem danmakuitem, DanmakuItem danmakuitem1) {
        // Equal stimes give 0; otherwise the result is the difference cast to int, so stimes 5 and
        // 3 give 2.
        return danmakuitem.getStime() == danmakuitem1.getStime() ? 0 : (int)(danmakuitem.getStime() - danmakuitem1.getStime());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByStime((DanmakuItem)obj, (DanmakuItem)obj1);
    }
    
}
