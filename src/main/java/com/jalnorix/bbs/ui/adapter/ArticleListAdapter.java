/*
 * Binds forum articles to list rows using two layouts: a compact title row for pinned articles and
 * a full row with avatar, author, date, counts, lock icon, type label and up to four picture
 * thumbnails. Articles flagged IsRotate are dropped when the list is set, so the adapter's own
 * list holds only rows it can show. Taps on an avatar or nickname go to one shared
 * UserClickListener, which opens the author's profile. Taps on a thumbnail come back to this
 * adapter's onClick, which reads an ArticlePictureTag from the view and opens the image pager at
 * that picture.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * One listener instance serves every avatar and nickname view; it reads the author id from the
	 * tapped view's tag.
	 */
	private OnClickListener listener = new UserClickListener(this);

	/**
	 * The adapter's own list, filled by copying in setArticles, so later edits to the caller's
	 * list do not show here; getArticles hands out this same list.
	 */
	private List<Article> articles = new ArrayList<Article>();
	Context context;

	public ArticleListAdapter(Context ctx, List<Article> articles) {
		this.context = ctx;
		// A null list leaves the adapter empty, since the field starts as an empty list and
		// setArticles ignores null.
		setArticles(articles);// 不直接赋值articlies，为了转圈，过滤转圈的数据
	}

	/**
	 * Copies the picture URLs into an array and stores it with the tapped index as the view's tag,
	 * then makes this adapter the click handler. For example, pictures [a, b, c] bound to the
	 * second thumbnail give the tag {[a, b, c], 1}.
	 */
	private void bindPictureClick(ImageView img, int position,
			List<String> pictures) {
		ArticlePictureTag tag = new ArticlePictureTag(this);
		String[] strpics = new String[pictures.size()];
		for (int i = 0; i < strpics.length; i++)
			strpics[i] = pictures.get(i);

		tag.pictures = strpics;
		tag.position = position;
		img.setTag(tag);
		img.setOnClickListener(this);
	}

	public List<Article> getArticles() {
		if (articles == null) {
			return new ArrayList<Article>();
		}
		return articles;
	}

	/**
	 * A null argument keeps the current contents, because clear only runs inside the null check.
	 * For example, five articles of which two are IsRotate leave getCount at 3.
	 */
	public void setArticles(List<Article> articles) {
		if (articles != null) {
			this.articles.clear();
			for (int i = 0; i < articles.size(); i++) {
				Article article = articles.get(i);
				if (article.IsRotate) {
					// 转圈数据不加入到集合
				} else {
					// 正常数据下出圈圈
					this.articles.add(article);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return this.articles.size();
	}

	@Override
	public Object getItem(int position) {
		return this.articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Type 0 selects the compact layout and 1 the full layout. Both values must stay below
	 * getViewTypeCount, because the list recycles views per type. An empty list returns 0 so that
	 * get is never called on it.
	 */
	@Override
	public int getItemViewType(int position) {
		if (articles.size() == 0) {
			return 0;
		} else {
			return (articles.get(position).IsTop || articles.get(position).IsRotate) ? 0
					: 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Article article = this.articles.get(position);

		// The list only passes back a convertView of the same type, so the holder read from its
		// tag has the fields that this branch fills.
		int type = getItemViewType(position);
		if (type == 0) {// 默认的标题
			ArticleViewHolder viewHilder;
			if (convertView == null) {
				viewHilder = new ArticleViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.foruminfo_item2, null);
				viewHilder.title = (TextView) convertView
						.findViewById(R.id.tv_title);
				// Keeps the layout's own title colors in the title's tag, so the catch below can
				// restore them on a recycled row that had a custom color.
				viewHilder.title.setTag(viewHilder.title.getTextColors());
				viewHilder.type = (TextView) convertView
						.findViewById(R.id.tv_type);
				convertView.setTag(viewHilder);
			} else {
				viewHilder = (ArticleViewHolder) convertView.getTag();
			}
			// 赋值
			viewHilder.title.setText(article.Title);
			// 设置标题颜色
			try {
				// parseColor throws on an unknown, empty or null name. The catch restores the
				// layout's original text colors.
				viewHilder.title.setTextColor(Color
						.parseColor(article.TitleStyleColorName));
			} catch (Exception e) {
				viewHilder.title.setTextColor((ColorStateList) viewHilder.title.getTag());
			}

			// The compact row always shows the type label, even when PostTypeName is empty.
			viewHilder.type.setVisibility(View.VISIBLE);// 类型
			viewHilder.type.setText(article.PostTypeName);
			// 设置类型名称颜色
			try {
				// If parsing fails, the label keeps whatever background it had before.
				viewHilder.type.setBackgroundColor(Color
						.parseColor(article.PostTypeStyleColorName));
			} catch (Exception e) {
			}
		} else {
			ArticleViewHolder viewHilder;
			if (convertView == null) {
				viewHilder = new ArticleViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_fourm, null);
				viewHilder.avatar = (CircleImageView) convertView
						.findViewById(R.id.iv_ico);
				viewHilder.lock = (ImageView) convertView
						.findViewById(R.id.img_lock);
				viewHilder.title = (TextView) convertView
						.findViewById(R.id.tv_title);
				viewHilder.name = (TextView) convertView
						.findViewById(R.id.tv_name);
				viewHilder.date = (TextView) convertView
						.findViewById(R.id.tv_date);
				viewHilder.replyCount = (TextView) convertView
						.findViewById(R.id.tv_huifu);
				viewHilder.viewCount = (TextView) convertView
						.findViewById(R.id.tv_liulan);
				viewHilder.imageContainer = (LinearLayout) convertView
						.findViewById(R.id.ll_images);
				viewHilder.image1 = (ImageView) convertView
						.findViewById(R.id.iv_1);
				viewHilder.image2 = (ImageView) convertView
						.findViewById(R.id.iv_2);
				viewHilder.image3 = (ImageView) convertView
						.findViewById(R.id.iv_3);
				viewHilder.image4 = (ImageView) convertView
						.findViewById(R.id.iv_4);
				viewHilder.type = (TextView) convertView
						.findViewById(R.id.tv_type);

				convertView.setTag(viewHilder);
			} else {
				viewHilder = (ArticleViewHolder) convertView.getTag();
			}
			// 赋值
			viewHilder.name.setText(article.CreatedBy.Nickname);
			// Keeps characters 0 to 9 of CreateTime; a shorter string throws
			// StringIndexOutOfBoundsException.
			viewHilder.date.setText(article.CreateTime.subSequence(0, 10));

			// Concatenating with "" passes a String; an int passed to setText would be taken as a
			// resource id.
			viewHilder.replyCount.setText("" + article.ReplyCount);
			viewHilder.viewCount.setText("" + article.ViewCount);

			viewHilder.title.setText(article.Title);

			ImageLoaderHelper.displayRounded(viewHilder.avatar,
					article.CreatedBy.Avatar, R.drawable.loadimage_default);
			// The author id goes on both views so UserClickListener can parse it from whichever
			// one is tapped.
			viewHilder.avatar.setTag(article.CreatedBy.Id);
			viewHilder.name.setTag(article.CreatedBy.Id);
			viewHilder.avatar.setOnClickListener(listener);
			viewHilder.name.setOnClickListener(listener);

			// Reset to hidden first, because a recycled row may still show the lock from another
			// article.
			viewHilder.lock.setVisibility(View.GONE);// 是否锁帖
			if (article.IsLocked) {
				viewHilder.lock.setVisibility(View.VISIBLE);
			}
			if (StringUtils.isNotEmpty(article.PostTypeName)) {
				viewHilder.type.setVisibility(View.VISIBLE);// 类型
				viewHilder.type.setText(article.PostTypeName);
				// 设置类型名称颜色
				try {
					viewHilder.type.setBackgroundColor(Color
							.parseColor(article.PostTypeStyleColorName));
				} catch (Exception e) {
				}
			} else {
				viewHilder.type.setVisibility(View.GONE);
			}

			// Hides all four thumbnails first, so a recycled row does not keep pictures from its
			// previous article.
			viewHilder.image1.setVisibility(View.GONE);
			viewHilder.image2.setVisibility(View.GONE);
			viewHilder.image3.setVisibility(View.GONE);
			viewHilder.image4.setVisibility(View.GONE);

			if (article.Pictures != null && article.Pictures.size() > 0) {

				// Removes ".gif" URLs from article.Pictures itself, going backward so each removal
				// does not shift indexes not yet checked. The article's list stays filtered for
				// later binds and for the pager. For example, [a.gif, b, c.gif] becomes [b].
				for (int i = article.Pictures.size() - 1; i >= 0; i--) {
					if (article.Pictures.get(i).endsWith(".gif")) {
						article.Pictures.remove(i);
					}
				}

				// The container is hidden when every picture was a gif.
				if (article.Pictures.size() > 0) {
					viewHilder.imageContainer.setVisibility(View.VISIBLE);
				} else {
					viewHilder.imageContainer.setVisibility(View.GONE);
				}
				// 显示图片（包含（带gif过滤）图片个数<4张和>=4张情况）
				for (int i = 0; i < article.Pictures.size(); i++) {
					// Only indexes 0 to 3 have slots; later indexes fall to default. Each
					// thumbnail gets the whole filtered list, so the pager can show pictures
					// beyond the four. For example, with six pictures, tapping the fourth opens
					// the pager at index 3 of 6.
					switch (i) {
					case 0:
						ImageLoaderHelper.displayRounded(viewHilder.image1,
								article.Pictures.get(i),
								R.drawable.loadimage_default2);
						viewHilder.image1.setVisibility(View.VISIBLE);
						bindPictureClick(viewHilder.image1, i,
								article.Pictures);
						break;
					case 1:
						ImageLoaderHelper.displayRounded(viewHilder.image2,
								article.Pictures.get(i),
								R.drawable.loadimage_default2);
						viewHilder.image2.setVisibility(View.VISIBLE);
						bindPictureClick(viewHilder.image2, i,
								article.Pictures);
						break;
					case 2:
						ImageLoaderHelper.displayRounded(viewHilder.image3,
								article.Pictures.get(i),
								R.drawable.loadimage_default2);
						viewHilder.image3.setVisibility(View.VISIBLE);
						bindPictureClick(viewHilder.image3, i,
								article.Pictures);
						break;
					case 3:
						ImageLoaderHelper.displayRounded(viewHilder.image4,
								article.Pictures.get(i),
								R.drawable.loadimage_default2);
						viewHilder.image4.setVisibility(View.VISIBLE);
						bindPictureClick(viewHilder.image4, i,
								article.Pictures);
						break;
					default:
						break;
					}
					// Ends the loop at index 4, after the default case has skipped it.
					if (i > 3) {
						break;
					}
				}
			} else {
				viewHilder.imageContainer.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag was set by bindPictureClick, since only thumbnails register this adapter as
		// their listener.
		ArticlePictureTag tag = (ArticlePictureTag) v.getTag();
		UrlRouter.openImagePager(context, tag.pictures, tag.position);
	}

}
