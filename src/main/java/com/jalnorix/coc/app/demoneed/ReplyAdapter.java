/*
 * List adapter for reply rows, used for both the hot header list and the latest list. Rows are
 * reused through ReplyViewHolder stored in each view's tag, and bind fills a row from the replies
 * list. The adapter also holds state shared by all rows: date format, image options and a lazily
 * created agree request.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.http.api.PostAgreeRequest;
import com.jalnorix.bbs.ui.VoteCallback;
import com.jalnorix.coc.app.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {
    List<Replay> replies;
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Used by ReplyViewHolder to format second-based time stamps to minute precision.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Shows the default profile avatar when a URL is empty or fails to load, and caches images in
     * memory and on disk.
     */
    DisplayImageOptions imageOptions;
    /**
     * Null until the first agree tap; AgreeClickListener creates it and every row then shares it.
     */
    PostAgreeRequest agreeApi;

    public ReplyAdapter(Context context, List<Replay> replies) {
        this.context = context;
        this.replies = replies;
        inflater = LayoutInflater.from(context);

        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.avatar_profile)
                .showImageOnFail(R.drawable.avatar_profile)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .build();

    }

    // 设置赞同控件事件，以及赞同时的相关界面效果
    public void bindAgreeAction(String replyId, boolean isAgreed, View view, VoteCallback callback) {
        // The icon shows the current state before any tap, and the listener captures that same
        // state to decide what to send.
        view.setBackgroundResource(isAgreed ? R.drawable.agreed : R.drawable.agree);
        view.setOnClickListener(new AgreeClickListener(this, isAgreed, replyId, callback));
    }

    /**
     * Only swaps the list reference; the list view shows the change after the caller notifies it.
     */
    public void setReplies(List<Replay> replies) {
        this.replies = replies;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getItemId are not called with a position.
        return (replies == null) ? 0 : replies.size();
    }

    @Override
    public Object getItem(int position) {

        return replies == null ? null : replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return replies == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder = null;
        // A fresh row is inflated only when there is no view to recycle; a recycled view already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.commentlistitem, null);
            holder = new ReplyViewHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }


}
