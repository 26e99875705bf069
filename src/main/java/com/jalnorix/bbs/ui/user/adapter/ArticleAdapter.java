/*
 * Binds a list of Article entries to list rows. Each row shows the author, date, counts, title, an
 * optional colored type label and up to four non-GIF picture thumbnails. getView inflates a row
 * once, caches its child views in an ArticleViewHolder stored as the row's tag, and rebinds every
 * field on each call because rows are recycled. Tapping the avatar or nickname goes through the
 * shared UserClickListener, which reads the author id stored as the view's tag. Tapping a
 * thumbnail comes back to onClick here, which reads the ArticleImageTag that bindPictureTag
 * attached.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Package-visible so UserClickListener can start activities from it.
     */
    Context                  context;
    private List<Article>    articles;
    private LayoutInflater   inflater;
    /**
     * One instance serves every row because it reads the user id from the tapped view's tag rather
     * than holding it.
     */
    private View.OnClickListener userClickListener = new UserClickListener(this);

    public ArticleAdapter(List<Article> articles, Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setArticles(articles);
    }

    /**
     * Copies the picture URLs into an array and attaches them, with this thumbnail's index, so
     * onClick can open the pager at the tapped image with all of the article's pictures available.
     * The list passed in has already had its GIFs removed, so index matches the URL shown in this
     * view.
     */
    private void bindPictureTag(final ImageView imageView, final int index, List<String> ps) {
        final ArticleImageTag tag = new ArticleImageTag(this);
        final String[] urls = new String[ps.size()];
        for (int i = 0; i < urls.length; i++)
            urls[i] = ps.get(i);
        tag.urls = urls;
        tag.index = index;
        imageView.setTag(tag);
        imageView.setOnClickListener(this);
    }

    /**
     * Expects a position one greater than the list index: position 3 opens articles.get(2), and
     * position 0 throws IndexOutOfBoundsException. The detail screen gets the article id and an
     * isFromUser flag of true.
     */
    public void openArticle(int position) {
        Intent intent = new Intent(context, ForumInfoActivity2.class);
        intent.putExtra("id", articles.get(position - 1).Id);
        intent.putExtra("isFromUser", true);
        context.startActivity(intent);
    }

    /**
     * A null list is replaced by an empty one so getCount and getItem never see null. The list is
     * kept by reference and no change notification is sent, so callers must call
     * notifyDataSetChanged after swapping it.
     */
    public void setArticles(List<Article> articles) {
        this.articles = (articles == null) ? new ArrayList<Article>() : articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the article id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Article article = articles.get(position);
        ArticleViewHolder viewHolder = null;
        // First use of this row view: each child is looked up once and kept in the holder, while
        // recycled rows skip straight to binding.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fourm, null);
            viewHolder = new ArticleViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_ico);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.replyCount = (TextView) convertView.findViewById(R.id.tv_huifu);
            viewHolder.viewCount = (TextView) convertView.findViewById(R.id.tv_liulan);
            viewHolder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_images);
            viewHolder.picture1 = (ImageView) convertView.findViewById(R.id.iv_1);
            viewHolder.picture2 = (ImageView) convertView.findViewById(R.id.iv_2);
            viewHolder.picture3 = (ImageView) convertView.findViewById(R.id.iv_3);
            viewHolder.picture4 = (ImageView) convertView.findViewById(R.id.iv_4);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ArticleViewHolder) convertView.getTag();

        viewHolder.userName.setText(article.CreatedBy.Nickname);
        // Takes the first ten characters of CreateTime; a shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.date.setText(article.CreateTime.subSequence(0, 10));
        viewHolder.replyCount.setText(article.ReplyCount + "");
        viewHolder.viewCount.setText(article.ViewCount + "");
        viewHolder.title.setText(article.Title);
        ImageLoaderHelper.displayRounded(viewHolder.icon, article.CreatedBy.Avatar, R.drawable.loadimage_default);

        // The author id is stored on both views so UserClickListener can parse it back at tap
        // time.
        viewHolder.icon.setTag(article.CreatedBy.Id);
        viewHolder.userName.setTag(article.CreatedBy.Id);
        viewHolder.icon.setOnClickListener(userClickListener);
        viewHolder.userName.setOnClickListener(userClickListener);

        if (StringUtils.isNotEmpty(article.PostTypeName)) {
            viewHolder.type.setVisibility(View.VISIBLE);
            viewHolder.type.setText(article.PostTypeName);
            // If the color string cannot be parsed, the exception is dropped and the background
            // stays as it was, while the label text is still shown.
            try {
                viewHolder.type.setBackgroundColor(Color.parseColor(article.PostTypeStyleColorName));
            } catch (Exception e) {
            }
        } else {
            viewHolder.type.setVisibility(View.GONE);
        }

        // All four thumbnails are hidden first because a recycled row may still show pictures from
        // the article it displayed before.
        viewHolder.picture1.setVisibility(View.GONE);
        viewHolder.picture2.setVisibility(View.GONE);
        viewHolder.picture3.setVisibility(View.GONE);
        viewHolder.picture4.setVisibility(View.GONE);
        if (article.Pictures != null && article.Pictures.size() > 0) {
            // Walks backwards so removing an entry does not shift the indexes still to be visited.
            // GIF URLs are removed from the article's own list, so later binds of the same article
            // see the filtered list.
            for (int i = article.Pictures.size() - 1; i >= 0; i--) {
                String p = article.Pictures.get(i);
                if (p.endsWith(".gif"))
                    article.Pictures.remove(i);
            }

            // Only the filtered list decides the strip, so an article whose pictures are all GIFs
            // ends up with the strip hidden.
            if (article.Pictures.size() > 0)
                viewHolder.imagesLayout.setVisibility(View.VISIBLE);
            else
                viewHolder.imagesLayout.setVisibility(View.GONE);

            // Index i maps to thumbnail slot i+1. With six pictures, slots 1 to 4 are filled for i
            // 0 to 3; at i 4 no case matches and the check below ends the loop.
            for (int i = 0; i < article.Pictures.size(); i++) {
                switch (i) {
                    case 0:
                        ImageLoaderHelper.displayRounded(viewHolder.picture1, article.Pictures.get(i), R.drawable.loadimage_default2);
                        viewHolder.picture1.setVisibility(View.VISIBLE);
                        bindPictureTag(viewHolder.picture1, i, article.Pictures);
                        break;
                    case 1:
                        ImageLoaderHelper.displayRounded(viewHolder.picture2, article.Pictures.get(i), R.drawable.loadimage_default2);
                        viewHolder.picture2.setVisibility(View.VISIBLE);
                        bindPictureTag(viewHolder.picture2, i, article.Pictures);
                        break;
                    case 2:
                        ImageLoaderHelper.displayRounded(viewHolder.picture3, article.Pictures.get(i), R.drawable.loadimage_default2);
                        viewHolder.picture3.setVisibility(View.VISIBLE);
                        bindPictureTag(viewHolder.picture3, i, article.Pictures);
                        break;
                    case 3:
                        ImageLoaderHelper.displayRounded(viewHolder.picture4, article.Pictures.get(i), R.drawable.loadimage_default2);
                        viewHolder.picture4.setVisibility(View.VISIBLE);
                        bindPictureTag(viewHolder.picture4, i, article.Pictures);
                        break;
                }
                if (i > 3) // max 4 pictures for thread.
                    break;
            }
        } else
            viewHolder.imagesLayout.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Only thumbnail views are given this adapter as their listener, so the tag is always the
     * ArticleImageTag set in bindPictureTag.
     */
    @Override
    public void onClick(View v) {
        ArticleImageTag tag = (ArticleImageTag) v.getTag();
        UrlRouter.openImagePager(context, tag.urls, tag.index);
    }
}
