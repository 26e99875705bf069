/*
 * Caches one row's child views for ArticleListAdapter. The compact layout fills only title and
 * type; the full layout fills every field.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.lib.widget.CircleImageView;

class ArticleViewHolder {
	final ArticleListAdapter adapter;
	ArticleViewHolder(ArticleListAdapter adapter){
		this.adapter=adapter;
	}
	//头像，置顶不显示
	CircleImageView avatar;
	ImageView lock;
	TextView title;
	//类型
	TextView type;

	//昵称；时间；回复数；浏览数
	TextView name;
	TextView date;
	TextView replyCount;
	TextView viewCount;
	
	LinearLayout imageContainer;
	//图片
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
}
