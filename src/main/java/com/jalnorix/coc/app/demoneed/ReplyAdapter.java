package com.jalnorix.coc.app.demoneed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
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
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    d_2 imageOptions;
    PostAgreeRequest agreeApi;

    public ReplyAdapter(Context context, List<Replay> replies) {
        this.context = context;
        this.replies = replies;
        inflater = LayoutInflater.from(context);

        imageOptions = new f_2()
                .b(R.drawable.avatar_profile)
                .d(R.drawable.avatar_profile)
                .b(true)
                .c(true)
                .d(true)
                .b();

    }

    // 设置赞同控件事件，以及赞同时的相关界面效果
    public void bindAgreeAction(String replyId, boolean isAgreed, View view, VoteCallback callback) {
        view.setBackgroundResource(isAgreed ? R.drawable.agreed : R.drawable.agree);
        view.setOnClickListener(new AgreeClickListener(this, isAgreed, replyId, callback));
    }

    public void setReplies(List<Replay> replies) {
        this.replies = replies;
    }

    @Override
    public int getCount() {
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
