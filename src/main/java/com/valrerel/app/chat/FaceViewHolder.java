/*
 * Binds one emoticon item view to a position in its FaceAdapter's current set, and can insert that
 * emoticon into an EditText. showFace stores the position and sets the icon. insertFace then uses
 * the stored position to build a span whose text is the tag and whose image is the icon, so
 * showFace has to run first.
 */
package com.valrerel.app.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrerel.app.R;

public class FaceViewHolder {
    private int position;
    private Context context;
    private View itemView;
    private ImageView faceImage;

    final FaceAdapter adapter;

    public FaceViewHolder(FaceAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;
        this.context = context;
        this.itemView = itemView;
        faceImage = (ImageView) itemView.findViewById(R.id.itemFace);
    }

    void showFace(int position) {
        // A position at or beyond the adapter's count is ignored, which leaves the previous
        // position and image in place.
        if (position < adapter.getCount()) {
            this.position = position;
            faceImage.setImageResource(adapter.currentIds[position]);
        }
    }

    public void insertFace(EditText editText) {
        String text = adapter.currentTexts[position];
        SpannableString spanStr = new SpannableString(text);
        Drawable drawable = context.getResources().getDrawable(adapter.currentIds[position]);
        // ImageSpan draws the drawable within its bounds, so these set the inline icon to 40 by 40
        // pixels.
        drawable.setBounds(0, 0, 40, 40);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The span covers the whole tag, so the field shows the icon while getText() still returns
        // the bracketed text.
        spanStr.setSpan(imageSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.getText().insert(editText.getSelectionStart(), spanStr);
    }
}
