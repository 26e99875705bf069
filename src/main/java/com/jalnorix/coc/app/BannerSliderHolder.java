/*
 * Holds one banner page's view and binds it to a TopicSlider from the owning adapter's topics,
 * loading the slider image, setting the title and attaching a click listener.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.db.entity.TopicSlider;

public class BannerSliderHolder {

    final TopicSliderAdapter owner;
    private Context context;

    private View itemView;
    private ImageView imageView;

    private int position;

    public BannerSliderHolder(TopicSliderAdapter owner, Context context, View view) {
        this.owner = owner;
        this.context = context;
        this.itemView = view;
        this.imageView = (ImageView) view.findViewById(R.id.banner_slider_cover);
    }


    public void bindSlider(int i) {
        // The index wraps around the topic list, so with 3 topics index 7 binds topic 1; an empty
        // list makes the modulo throw ArithmeticException.
        position = i % owner.topics.size();
        final TopicSlider slider = owner.topics.get(position);
        ImageLoader.getInstance().displayImage(slider.Slider, imageView, owner.imageOptions);

        // titleView belongs to the owner, so it shows the title of whichever slider was bound
        // last.
        owner.titleView.setText(slider.Title);//轮播标题

        itemView.setOnClickListener(new TopicSliderClickListener(this, slider));
    }

}
