/*
 * Click payload for one thumbnail: every picture URL of the article, plus the index of the tapped
 * one.
 */
package com.jalnorix.bbs.ui.adapter;

class ArticlePictureTag {
	final ArticleListAdapter adapter;
	ArticlePictureTag(ArticleListAdapter adapter){
		this.adapter=adapter;
	}
	String[] pictures;
	int position;
}
