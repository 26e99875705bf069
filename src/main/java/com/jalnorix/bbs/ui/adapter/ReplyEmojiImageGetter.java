/*
 * Resolves the img sources found in comment HTML to bundled emoji drawables, so Html.fromHtml can
 * show emoji inline in ReplyCommentAdapter rows. The emoji number is read from the file name,
 * converted to a zero-based index into EmojiHelper.emojiResIds, and given bounds at its natural
 * size.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.jalnorix.bbs.common.EmojiHelper;

class ReplyEmojiImageGetter implements Html.ImageGetter {

	final ReplyCommentAdapter adapter;
	
	ReplyEmojiImageGetter(ReplyCommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		try {
			// 表情序号取自图片地址扩展名前的两位数字
			int face = Integer.parseInt(source.substring(
					source.length() - 6, source.length() - 4)) - 1;
			// The name's number is 1-based. A source ending in 05.gif gives face 4, the fifth
			// entry.
			drawable = adapter.owner.context.getResources().getDrawable(EmojiHelper.emojiResIds[face]);
			// Without bounds the drawable would have zero size and show nothing in the text.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		// A non-numeric name, a source shorter than six characters, an index outside the array, or
		// a missing resource all end here with null.
		return drawable;
	}
	
}
