/*
 * Supplies an adapter view with one of three fixed sets of 28 emoticon drawables, chosen by the
 * set index given to the constructor. Each set is a pair of parallel arrays: a drawable resource
 * id and a bracketed text tag at the same index. selectSet points currentIds and currentTexts at
 * the chosen pair, and FaceViewHolder reads those fields directly, both to show an icon and to
 * insert the matching tag. getView recycles item views and keeps each holder in its view's tag.
 */
package com.valrerel.app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;

public class FaceAdapter extends BaseAdapter {
    /**
     * The id array and the text array of a set must keep the same length and order, because index
     * i of one is paired with index i of the other.
     */
    private static final int[] faceIds1 = { R.drawable.f_001, R.drawable.f_002, R.drawable.f_003, R.drawable.f_004,
            R.drawable.f_005, R.drawable.f_006, R.drawable.f_007, R.drawable.f_008, R.drawable.f_009, R.drawable.f_010,
            R.drawable.f_011, R.drawable.f_012, R.drawable.f_013, R.drawable.f_014, R.drawable.f_015, R.drawable.f_016,
            R.drawable.f_017, R.drawable.f_018, R.drawable.f_019, R.drawable.f_020, R.drawable.f_021, R.drawable.f_022,
            R.drawable.f_023, R.drawable.f_024, R.drawable.f_025, R.drawable.f_026, R.drawable.f_027, R.drawable.f_028 };

    private static final int[] faceIds2 = { R.drawable.f_029, R.drawable.f_030, R.drawable.f_031, R.drawable.f_032,
            R.drawable.f_033, R.drawable.f_034, R.drawable.f_035, R.drawable.f_036, R.drawable.f_037, R.drawable.f_038,
            R.drawable.f_039, R.drawable.f_040, R.drawable.f_041, R.drawable.f_042, R.drawable.f_043, R.drawable.f_044,
            R.drawable.f_045, R.drawable.f_046, R.drawable.f_047, R.drawable.f_048, R.drawable.f_049, R.drawable.f_050,
            R.drawable.f_051, R.drawable.f_052, R.drawable.f_053, R.drawable.f_054, R.drawable.f_055, R.drawable.f_056 };

    private static final int[] gestureIds = { R.drawable.f_057, R.drawable.f_058, R.drawable.f_059, R.drawable.f_060,
            R.drawable.f_061, R.drawable.f_062, R.drawable.f_063, R.drawable.f_064, R.drawable.f_065, R.drawable.f_066,
            R.drawable.f_067, R.drawable.f_068, R.drawable.f_069, R.drawable.f_070, R.drawable.f_071, R.drawable.f_072,
            R.drawable.f_073, R.drawable.f_074, R.drawable.f_075, R.drawable.f_076, R.drawable.f_077, R.drawable.f_078,
            R.drawable.f_079, R.drawable.f_080, R.drawable.f_081, R.drawable.f_082, R.drawable.f_083, R.drawable.f_084 };

    /**
     * Every tag is four characters, brackets included, which matches the four-character span that
     * BackspaceListener removes in one step.
     */
    private static final String[] faceTexts1 = { "[龇牙]", "[大笑]", "[飞吻]", "[晕死]", "[流泪]", "[饥饿]", "[折磨]",
            "[不理]", "[可爱]", "[愤怒]", "[无语]", "[微笑]", "[熟睡]", "[爱钱]", "[偷笑]", "[得意]", "[衰衰]", "[惊讶]", "[大吼]",
            "[鄙视]", "[抠鼻]", "[色色]", "[鼓掌]", "[难过]", "[思考]", "[生病]", "[亲亲]", "[抱抱]" };

    private static final String[] faceTexts2 = { "[白眼]", "[左哼]", "[右哼]", "[闭嘴]", "[委屈]", "[犯困]", "[压力]", "[疑问]",
            "[放电]", "[害羞]", "[快哭]", "[拜拜]", "[汗颜]", "[真棒]", "[真弱]", "[给力]", "[浮云]", "[围观]", "[威武]", "[相机]",
            "[开车]", "[飞机]", "[掏心]", "[超人]", "[兔子]", "[熊猫]", "[NO]", "[OK]" };

    private static final String[] gestureTexts = { "[拇指]", "[勾引]", "[胜利]", "[爱你]", "[拳头]", "[差劲]", "[握手]",
            "[玫瑰]", "[爱心]", "[心碎]", "[猪头]", "[咖啡]", "[话筒]", "[月亮]", "[太阳]", "[碰杯]", "[萌萌]", "[礼物]", "[互粉]",
            "[时钟]", "[单车]", "[蛋糕]", "[围巾]", "[手套]", "[雪花]", "[雪人]", "[飘叶]", "[足球]" };

    /**
     * These are set by selectSet to one of the static pairs. They stay null when faceSet is
     * outside 0 to 2, and then getCount returns 0.
     */
    int[] currentIds;
    String[] currentTexts;
    private int faceSet = 0;
    private Context context;
    private LayoutInflater inflater;

    public FaceAdapter(Context context, int faceSet) {
        this.faceSet = faceSet;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        selectSet();
    }

    /**
     * Maps 0 to the first face set, 1 to the second face set and 2 to the gesture set; any other
     * value leaves the current arrays unchanged.
     */
    public void selectSet() {
        if (faceSet == 0) {
            currentIds = faceIds1;
            currentTexts = faceTexts1;
        } else if (faceSet == 1) {
            currentIds = faceIds2;
            currentTexts = faceTexts2;
        } else if (faceSet == 2) {
            currentIds = gestureIds;
            currentTexts = gestureTexts;
        }
    }

    @Override
    public int getCount() {
        return currentIds == null ? 0 : currentIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable resource id, not a view or a text tag.
        return currentIds == null ? null : currentIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder holder = null;
        View itemView = null;
        // A null convertView means there is no view to recycle. The item layout is inflated and a
        // new holder is attached as its tag, so a recycled view later gets its holder back without
        // looking up the ImageView again.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.center_chat_chatroom_faceview_item, null);
            holder = new FaceViewHolder(this, context, itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (FaceViewHolder) convertView.getTag();
        }
        // Rebinding runs on both paths because a recycled view still shows the icon of its
        // previous position.
        holder.showFace(position);
        return itemView;
    }
}
