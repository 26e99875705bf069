/*
 * Groups media entries under an id and title; the list starts empty.
 */
package com.jalnorix.bbs.ui;

import java.util.ArrayList;
import java.util.List;

class ItemGroup {
    long id;
    int count;
    String title;
    List<MediaEntry> items;

    public ItemGroup() {
        this.items = new ArrayList<MediaEntry>();
    }
}
