/*
 * Applies the icon tapped in ConscribeDialog's grid. It turns the grid position into an icon
 * number, records that number as the dialog's selectedIcon, shows the icon on the preview button
 * and hides the grid again.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择图标的点击事件
 */
class IconSelectListener implements AdapterView.OnItemClickListener {
	final ShowIconGridListener owner;
	
	IconSelectListener(ShowIconGridListener target) {
		this.owner = target;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 设置部落图标
		final Resources resources = owner.owner.context.getResources();
		final int logo = resources.getIdentifier(owner.owner.context.getPackageName()
				+ ":drawable/badge_" + (position + 1), null, null);
		// Position 0 is icon 1, matching the list of icons 1 to 51.
		owner.owner.selectedIcon = position + 1;
		owner.owner.iconPreviewButton.setBackgroundDrawable(resources
				.getDrawable(logo));
		owner.owner.iconGrid.setVisibility(View.GONE);
		
	}

	
}
