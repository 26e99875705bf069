/*
 * Turns bracketed emoji codes in text into inline images. toEmojiSpannable wraps the text and
 * compiles the bracket pattern. applyEmojiSpans then finds each match, looks it up in the
 * expression_names string array and attaches an ImageSpan showing the drawable at the same index
 * in emojiResIds. The lookup depends on the names array and this drawable table being in the same
 * order.
 */
package com.jalnorix.bbs.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.jalnorix.bbs.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiHelper {
    /**
     * Eighty-four drawables, f_001 to f_084, indexed in parallel with R.array.expression_names:
     * name i is shown as emojiResIds[i].
     */
    public static final int[] emojiResIds = new int[] {
            R.drawable.f_001,
            R.drawable.f_002,
            R.drawable.f_003,
            R.drawable.f_004,
            R.drawable.f_005,
            R.drawable.f_006,
            R.drawable.f_007,
            R.drawable.f_008,
            R.drawable.f_009,
            R.drawable.f_010,
            R.drawable.f_011,
            R.drawable.f_012,
            R.drawable.f_013,
            R.drawable.f_014,
            R.drawable.f_015,
            R.drawable.f_016,
            R.drawable.f_017,
            R.drawable.f_018,
            R.drawable.f_019,
            R.drawable.f_020,
            R.drawable.f_021,
            R.drawable.f_022,
            R.drawable.f_023,
            R.drawable.f_024,
            R.drawable.f_025,
            R.drawable.f_026,
            R.drawable.f_027,
            R.drawable.f_028,
            R.drawable.f_029,
            R.drawable.f_030,
            R.drawable.f_031,
            R.drawable.f_032,
            R.drawable.f_033,
            R.drawable.f_034,
            R.drawable.f_035,
            R.drawable.f_036,
            R.drawable.f_037,
            R.drawable.f_038,
            R.drawable.f_039,
            R.drawable.f_040,
            R.drawable.f_041,
            R.drawable.f_042,
            R.drawable.f_043,
            R.drawable.f_044,
            R.drawable.f_045,
            R.drawable.f_046,
            R.drawable.f_047,
            R.drawable.f_048,
            R.drawable.f_049,
            R.drawable.f_050,
            R.drawable.f_051,
            R.drawable.f_052,
            R.drawable.f_053,
            R.drawable.f_054,
            R.drawable.f_055,
            R.drawable.f_056,
            R.drawable.f_057,
            R.drawable.f_058,
            R.drawable.f_059,
            R.drawable.f_060,
            R.drawable.f_061,
            R.drawable.f_062,
            R.drawable.f_063,
            R.drawable.f_064,
            R.drawable.f_065,
            R.drawable.f_066,
            R.drawable.f_067,
            R.drawable.f_068,
            R.drawable.f_069,
            R.drawable.f_070,
            R.drawable.f_071,
            R.drawable.f_072,
            R.drawable.f_073,
            R.drawable.f_074,
            R.drawable.f_075,
            R.drawable.f_076,
            R.drawable.f_077,
            R.drawable.f_078,
            R.drawable.f_079,
            R.drawable.f_080,
            R.drawable.f_081,
            R.drawable.f_082,
            R.drawable.f_083,
            R.drawable.f_084};
    public static SpannableString toEmojiSpannable(Context ctx, String content) {
        final SpannableString sb = new SpannableString(content);
        // Matches one bracket pair with no brackets inside, so "[smile]" matches as a whole and
        // "[[a]" matches only "[a]". Tokens are not checked against the names at this step.
        Pattern pattern = Pattern.compile("\\[[^\\[\\]]*\\]",
                Pattern.CASE_INSENSITIVE);
        applyEmojiSpans(ctx, sb, pattern);
        return sb;
    }

    public static void applyEmojiSpans(Context context, SpannableString spannableString, Pattern patten) {
        Matcher matcher = patten.matcher(spannableString.toString());
        // Loaded once per call and scanned for every match. If a match hits a name at index 84 or
        // later, the lookup would read past emojiResIds and throw.
        String[] texts = context.getResources().getStringArray(R.array.expression_names);
        while (matcher.find()) {
            // 扫描所有表情的表达式
            String key = matcher.group();
            // 获取一个key，用来得到当前的表情ID
            UrlRouter.log("key" + key);
            // Names are tried in array order, and the first one contained in the token wins. A
            // name that is a substring of a later name can therefore claim that later name's
            // token.
            for (int i = 0; i < texts.length; i++) {

                // This is a substring test, not equality. The token includes its brackets, so
                // names stored with or without brackets both match.
                if (key.contains(texts[i])) {

                    // 根据以前存的表情ID --> 名称 对，找到当前Key的表情ID

                    int resID = emojiResIds[i];
                    // Each match decodes its own bitmap, with no reuse for repeated emojis. The
                    // span starts at the match and runs for the token's length, so it covers
                    // exactly the bracketed text. The break then ends the name scan for this
                    // token.
                    UrlRouter.log("resId --- " + resID);
                    // 找到对应的表情图片
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resID);
                    // 添加一个新的ImageSpan
                    ImageSpan imageSpan = new ImageSpan(context, bitmap);
                    // 设置一个ImageSpan与表情名称的对应关系
                    spannableString.setSpan(imageSpan, matcher.start(), matcher.start()
                            + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 将他加入到spannableString中
                    break;
                }
            }
        }
    }
}
