/*
 * Holds the views of one tribe row and fills them from the adapter's list. ConscribeListAdapter
 * creates one holder per inflated row and calls bind with a new position each time the row is
 * reused. Numeric codes for join type, frequency and cup requirement are turned into the same
 * labels that ConscribeDialog shows.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.entity.ConscribeJson;

public class ConscribeViewHolder {
	final ConscribeListAdapter adapter;

	private TextView nameText; //部落名
	private TextView typeText; //申请方式
	private ImageView iconView; //部落图标
	private TextView cupCountText; //杯型
	private TextView frequencyText; //交流频度
	private TextView userIdText; //部落创始人id

	private Context context;
	private View itemView;
	private int position; // item在 adapter 的位置

	public ConscribeViewHolder(ConscribeListAdapter adapter, Context context,
			View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		// 查找控件
		nameText = (TextView) itemView.findViewById(R.id.item_conscribe_name);
		typeText = (TextView) itemView.findViewById(R.id.item_join_type);
		frequencyText = (TextView) itemView.findViewById(R.id.item_frequency);
		userIdText = (TextView) itemView.findViewById(R.id.item_chief_id);
		cupCountText = (TextView) itemView.findViewById(R.id.item_cup_count);
		iconView = (ImageView) itemView.findViewById(R.id.conscribe_icon);
	}

	/** 绑定指定位置的部落数据 **/
	final void bind(final int position) {
		// Reads the adapter's current list directly, so the position must fall within that list.
		this.position = position;
		ConscribeJson.ConscribeDetails conscribe = adapter.conscribes
				.get(position);
		nameText.setText(conscribe.name);
		//设置部落申请方式
		switch (Integer.parseInt(conscribe.type)) {
		// type and frequency must be numeric strings, or parseInt throws. A code outside the
		// listed cases leaves whatever text the reused row showed before.
		case 0:
			typeText.setText("允许任何人加入");
			break;
		case 1:
			typeText.setText("申请加入");
			break;
		case 2:
			typeText.setText("拒绝任何人加入");
			break;
		}

		//设置交流频度
		switch (Integer.parseInt(conscribe.frequency)) {
		case 0:
			frequencyText.setText("每周两次");
			break;
		case 1:
			frequencyText.setText("一周一次");
			break;
		case 2:
			frequencyText.setText("经常");
			break;
		case 3:
			frequencyText.setText("偶尔");
			break;
		case 4:
			frequencyText.setText("一周多次");
			break;
		}

		// Concatenating with an empty string turns the numeric id into text.
		userIdText.setText(conscribe.userId + "");

		//设置杯数要求
		switch (conscribe.cupCount) {
		case 0:
			cupCountText.setText("不限");
			break;
		case 1:
			cupCountText.setText("1000以上");
			break;
		case 2:
			cupCountText.setText("2000以上");
			break;
		case 3:
			cupCountText.setText("3000以上");
			break;
		case 4:
			cupCountText.setText("4000以上");
			break;
		}

		//设置部落图标
		final Resources resources = context.getResources();
		// Looks up the drawable badge_<icon> by name. When it is missing, getIdentifier returns 0
		// and the row keeps its previous image.
		final int logo = resources.getIdentifier(context.getPackageName()
				+ ":drawable/badge_" + conscribe.icon, null, null);
		if (logo > 0) {
			iconView.setImageDrawable(resources.getDrawable(logo));
		}
	}
}
