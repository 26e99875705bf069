/*
 * Holds the views of one gift list row and fills them from the adapter's item at a given position.
 * bind reads the adapter's items, mode and imageOptions to set the title, end time, stock bar,
 * icon and action button. It also attaches a listener that opens the detail screen. Because rows
 * are recycled, bind overwrites the views it touches on every call. The saved position lets
 * openDetail find the same item later.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.CircleImageView;

public class LiBaoListItemHolder {
	
	final LiBaoListAdapter adapter; 
	
	private TextView titleView;
	private CircleImageView imageView;
	private TextView endTimeView;
	private ProgressBar progressBar;
	private TextView progressNumView;
	private TextView actionButton;
	private LinearLayout codesLayout;
	
	private View itemView;
	
	Context context;
	private int position;

	public LiBaoListItemHolder(LiBaoListAdapter adapter, Context context, View convertView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = convertView;
		
		titleView = (TextView) itemView.findViewById(R.id.itemTitle);
		imageView = (CircleImageView) itemView.findViewById(R.id.itemImage);
		endTimeView = (TextView) itemView.findViewById(R.id.itemEndTime);
		progressBar = (ProgressBar) itemView
				.findViewById(R.id.itemProgressBar);
		progressNumView = (TextView) itemView
				.findViewById(R.id.itemProgressBarNum);
		actionButton = (TextView) itemView.findViewById(R.id.itemBtn);
		codesLayout = (LinearLayout) itemView.findViewById(R.id.layout_codes);
	}
	
	final void bind(int pos) {
		position = pos;
		LiBaoListInfo info = adapter.items.get(pos);
		//title
		if(info.getGame() != null) {
			titleView.setText(info.getGame().Name + info.Title);
		} else {
			titleView.setText(info.Title);
		}
		//time
		String time = info.EndTime;
		// Only the text before the first T is shown, so abcTxyz becomes abc; a value without a T
		// is shown whole.
		if (!StringUtils.isEmpty(time) && time.contains("T")) {
			time = time.substring(0, time.indexOf("T"));
			endTimeView.setText(time);
		} else {
			endTimeView.setText(time);
		}

		//progress
		progressBar.setMax(info.AllCount);
		progressBar.setProgress(info.AvailableCount);
		// Remaining stock is an integer percentage: 5 of 8 gives 500 / 8 = 62, shown as 62%. An
		// AllCount of 0 shows 0%.
		String num = "剩<font color=\"#19af60\">"
				+ (info.AllCount > 0 ? info.AvailableCount * 100
						/ info.AllCount : 0) + "%</font>";
		progressNumView.setText(Html.fromHtml(num));
		//image
		if(info.getGame() != null) {
			ImageLoader.getInstance()
				.displayImage(info.getGame().Icon, imageView, adapter.imageOptions);
		} else {
			// Without a game the default image is set explicitly, so a recycled row does not keep
			// the previous entry's icon.
			imageView
				.setImageResource(R.drawable.loadimage_default);
		}

		//action
		if (adapter.mode == 0) {// by status
			// 状态 0：未开始，1：预定，2：领取，3：等待淘号，4：淘号，5：已结束
			switch (info.StatusCode) {
			// A status outside 0 to 5 matches no case, so the button keeps the text and background
			// from this row's previous binding.
			case 0:
				actionButton.setBackgroundColor(context.getResources().getColor(
						R.color.gray_color));
				actionButton.setText("未开始");
				break;
			case 1:
				actionButton
						.setBackgroundResource(R.drawable.main_btn_bg);
				actionButton.setText("预定");
				break;
			case 2:
				if(info.HasJoined){//已经领取过
					actionButton.setBackgroundResource(R.drawable.btn_gray_bg_4);
					actionButton.setText("已领取");
				} else {
					actionButton
							.setBackgroundResource(R.drawable.main_btn_bg);
					actionButton.setText("领取");
				}
				break;
			case 3:
				actionButton.setBackgroundResource(R.drawable.btn_gray_bg_4);
				actionButton.setText("等待淘号");
				break;
			case 4:
				actionButton
						.setBackgroundResource(R.drawable.main_btn_bg);
				actionButton.setText("淘号");
				break;
			case 5:
				actionButton.setBackgroundResource(R.drawable.btn_gray_bg_4);
				actionButton.setText("已结束");
				break;
			}
		} else if (adapter.mode == 1) {// claim
			// Claim mode looks only at HasJoined, whatever the StatusCode.
			if(info.HasJoined) {
				actionButton.setBackgroundResource(R.drawable.btn_gray_bg_4);
				actionButton.setText("已领取");
			} else {
				actionButton
						.setBackgroundResource(R.drawable.main_btn_bg);
				actionButton.setText("领取");
			}
		} else if (adapter.mode == 2) {// taohao
			actionButton.setBackgroundResource(R.drawable.main_btn_bg);
			actionButton.setText("淘号");
		} else if (adapter.mode == 3) {
			if(info.HasJoined) {
				actionButton.setBackgroundColor(context.getResources().getColor(
						R.color.gray_color));
				actionButton.setText("已预定");
			} else {
				actionButton
						.setBackgroundResource(R.drawable.main_btn_bg);
				actionButton.setText("预定");
			}
		} else if (adapter.mode == 4) {// saved codes, each row with its copy button
			// The codes adapter is used only to build views, so each code gets a freshly inflated
			// row. The layout is emptied first so a recycled row does not pile up the previous
			// entry's codes.
			LiBaoCodesAdapter codes = new LiBaoCodesAdapter(context, info.Codes);
			codesLayout.removeAllViews();
			for (int i = 0; i < codes.getCount(); i++)
				codesLayout.addView(codes.getView(i, null, codesLayout));
		}
		// In every mode the button gets the info as its tag and a listener that opens the detail
		// screen for this entry.
		actionButton.setTag(info);
		actionButton.setOnClickListener(new LiBaoItemClickListener(
				LiBaoListItemHolder.this, info));
	}
	
	/**
	 * Reads the item at the position saved by the last bind, so it assumes adapter.items has not
	 * changed since then.
	 */
	public void openDetail() {
		LiBaoListInfo libao = adapter.items.get(position);
		context.startActivity(new Intent(context,
				LibaoInfoActivity.class)
				.putExtra(
						"LIBAO_ID",
						libao.Id));
	}
}
