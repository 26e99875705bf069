/*
 * Caches the views of one photo grid cell so PhotoAdapter can rebind a recycled cell without
 * looking its views up again. bind reads the article from the adapter's current list and shows its
 * first picture with rounded corners.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.coc.app.R;

public class PhotoViewHolder {
    final PhotoAdapter adapter;

    private Context context;

    private View itemView;

    private TextView titleView;
    RelativeLayout likeView, contactView;
    private ImageView imageView;

    private int position;

    /**
     * likeView and contactView are package-visible so PhotoAdapter can attach click listeners to
     * them.
     */
    public PhotoViewHolder(PhotoAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;

        this.context = context;
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        likeView = (RelativeLayout) itemView.findViewById(R.id.rl_like);
        contactView = (RelativeLayout) itemView.findViewById(R.id.rl_contact);
        imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
    }

    /**
     * position must be a valid index into adapter.articles at the time of the call.
     */
    final void bind(int position) {
        this.position = position;

        Article article = adapter.articles.get(position);

        // Without pictures the image is cleared, so a recycled cell never keeps the previous
        // article's photo.
        if (article.Pictures != null && article.Pictures.size() != 0) {
            ImageLoaderHelper.displayRounded(imageView, article.Pictures.get(0), R.drawable.bbs_mc_icon_level0);
        } else {
            imageView.setImageDrawable(null);
        }

        // The title view is cleared for every article; no article text is shown.
        titleView.setText("");
    }
}
