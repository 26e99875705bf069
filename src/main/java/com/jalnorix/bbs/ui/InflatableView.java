/*
 * Base for view helpers. inflate() gets the system LayoutInflater from context, lets the subclass
 * build its view in createView and keeps the result in view. Subclasses also implement setContent.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class InflatableView {

    public Context context;
    public View view;

    public InflatableView(Context c) {
        context = c;
    }

    public View inflate() {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = createView(factory);
        return view;
    }

    public abstract View createView(LayoutInflater factory);

    public abstract void setContent(String content);

}
