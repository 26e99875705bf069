/*
 * A TextView that shows HTML text with clickable links, replacing every URLSpan with a UrlSpan
 * that carries the same URL. setLinkText parses the HTML, sets the text and the link movement
 * method, then calls replaceUrlSpans. That method gathers URLSpans from the displayed text and
 * from the parsed source, swaps each one on a copy of the text, and displays the copy.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinkView extends TextView {

	public LinkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LinkView(Context context) {
		super(context);
	}

	public LinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void replaceUrlSpans(Spanned sourceString) {

		CharSequence text = this.getText();

		// Only Spannable text is rewritten; any other text is left as it is.
		if (text instanceof Spannable) {
			int end = text.length();

			Spannable sp = (Spannable) this.getText(); // 给文本内容spannable

			URLSpan[] sourceUrlSpans;

			URLSpan[] targUrlSpanArr = sp.getSpans(0, end, URLSpan.class); // 已经有的link

			// A null source contributes no spans.
			if (sourceString != null) {
				// Source spans are looked up over the displayed text's length.
				sourceUrlSpans = sourceString
						.getSpans(0, end, URLSpan.class);
			} else {
				sourceUrlSpans = new URLSpan[0];
			}

			// With nothing to replace, the text is not set again.
			if (targUrlSpanArr.length != 0 || sourceUrlSpans.length != 0) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(text);

				for (URLSpan span : targUrlSpanArr) {
					ssb.removeSpan(span);
					// Positions come from the displayed text sp, which the copy mirrors, so each
					// UrlSpan covers the same characters as the URLSpan it replaces.
					ssb.setSpan(new UrlSpan(span.getURL()), sp.getSpanStart(span), sp.getSpanEnd(span),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				for (URLSpan span : sourceUrlSpans) {
					ssb.removeSpan(span);
					// Positions from sourceString are applied to the copy unchanged.
					ssb.setSpan(new UrlSpan(span.getURL()), sourceString.getSpanStart(span),
							sourceString.getSpanEnd(span),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				this.setText(ssb);
			}
		}
	}

	public void setLinkText(String sourceText) {
		Spanned result = Html.fromHtml(sourceText);
		this.setText(result);
		// The movement method makes clickable spans in the text respond to touches.
		this.setMovementMethod(LinkMovementMethod.getInstance());
		replaceUrlSpans(result);
	}
}
