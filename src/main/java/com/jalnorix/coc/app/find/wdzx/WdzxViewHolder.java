/*
 * Holds the views of one WdzxAdapter cell and fills them from the article at a position in the
 * adapter's current list. Only the first picture is shown, with rounded corners, and the title
 * view is cleared.
 */
package com.jalnorix.coc.app.find.wdzx;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.coc.app.R;

public class WdzxViewHolder {
    final WdzxAdapter adapter;

    private Context context;

    private View itemView;

    private TextView titleView;
    private RelativeLayout likeView, shareView;
    private ImageView imageView;

    private int position;

    public WdzxViewHolder(WdzxAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;

        this.context = context;
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        likeView = (RelativeLayout) itemView.findViewById(R.id.rl_like);
        shareView = (RelativeLayout) itemView.findViewById(R.id.rl_contact);
        imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
    }

    /**
     * position must index adapter.articles at the time of the call.
     */
    final void bind(int position) {
        this.position = position;

        Article article = adapter.articles.get(position);
        // The extra StringUtils check means a first picture entry that isEmpty accepts also clears
        // the image instead of being passed to the loader.
        if (article.Pictures != null && article.Pictures.size() != 0
                && !StringUtils.isEmpty(article.Pictures.get(0))) {
            ImageLoaderHelper.displayRounded(imageView,
                    article.Pictures.get(0), R.drawable.bbs_mc_icon_level0);
        } else {
            // Clearing the drawable stops a recycled cell from keeping the previous article's
            // image.
            imageView.setImageDrawable(null);
        }

        // The title is cleared for every article; no text is shown.
        titleView.setText("");
    }

}
