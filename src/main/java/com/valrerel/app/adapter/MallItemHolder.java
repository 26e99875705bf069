/*
 * Caches the image, price and title views of one mall item row, found once by id so
 * MallItemAdapter can rebind recycled rows.
 */
package com.valrerel.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.app.R;

class MallItemHolder {
    ImageView imageView;
    TextView priceView;
    TextView titleView;

    public MallItemHolder(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.shopImage);
        this.priceView = (TextView) view.findViewById(R.id.shopText);
        this.titleView = (TextView) view.findViewById(R.id.shopTitle);
    }
}
