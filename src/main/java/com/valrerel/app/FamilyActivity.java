/*
 * Builds a list of related apps and sites from the family groups held in MainApp, which
 * HomeActivity.loadConfig fills from the cached configuration. onCreate sets the title and decodes
 * the fallback icon, then calls buildFamilyList. buildFamilyList adds to the family_view container
 * a gray header for each group, followed by one inflated row for each node. Each row loads its
 * icon through the app's ImageLoader and shows a link icon only for each non-empty URL, with a
 * thin divider between rows of the same group.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.json.FamilyNodeInfo;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.ImageLoader;

/**
 * Activity for displaying a list of family apps/sites.
 */
public class FamilyActivity extends BaseActivity {
    private ImageView backImage;                  // back button
    private TextView titleView;                   // title of the family screen
    private LinearLayout familyContainer;        // container for all family items
    /**
     * Decoded once in onCreate and passed as the placeholder for every row icon, so it must exist
     * before buildFamilyList runs.
     */
    private Bitmap categoryIcon;                 // default family icon
    private void buildFamilyList()
    {
        familyContainer = (LinearLayout)findViewById(R.id.family_view);
        // Shared by headers and rows: full width, with the height taken from the content.
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Divider lines are 2 pixels tall.
        LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                2);
        for (FamilyInfo item:MainApp.getInstance().families) {
            TextView title = new TextView(this);
            title.setText(item.title);
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);
            title.setPadding(10, 0, 0, 0);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setBackgroundResource(R.drawable.nav_top_gray_bg);
            familyContainer.addView(title, titleParam);
            // A group with null nodes gets only its header; the groups after it are still shown.
            if (item.nodes == null)
                continue;
            for (int i = 0; i < item.nodes.size(); i ++) {
                FamilyNodeInfo node = item.nodes.get(i);
                View view = this.getLayoutInflater().inflate(R.layout.family_item, null);
                ImageView img = (ImageView)view.findViewById(R.id.family_item_image);
                TextView nodeTitle = (TextView)view.findViewById(R.id.family_item_title);
                TextView nodeDesc = (TextView)view.findViewById(R.id.family_item_description);
                ImageView weiboImg = (ImageView)view.findViewById(R.id.family_item_weibo);
                ImageView weixinImg = (ImageView)view.findViewById(R.id.family_item_weixin);
                ImageView siteImg = (ImageView)view.findViewById(R.id.family_item_site);
                ImageView appImg = (ImageView)view.findViewById(R.id.family_item_app);
                // The tag is set before displayImage is called, so the loader is handed a view
                // that already carries this node's image URL.
                img.setTag(node.img);
                ImageLoader.getInstance(this).displayImage(img, categoryIcon); //Use image loader to display the icon
                nodeTitle.setText(node.title);
                nodeDesc.setText(node.description);
                // Each of the four link icons is made visible and clickable only when its URL
                // string is non-empty; weibo, weixin, site and app each get their own listener
                // type.
                if (!StringUtils.isEmpty(node.weibo)) {
                    weiboImg.setVisibility(View.VISIBLE);
                    weiboImg.setOnClickListener(new FamilyShareListener(this, node.weibo));
                }
                if (!StringUtils.isEmpty(node.weixin)) {
                    weixinImg.setVisibility(View.VISIBLE);
                    weixinImg.setOnClickListener(new FamilyWeixinUrlListener(this, node.weixin));
                }
                if (!StringUtils.isEmpty(node.siteURL)) {
                    siteImg.setVisibility(View.VISIBLE);
                    siteImg.setOnClickListener(new FamilySiteUrlListener(this, node.siteURL));
                }
                if (!StringUtils.isEmpty(node.appURL)) {
                    appImg.setVisibility(View.VISIBLE);
                    appImg.setOnClickListener(new FamilyUrlListener(this, node.appURL));
                }

                // The whole row opens node.appURL, whether or not the app icon above was shown.
                view.setOnClickListener(new FamilyUrlListener(this, node.appURL)); //Item click: go to app url
                familyContainer.addView(view, titleParam);
                // Dividers go only between rows: a group of 3 nodes gets lines after index 0 and 1
                // and none after 2, so the next header follows directly.
                if (i != item.nodes.size() - 1) { //Not last line: add a line at bottom
                    View line = new View(this);
                    line.setBackgroundResource(R.drawable.listview_divider_line);
                    familyContainer.addView(line, rowParam);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.family);
        backImage = (ImageView) this.findViewById(R.id.family_back);
        backImage.setOnClickListener(new FamilyCloseListener(this));
        titleView = (TextView) this.findViewById(R.id.family_title);
        titleView.setText(MainApp.getInstance().familyTitle);
        categoryIcon = BitmapFactory.decodeResource(this.getResources(),  R.drawable.category_icon);
        // Runs after the layout is set and categoryIcon is decoded, since building uses both.
        buildFamilyList();
    }
}
