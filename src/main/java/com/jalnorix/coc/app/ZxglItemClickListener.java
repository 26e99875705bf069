/*
 * Opens a zoom dialog for a gallery item, taking the image url from the clicked view's tag.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.widget.ImageZoomDialog;

class ZxglItemClickListener implements OnItemClickListener {

	final PageZxglActivity activity;

	ZxglItemClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int id, long arg3) {
		String url = "";
		if ( view.getTag() != null ) {
			url = view.getTag().toString();
		}
		// A view without a tag, or whose tag text is empty, opens nothing; the position and id
		// arguments are not used.
		if ( !StringUtils.isEmpty(url) ) {
			ImageZoomDialog dialog = new ImageZoomDialog(activity,url);
			dialog.show();
		}
	}

}
