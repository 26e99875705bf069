package com.jalnorix.coc.app.entity;

/**
 * Plain holder for a page's id, title, author, post time, share image and text, HTML body and base
 * URL, all kept as strings.
 */
public class HtmlPage
{
		public String status;
		public String id;
		public String title;
		public String author;
		public String posttime;
		public String shareimg;
		public String sharetext;
		public String html;
		public String baseUrl;
}
