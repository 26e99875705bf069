/*
 * Lists the comments under one reply. While collapsed it shows at most two of them, and once
 * expanded it shows all. When there are more than two comments, the last visible row shows a
 * footer whose click flips expanded through CommentToggleClickListener, and that changes getCount
 * on the next redraw. Bodies are rendered with Html.fromHtml, and ReplyEmojiImageGetter turns
 * their img tags into bundled emoji drawables using the owning CommentAdapter's context.
 */
package com.jalnorix.bbs.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.ReplyComment;

import java.util.ArrayList;
import java.util.List;

class ReplyCommentAdapter extends BaseAdapter {

	final CommentAdapter owner;
	
	public List<ReplyComment> comments = new ArrayList<ReplyComment>();
	public boolean expanded = false;
	
	public ReplyCommentAdapter(CommentAdapter owner, List comments) {
		this.owner = owner;
		setComments(comments);
	}
	
	/**
	 * Appends the comment without calling notifyDataSetChanged.
	 */
	public void addComment(ReplyComment comment) {
		if (comments == null) {
			return;
		}
		comments.add(comment);
	}

	/**
	 * Copies the entries into the existing list. A null argument just leaves it empty.
	 */
	public void setComments(List<ReplyComment> comments) {
		this.comments.clear();
		if (comments != null) {
			this.comments.addAll(comments);
		}
	}

	@Override
	public int getCount() {
		// Collapsed, the count is capped at 2: five comments give 2, and one comment gives 1.
		// Expanded, five comments give 5.
		return expanded ? comments.size() : (comments.size() <= 2
				? comments.size() : 2);
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.adapter_comment_item, null);
			holder = new CommentViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.tv_huifu);
			holder.replyNameView = (TextView) convertView
					.findViewById(R.id.tv_replay_name);
			holder.footView = (TextView) convertView
					.findViewById(R.id.layout_footview);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// The footer text follows the state: a collapse prompt while expanded and a view-all
		// prompt while collapsed.
		if (expanded) {
			holder.footView.setText("点击收起");
		}else {
			holder.footView.setText("查看所有");
		}

		ReplyComment comment = comments.get(position);

		// Both reply views are reset to gone first, because recycled rows may still show them from
		// an earlier comment.
		holder.replyView.setVisibility(View.GONE);
		holder.replyNameView.setVisibility(View.GONE);
		if (comment.ReplyTo != null) {
			holder.replyView.setVisibility(View.VISIBLE);
			holder.replyNameView.setVisibility(View.VISIBLE);
			holder.replyNameView.setText(comment.ReplyTo.Nickname);
		}
		holder.footView.setVisibility(View.GONE);
		// The footer is shown only on the last visible row and only when there are more than two
		// comments. With five comments, that is row 1 while collapsed and row 4 while expanded.
		if (comments.size() > 2 && position == getCount() - 1) {
			holder.footView.setVisibility(View.VISIBLE);
		}

		holder.nameView.setText(comment.CommentBy.Nickname);
		holder.contentView.setText(Html.fromHtml(comment.Body, new ReplyEmojiImageGetter(this), null));
		// A new toggle listener is attached on every bind, so the footer on any row flips this
		// same adapter.
		holder.footView.setOnClickListener(new CommentToggleClickListener(this));

		return convertView;
	}

}
