/*
 * Supplies drawables for img tags met by Html.fromHtml, reading each source as a numbered emoji.
 * The index sits in the two characters before the last four. A source ending in "07.png" gives 7,
 * which maps to emojiResIds[6]. The drawable's bounds are set to its intrinsic size; if parsing,
 * lookup or indexing fails, it returns null.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.jalnorix.bbs.common.EmojiHelper;

class HtmlImageGetter implements Html.ImageGetter {
    final CommentAdapter adapter;

    HtmlImageGetter(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        try {
            int emojiIndex = Integer.parseInt(source.substring(
                    source.length() - 6, source.length() - 4));
            drawable = this.adapter.context.getResources().getDrawable(
                    EmojiHelper.emojiResIds[emojiIndex - 1]);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
