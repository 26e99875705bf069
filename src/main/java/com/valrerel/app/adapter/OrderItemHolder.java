/*
 * Holds the image, text and cancel-button views of one order row, found by id once so OrderAdapter
 * can fill them; the cancel button is made visible only for pending orders.
 */
package com.valrerel.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.app.R;

class OrderItemHolder {
    ImageView imageView;
    TextView nameView;
    TextView descriptionView;
    TextView statusView;
    TextView timeView;
    Button cancelButton;

    public OrderItemHolder(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.descriptionView = (TextView) view.findViewById(R.id.description);
        this.statusView = (TextView) view.findViewById(R.id.status);
        this.cancelButton = (Button) view.findViewById(R.id.cancelBut);
    }
}
