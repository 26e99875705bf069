/*
 * Opens LibaoInfoActivity from the owning LibaoBannerView's context when a banner is clicked,
 * passing the banner's Id as the LIBAO_ID extra.
 */
package com.jalnorix.lib.widget;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.db.entity.LibaoBannerInfo;
import com.jalnorix.bbs.ui.libao.LibaoInfoActivity;
import com.jalnorix.lib.common.StringUtils;

class BannerClickListener implements View.OnClickListener {
	
	final LibaoBannerView owner;
	final LibaoBannerInfo banner;

	BannerClickListener(LibaoBannerView owner, LibaoBannerInfo banner) {
		this.owner = owner;
		this.banner = banner;
	}

	@Override
	public void onClick(View view) {
		// Sub must contain "ka" and Type must contain "Activity". For example, Sub "xka" with Type
		// "Page" opens nothing, and other clicks are ignored.
		if (StringUtils.isNotEmpty(banner.Sub) && banner.Sub.contains("ka") && StringUtils.isNotEmpty(banner.Type) && banner.Type.contains("Activity"))
			this.owner.context.startActivity(new Intent(owner.context, LibaoInfoActivity.class).putExtra("LIBAO_ID", banner.Id));
	}
	
}
