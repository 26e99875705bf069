/*
 * Menu model for the personal center. getInstance returns one lazily created shared instance, and
 * buildMenuViews turns its item list into row views, one per item, in list order.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心菜单
 */
public class UserInfoMenu {
    private static UserInfoMenu instance;
    /**
     * Starts empty, so buildMenuViews returns an empty list until items are added.
     */
    private List<UserInfoMenuItem> items;

    public UserInfoMenu() {
        this.items = new ArrayList<UserInfoMenuItem>();
    }

    public static UserInfoMenu getInstance() {
        if (instance == null) {
            instance = new UserInfoMenu();
        }
        return instance;
    }

    /**
     * 生成子菜单
     */
    public List<View> buildMenuViews(Context c) {
        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(c);

        for (int i=0; i<items.size();i++) {
            UserInfoMenuItem item = items.get(i);

            View itemView;
            // An item without a custom view gets the standard row, filled from its title and icon.
            // A holder stored in the row's tag carries the item's click listener.
            if (item.customView == null) {
                itemView = inflater.inflate(R.layout.item_userinfo_operate, null);
                UserInfoMenuHolder holder = new UserInfoMenuHolder(new UserInfoMenu());
                holder.titleView = (TextView) itemView.findViewById(R.id.userinfo_tv_title);
                holder.iconView = (ImageView) itemView.findViewById(R.id.userinfo_iv_pic);
                holder.clickListener = item.clickListener;

                holder.titleView.setText(item.title);
                holder.iconView.setBackgroundResource(item.iconRes);
                itemView.setTag(holder);
            } else {
                // A custom view is used as it is, with no holder tag set here.
                itemView = item.customView;
            }

            // Views are added in item order, so the menu's order is the order in which rows are
            // laid out.
            views.add(itemView);
        }

        return views;
    }
}
