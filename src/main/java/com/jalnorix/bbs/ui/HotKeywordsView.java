/*
 * Search-page panel of hot keywords. createView makes an empty TagCloudView, and setContent
 * requests ten hot words whose callback adds one clickable label per word. Each label gets a
 * random colour pair. A tap passes the label's text to the StringCallback given at construction.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.ForumRequest;
import com.jalnorix.bbs.http.callback.StringCallback;
import com.jalnorix.lib.widget.TagCloudView;

import java.util.Random;

public class HotKeywordsView extends InflatableView {
    private static int[] foregroundColors = new int[]{
            0xffee8544, 0xff007cb2, 0xffcba95f, 0xff8857a6, 0xff02741c, 0xffd45157
    };

    private static int[] backgroundColors = new int[]{
            0xfffad1b1, 0xffb3e1f8, 0xfffff89e, 0xffd9c6e4, 0xffcce6c1, 0xfff6c4c5
    };

    /**
     * Maps each foreground colour to the background at the same index, so label text and fill
     * always come from one pair; filled once by the static block.
     */
    private static SparseIntArray colorMap = new SparseIntArray();

    static {
        for(int i=0; i<foregroundColors.length; i++){
            colorMap.put(foregroundColors[i], backgroundColors[i]);
        }
    }
    StringCallback listener;
    TagCloudView keywordsView;

    public HotKeywordsView(Context context, StringCallback listener) {
        super(context);
        this.listener = listener;
    }

    final View createKeywordView(String text) {
        TextView tv = (TextView) View.inflate(context, R.layout.search_hotkeywords_textview,null).findViewById(R.id.tv_hot_keywords);
        tv.setText(text);
        // A new Random is made per label, so any of the six pairs may repeat across labels.
        Random rand = new Random();
        int index = rand.nextInt(foregroundColors.length);
        tv.setTextColor(foregroundColors[index]);
        tv.setBackgroundColor(colorMap.get(foregroundColors[index]));
        tv.setOnClickListener(new KeywordClickListener(this, text));
        return tv;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        keywordsView = new TagCloudView(context);
        return keywordsView;
    }

    @Override
    public void setContent(String content) {
        // The content argument is not used; the request asks for 10 words.
        new ForumRequest(context).loadSearchHotWords(10, new HotKeywordsCallback(this));
    }

}
