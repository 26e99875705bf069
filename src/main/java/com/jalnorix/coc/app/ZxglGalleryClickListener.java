/*
 * Steps the gallery selection back or forward by one for the prev and next buttons, and does
 * nothing while the gallery is null.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

class ZxglGalleryClickListener implements OnClickListener {
	
	final PageZxglActivity activity;
	
	ZxglGalleryClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		int resId = arg0.getId();
		if ( activity.gallery != null ) {
			int index = activity.gallery.getSelectedItemPosition();
			switch (resId) {
			case R.id.bu_pageZxgl_prev:
				// The bounds keep the selection in range: index 0 ignores prev, and with 5 items
				// index 4 ignores next.
				if ( index > 0 ) {
					activity.gallery.setSelection(index-1);
				}
				break;
			case R.id.bu_pageZxgl_next:
				if ( index < activity.galleryAdapter.getCount()-1 ) {
					activity.gallery.setSelection(index+1);
				}
				break;
			}
		}
	}

}
