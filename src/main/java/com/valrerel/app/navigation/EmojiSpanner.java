/*
 * Turns bracketed emoji codes in a string into inline images. buildEmojiText finds each tag with
 * emojiTagPattern, looks it up in emojiCodes, and attaches the drawable at the same index in
 * emojiResIds as an ImageSpan over the tag. The two arrays are parallel: adding an emoji means
 * appending to both in the same position. The characters of the text are left unchanged; only
 * spans are added.
 */
package com.valrerel.app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.valrerel.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanner {
	/**
	 * Matches one or more ASCII letters, digits or CJK ideographs between square brackets, such as
	 * "[OK]"; empty brackets "[]" and tags containing spaces or punctuation never match.
	 */
	private static Pattern emojiTagPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
	private static Pattern urlPattern = Pattern.compile("(https?|ftp|file)+://[^\\s]*");
	private static Pattern phonePattern = Pattern.compile("\\d{3}-\\d{8}|\\d{3}-\\d{7}|\\d{4}-\\d{8}|\\d{4}-\\d{7}|1+[358]+\\d{9}|\\d{8}|\\d{7}");
	private static Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*.\\w+([-.]\\w+)*");
	/**
	 * There are 84 entries, and index i pairs with emojiCodes[i]. For example, "[OK]" sits at
	 * index 55 in emojiCodes, so it maps to f_056 here.
	 */
	public static final int[] emojiResIds = {
		R.drawable.f_001, R.drawable.f_002, R.drawable.f_003, R.drawable.f_004, R.drawable.f_005,
		R.drawable.f_006, R.drawable.f_007, R.drawable.f_008, R.drawable.f_009, R.drawable.f_010,
		R.drawable.f_011, R.drawable.f_012, R.drawable.f_013, R.drawable.f_014, R.drawable.f_015,
		R.drawable.f_016, R.drawable.f_017, R.drawable.f_018, R.drawable.f_019, R.drawable.f_020,
		R.drawable.f_021, R.drawable.f_022, R.drawable.f_023, R.drawable.f_024, R.drawable.f_025,
		R.drawable.f_026, R.drawable.f_027, R.drawable.f_028, R.drawable.f_029, R.drawable.f_030,
		R.drawable.f_031, R.drawable.f_032, R.drawable.f_033, R.drawable.f_034, R.drawable.f_035,
		R.drawable.f_036, R.drawable.f_037, R.drawable.f_038, R.drawable.f_039, R.drawable.f_040,
		R.drawable.f_041, R.drawable.f_042, R.drawable.f_043, R.drawable.f_044, R.drawable.f_045,
		R.drawable.f_046, R.drawable.f_047, R.drawable.f_048, R.drawable.f_049, R.drawable.f_050,
		R.drawable.f_051, R.drawable.f_052, R.drawable.f_053, R.drawable.f_054, R.drawable.f_055,
		R.drawable.f_056, R.drawable.f_057, R.drawable.f_058, R.drawable.f_059, R.drawable.f_060,
		R.drawable.f_061, R.drawable.f_062, R.drawable.f_063, R.drawable.f_064, R.drawable.f_065,
		R.drawable.f_066, R.drawable.f_067, R.drawable.f_068, R.drawable.f_069, R.drawable.f_070,
		R.drawable.f_071, R.drawable.f_072, R.drawable.f_073, R.drawable.f_074, R.drawable.f_075,
		R.drawable.f_076, R.drawable.f_077, R.drawable.f_078, R.drawable.f_079, R.drawable.f_080,
		R.drawable.f_081, R.drawable.f_082, R.drawable.f_083, R.drawable.f_084
			
	};
	/**
	 * Every code here must also satisfy emojiTagPattern, or the scan never produces it and the
	 * code can never be found.
	 */
	public static final String[] emojiCodes = {
		"[龇牙]", "[大笑]", "[飞吻]", "[晕死]", "[流泪]", "[饥饿]", "[折磨]", "[不理]", "[可爱]", "[愤怒]",
		"[无语]", "[微笑]", "[熟睡]", "[爱钱]", "[偷笑]", "[得意]", "[衰衰]", "[惊讶]", "[大吼]", "[鄙视]",
		"[抠鼻]", "[色色]", "[鼓掌]", "[难过]", "[思考]", "[生病]", "[亲亲]", "[抱抱]", "[白眼]", "[左哼]",
		"[右哼]", "[闭嘴]", "[委屈]", "[犯困]", "[压力]", "[疑问]", "[放电]", "[害羞]", "[快哭]", "[拜拜]",
		"[汗颜]", "[真棒]", "[真弱]", "[给力]", "[浮云]", "[围观]", "[威武]", "[相机]", "[开车]", "[飞机]",
		"[掏心]", "[超人]", "[兔子]", "[熊猫]", "[NO]", "[OK]", "[拇指]", "[勾引]", "[胜利]", "[爱你]",
		"[拳头]", "[差劲]", "[握手]", "[玫瑰]", "[爱心]", "[心碎]", "[猪头]", "[咖啡]", "[话筒]", "[月亮]",
		"[太阳]", "[碰杯]", "[萌萌]", "[礼物]", "[互粉]", "[时钟]", "[单车]", "[蛋糕]", "[围巾]", "[手套]",
		"[雪花]", "[雪人]", "[飘叶]", "[足球]"
	};
	
	public static SpannableStringBuilder buildEmojiText(Context context, String str) {
		// The builder starts as a copy of str, so match offsets taken from str apply directly to
		// it.
		SpannableStringBuilder spannableStr = new SpannableStringBuilder(str);
		
		Matcher emojiTagMatcher = emojiTagPattern.matcher(str);
		// Each find resumes after the previous match. For "hi[OK][NO]", the first tag is "[OK]" at
		// offsets 2 to 6 and the second is "[NO]" at 6 to 10.
		while (emojiTagMatcher.find()) {
			int resId = 0;
			String emojiTag = emojiTagMatcher.group(0);
			try {
				// A linear scan in which the first equal code wins.
				for (int i = 0; i < emojiCodes.length; i++) {
					if (emojiCodes[i].equals(emojiTag)) {
						resId = emojiResIds[i];
						break;
					}
				}
				// an unknown tag leaves resId at 0, which fails the lookup and skips the span
				Drawable clearEmojiDrawable = context.getResources().getDrawable(resId);
				// A fixed 40 by 40 pixel box; the image span takes its size from these bounds.
				clearEmojiDrawable.setBounds(0, 0, 40, 40);
				// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the tag stays
				// outside the image span.
				spannableStr.setSpan(new ImageSpan(clearEmojiDrawable, ImageSpan.ALIGN_BOTTOM), emojiTagMatcher.start(), emojiTagMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			catch (Exception e) {
			}
		}
		// When nothing matches, the result holds the same text with no spans.
		return spannableStr;
	}
}
