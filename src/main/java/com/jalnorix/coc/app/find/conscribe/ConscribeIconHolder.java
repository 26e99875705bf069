/*
 * Holds the icon view of one item_conscribe row. On bind it reads the adapter's integer at that
 * position and shows the drawable whose resource name is built from it.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.coc.app.R;

public class ConscribeIconHolder
{
	private Context context;

	private View itemView;

	private ImageView icon;

	public ConscribeIconHolder(ConscribeIconAdapter adapter, Context context,
			View itemView)
	{
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		icon = (ImageView) itemView.findViewById(R.id.item_conscribe_icon);
	}

	private int position;

	/**
	 * Read in bindPosition to get this row's integer from adapter.items.
	 */
	final ConscribeIconAdapter adapter;

	final void bindPosition(int position)
	{
		this.position = position;
		Integer conscribe = adapter.items.get(position);
		// Builds the name package:drawable/badge_N at run time. For example, value 3 looks up
		// badge_3.
		int id = this.context
				.getResources()
				.getIdentifier(
						this.context.getPackageName()
								+ ":drawable/badge_"+conscribe, null, null);
		icon.setImageDrawable(this.context.getResources().getDrawable(id));
	}

}
