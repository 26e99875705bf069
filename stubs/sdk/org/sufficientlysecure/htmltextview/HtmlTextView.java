package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain stand-in for the HtmlTextView library (not the real library), written from its callers:
 * a TextView that shows an HTML string through android.text.Html, links clickable.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * useLocalDrawables is accepted for the callers' sake; images are not loaded.
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        setText(Html.fromHtml(html == null ? "" : html));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
